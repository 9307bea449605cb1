/*
 * Hosts one page at a time inside layout_main: the search page at start, the user page from the
 * two bottom buttons, and the more, design or detail page on messages posted to the static
 * mainHandler from any thread. Every page is built once in onCreate and reused, so a page keeps
 * its state when the user switches away and back. A tapped search result comes in through
 * searchResultChangeTo, which fetches and parses it on a worker thread and returns a {title,
 * content} pair via MSG_SHOW_DETAIL. The static login fields are process-wide state that other
 * views read and that the quit flow resets to null.
 */
package pts.zsbg.namespace_2275;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import pts.zsbg.namespace_2275.control.GetDateFromHttp;
import pts.zsbg.namespace_2275.control.ParseDate;
import pts.zsbg.namespace_2275.model.MerchantListItemBean;
import pts.zsbg.namespace_2275.model.NewTobuyListItemBean;
import pts.zsbg.namespace_2275.model.NewTradeListItemBean;
import pts.zsbg.namespace_2275.model.NewsListItemBean;
import pts.zsbg.namespace_2275.porter.SearchChangeToListener;
import pts.zsbg.namespace_2275.porter.TheuserView;
import pts.zsbg.namespace_2275.view.DesignView;
import pts.zsbg.namespace_2275.view.HomeView;
import pts.zsbg.namespace_2275.view.MoreView;
import pts.zsbg.namespace_2275.view.SearchWholeView;

/**
 * 主页面：搜索页面与我的信息页面之间切换
 */
public class MainActivity extends Activity implements SearchChangeToListener, View.OnClickListener {
	public static String loginId = null;
	public static String loginMD5Code = null;
	public static boolean isSearchToNews = false;
	/**
	 * Reassigned on every onCreate. It is bound to the main looper, so handleMessage runs on the
	 * UI thread whichever thread sends the message.
	 */
	public static Handler mainHandler;

	/** 显示详细页面，obj 为 {标题, 内容} */
	public final static int MSG_SHOW_DETAIL = 9090;

	private FrameLayout layout_main;
	private SearchWholeView searchWholeView;
	private TheuserView theuserView;
	private MoreView moreView;
	private DesignView designView;
	/**
	 * Inflated once and reused; each MSG_SHOW_DETAIL overwrites its two text views.
	 */
	private View detailView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		layout_main = findViewById(R.id.layout_main);
		findViewById(R.id.btn_main_search).setOnClickListener(this);
		findViewById(R.id.btn_main_theuser).setOnClickListener(this);

		// HomeView is created after SearchWholeView so the handler its loader thread posts to
		// already exists. The HomeView instance is not kept; constructing it only starts its
		// loader.
		searchWholeView = new SearchWholeView(this);
		searchWholeView.setSearchChangeListener(this);
		theuserView = new TheuserView(this);
		moreView = new MoreView(this);
		designView = new DesignView(this);
		new HomeView(this);
		detailView = getLayoutInflater().inflate(R.layout.layout_detail, null);

		mainHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// These codes all show the same more page. Which of its sections is visible is set
				// separately through MoreView.moreHandler.
				case 907:
				case 9080:
				case 9081:
					showPage(moreView.getMoreView());
					break;
				case 9083:
					showPage(designView.getDesignView());
					break;
				case MSG_SHOW_DETAIL:
					// obj must be a String[] with at least two entries: title at 0, content at 1.
					String[] detail = (String[]) msg.obj;
					((TextView) detailView.findViewById(R.id.text_detail_title)).setText(detail[0]);
					((TextView) detailView.findViewById(R.id.text_detail_content)).setText(detail[1]);
					showPage(detailView);
					break;
				}
			}
		};
		showPage(searchWholeView.getSearchWholeView());
	}

	/**
	 * The old page is removed first because a View can have only one parent, and adding a view
	 * that still has one throws IllegalStateException. The removed page lives on in its field.
	 */
	private void showPage(View page) {
		layout_main.removeAllViews();
		layout_main.addView(page);
	}

	@Override
	public void onClick(View v) {
		// Only the two bottom buttons use this listener, so any id other than the search button
		// means the user page.
		if (v.getId() == R.id.btn_main_search) {
			showPage(searchWholeView.getSearchWholeView());
		} else {
			showPage(theuserView.getTheuserView());
		}
	}

	/**
	 * 搜索结果跳转：后台获取详细内容，按类型解析后显示
	 */
	@Override
	public void searchResultChangeTo(final int key, final String mode) {
		// Runs off the main thread because Android rejects network access on it.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// mode is used as the complete request URL.
					String data = new GetDateFromHttp().obtainData(mode);
					ParseDate parseDate = new ParseDate();
					String[] detail = null;
					// key selects the parser: 0 news, 1 supply, 2 tobuy, 3 merchant. Only the
					// first parsed item is shown. An empty list, from an empty array or from text
					// that is not a JSON array, makes get(0) throw IndexOutOfBoundsException; it
					// is caught below and no page change happens.
					switch (key) {
					case 0:
						NewsListItemBean news = parseDate.parseNewsListItemBeans(data).get(0);
						detail = new String[] { news.getTitle(), news.getContent() };
						break;
					case 1:
						NewTradeListItemBean trade = parseDate.parseNewTradeListItem(data).get(0);
						detail = new String[] { trade.getTitle(), trade.getContent() };
						break;
					case 2:
						NewTobuyListItemBean tobuy = parseDate.parseNewTobuyListItem(data).get(0);
						detail = new String[] { tobuy.getTitle(), tobuy.getContent() };
						break;
					case 3:
						MerchantListItemBean merchant = parseDate.parseMerchantListItem(data).get(0);
						detail = new String[] { merchant.getTitle(), merchant.getContent() };
						break;
					}
					// Hands the pair to the main thread, where the detail page is filled and
					// shown.
					mainHandler.obtainMessage(MSG_SHOW_DETAIL, detail).sendToTarget();
				} catch (Exception e) {
					// Network, parse and empty-result failures are only logged, and the current
					// page stays.
					e.printStackTrace();
				}
			}
		}).start();
	}
}
