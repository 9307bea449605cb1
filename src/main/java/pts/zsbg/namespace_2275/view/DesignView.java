/*
 * Inflates the design page once and exposes a static handler bound to the main looper. Message 3
 * reveals text_design_mine, and every other code is ignored; nothing here hides that view again.
 * Constructing another DesignView points designHandler at the new page.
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
 * 设计页面：3 我的供应/我的浏览
 */
public class DesignView {
	private LinearLayout designView;

	public static Handler designHandler;

	public DesignView(Context context) {
		designView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_design, null);
		designHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 3) {
					designView.findViewById(R.id.text_design_mine).setVisibility(View.VISIBLE);
				}
			}
		};
	}

	public LinearLayout getDesignView() {
		return designView;
	}
}
