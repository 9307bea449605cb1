/*
 * Inflates the more page once and keeps its three sections in an array whose index matches the
 * message code. A static main-looper handler then shows exactly the section named by each message.
 */
package pts.zsbg.namespace_2275.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import pts.zsbg.namespace_2275.R;

/**
 * 更多页面：0 供应推广，1 需求推广，2 未登录
 */
public class MoreView {
	private LinearLayout moreView;
	private View[] sections;

	public static Handler moreHandler;

	public MoreView(Context context) {
		moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_more, null);
		sections = new View[] { moreView.findViewById(R.id.text_more_addproduce),
				moreView.findViewById(R.id.text_more_addtobuy), moreView.findViewById(R.id.text_more_nologin) };
		moreHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// For what=1, section 0 becomes GONE, section 1 VISIBLE and section 2 GONE. Any
				// code outside 0 to 2 hides all three.
				for (int i = 0; i < sections.length; i++) {
					sections[i].setVisibility(i == msg.what ? View.VISIBLE : View.GONE);
				}
			}
		};
	}

	public LinearLayout getMoreView() {
		return moreView;
	}
}
