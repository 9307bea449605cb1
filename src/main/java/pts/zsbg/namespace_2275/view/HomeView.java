/*
 * Loads the home categories on a worker thread at construction. It stores them in the static
 * list_moreindexItem, then signals the search page's handler, which applies them on the main
 * thread.
 */
package pts.zsbg.namespace_2275.view;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import pts.zsbg.namespace_2275.R;
import pts.zsbg.namespace_2275.control.GetDateFromHttp;
import pts.zsbg.namespace_2275.control.ParseDate;
import pts.zsbg.namespace_2275.model.MoreIndexItemBean;

/**
 * 首页：后台加载首页分类，交给搜索页面的类型按钮
 */
public class HomeView {
	/** 首页分类 */
	public static List<MoreIndexItemBean> list_moreindexItem = null;

	/**
	 * Construct after SearchWholeView, whose Handler takes the message.
	 */
	public HomeView(Context context) {
		// Built from three string resources.
		final String moreIndexURL = "http://" + context.getResources().getString(R.string.app_domain) + "/"
				+ context.getResources().getString(R.string.app_die) + "/androidapi/indexmore.php?w="
				+ context.getResources().getString(R.string.app_id);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The list is assigned before the message is sent, so the handler reads the
					// new list. On IOException the list keeps its previous value, null on the
					// first run, and no message is sent.
					list_moreindexItem = new ParseDate().parseMoreIndexItem(new GetDateFromHttp().obtainData(moreIndexURL));
					SearchWholeView.searchWholeHandler.sendEmptyMessage(SearchWholeView.MSG_ADDDATA_SEARCHWHOLE_INDEX);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
