/*
 * Runs a keyword search screen with four result categories. The constructor inflates the layout,
 * and initview builds the URL prefixes from string resources and wires the buttons and the result
 * list. A click on the search button or a category button appends the encoded keyword to that
 * category's prefix and starts a SearchWholeRunnable on a new thread. That thread fetches the
 * text, parses it into the category's bean list and posts a message, and SearchWholeHandler then
 * shows or hides the progress overlay and installs the matching adapter, recording its category in
 * shownBtn. Only the newest search, counted by searchCount, may replace the shown list, and a row
 * tap turns the row id into a detail URL for searchChangeToListener.
 */
package pts.zsbg.namespace_2275.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import pts.zsbg.namespace_2275.MainActivity;
import pts.zsbg.namespace_2275.R;
import pts.zsbg.namespace_2275.adapter.ContentPageAdapter;
import pts.zsbg.namespace_2275.adapter.ContentPageNewsAdapter;
import pts.zsbg.namespace_2275.adapter.MerchantListAdapter;
import pts.zsbg.namespace_2275.adapter.NewTobuyListAdapter;
import pts.zsbg.namespace_2275.control.ChangeButtonBackground;
import pts.zsbg.namespace_2275.control.GetDateFromHttp;
import pts.zsbg.namespace_2275.control.ParseDate;
import pts.zsbg.namespace_2275.model.MerchantListItemBean;
import pts.zsbg.namespace_2275.model.NewTobuyListItemBean;
import pts.zsbg.namespace_2275.model.NewTradeListItemBean;
import pts.zsbg.namespace_2275.model.NewsListItemBean;
import pts.zsbg.namespace_2275.porter.SearchChangeToListener;

/**
 * 搜索页面
 */
public class SearchWholeView implements View.OnClickListener{
	/** 搜索页面View */
	private LinearLayout searchWholeView;
	
	/** Handler消息类型 */
	public final static int MSG_PROGRESSAPPEAR 	= 600;
	public final static int MSG_PROGRESSDISAPPEAR	= 601;
	/**
	 * Each data message tells the handler which list field to wrap in which adapter; the INDEX
	 * message instead relabels the category buttons.
	 */
	public final static int MSG_ADDDATA_SEARCHWHOLE_ZX = 602;
	public final static int MSG_ADDDATA_SEARCHWHOLE_GY = 603;
	public final static int MSG_ADDDATA_SEARCHWHOLE_QG = 604;
	public final static int MSG_ADDDATA_SEARCHWHOLE_SP = 605;
	public final static int MSG_ADDDATA_SEARCHWHOLE_INDEX = 6050;
	
	/** 后台加载数据的类型 */
	public final static int ACTION_ADDDATA_SEARCHWHOLE_ZX = 640;
	/**
	 * Passed as dowhat to SearchWholeRunnable to pick the parser and the data message; the four
	 * values pair with the four MSG_ADDDATA codes in the same order.
	 */
	public final static int ACTION_ADDDATA_SEARCHWHOLE_GY = 641;
	public final static int ACTION_ADDDATA_SEARCHWHOLE_QG = 642;
	public final static int ACTION_ADDDATA_SEARCHWHOLE_SP = 643;
	
	/**
	 * Replaced in initview, which the constructor calls before any click, so these values are
	 * never used for a fetch.
	 */
	private String newsSearchURL_1 = "http://portal.example/APP_DIE/androidapi/indexarticlec.php";	//资讯搜索URL
	private String produceSearchURL_1 = "http://portal.example/APP_DIE/androidapi/indexproduct.php";	//供应搜索URL
	private String tobuySearchURL_1 = "http://portal.example/APP_DIE/androidapi/indexbuy.php";	//求购搜索URL
	private String merchantSearchURL_1 = "http://portal.example/APP_DIE/androidapi/indexmember.php";	//商户搜索URL
	
	/**
	 * Each search also hands this URL to its own runnable, so a later change to this field does
	 * not affect a fetch already running.
	 */
	private String searchListURL = null;	//搜索链接URL
	
	private String newsDetailURL_1 = "http://portal.example/APP_DIE/androidapi/indexarticlec.php";	//资讯详细URL
	/**
	 * Built on a row tap from the prefix and the row id, and read only right after.
	 */
	private String newsDetailURL = null;	//根据ID跳转的资讯URL
	
	private String produceDetailURL_1 = "http://portal.example/APP_DIE/androidapi/indexproduct.php";	//供应详细URL
	private String produceDetailURL = null;	//根据ID跳转的供应URL
	
	private String tobuyDetailURL_1 = "http://portal.example/APP_DIE/androidapi/indexbuy.php";	//求购详细URL
	private String tobuyDetailURL = null;	//根据ID跳转的求购URL
	
	private String companyDetailURL_1 = "http://portal.example/APP_DIE/androidapi/indexmember.php";	//商户详细URL
	private String companyDetailURL = null;	//根据ID跳转的商户URL
	
	private FrameLayout layout_searchwhole_progress;	//页面启动时的进度条
	
	private Button btn_search;	//搜索按钮
	private Button btn_type_zx;	//资讯按钮
	private Button btn_type_zx1;	//资讯按钮1
	private Button btn_type_gy;	//供应按钮
	private Button btn_type_gy1;	//供应按钮1
	private Button btn_type_qg;	//求购按钮
	private Button btn_type_qg1;	//求购按钮1
	private Button btn_type_sp;	//商户按钮
	private Button btn_type_sp1;	//商户按钮1
	/**
	 * Category index: 0 news, 1 supply, 2 to-buy, 3 merchant, as onClick maps them; it also
	 * indexes the button arrays given to ChangeButtonBackground.
	 */
	private int currentBtn = 0;	//当前选中的按钮的值
	/**
	 * Set only by the handler when it installs an adapter, so it can differ from currentBtn while
	 * a search runs or after a result is dropped.
	 */
	private int shownBtn = 0;	//搜索结果列表显示的类型，取值同currentBtn
	/**
	 * Incremented on the clicking thread as each SearchWholeRunnable is created and read by the
	 * background threads; volatile so they see the newest value.
	 */
	private volatile int searchCount = 0;	//搜索次数，只显示最近一次搜索的结果
	
	private ChangeButtonBackground changeButtonBackground;	//控制按钮背景变化的对象
	
	private EditText edit_searchwhole;	//搜索框
	private ListView listview_searchResult;	//搜索结果列表
	/* 搜索结果列表点击事件 */
	public SearchResultOnItemClickListener searchResultOnItemClickListener;
	
	/**
	 * Written by a background thread just before it posts the matching data message and read by
	 * the handler when that message runs; a field is replaced only when a result was fetched and
	 * kept.
	 */
	private List<NewsListItemBean> list_newsItemBeans = null;
	private List<NewTradeListItemBean> list_newtraItemBeans = null;
	private List<NewTobuyListItemBean> list_newTobuyItemBeans = null;
	private List<MerchantListItemBean> list_merchItemBeans = null;
	
	/** 搜索页面的Handler */
	static SearchWholeHandler searchWholeHandler;
	/** 上下文 */
	private Context mContext;
	/** LayoutInflater */
	private LayoutInflater inflater;
	/** 获取网络数据的对象 */
	private GetDateFromHttp getDateFromHttp;
	/** 解析数据的对象 */
	private ParseDate parseDate;
	
	/** 搜索结果跳转接口 */
	public SearchChangeToListener searchChangeToListener = null;
	
	private String app_die = null;
	private String app_id = null;
	private String app_key = null;
	private String app_domain = null;
	
	/**
	 * Inflation must come before initview, which finds every child view in searchWholeView.
	 */
	public SearchWholeView(Context context){
		this.mContext = context;
		
		inflater = LayoutInflater.from(mContext);
		
		searchWholeView = (LinearLayout)inflater.inflate(R.layout.layout_search_whole, null);
		
		getDateFromHttp = new GetDateFromHttp();
		
		// The handler takes the Looper of the constructing thread, so building this on the UI
		// thread lets handleMessage touch views; the static field is overwritten by each new
		// instance, so every instance posts to the newest handler.
		searchWholeHandler = new SearchWholeHandler();
		
		parseDate = new ParseDate();
		
		initview();
	}
	
	public void initview(){
		app_die = mContext.getResources().getString(R.string.app_die);
		app_id = mContext.getResources().getString(R.string.app_id);
		app_key = mContext.getResources().getString(R.string.app_key);
		app_domain = mContext.getResources().getString(R.string.app_domain);
		
		newsSearchURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=10&p=0&s=";
		produceSearchURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&n=10&p=0&c=54&u=0&s=";
		tobuySearchURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=10&p=0&s=";
		merchantSearchURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=10&p=0&s=";
		
		// Detail prefixes end in d= so onItemClick can append the tapped row's id.
		newsDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=2&p=0&d=";
		produceDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&d=";
		tobuyDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=2&p=0&d=";
		companyDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=2&p=0&d=";
		
		layout_searchwhole_progress = searchWholeView.findViewById(R.id.layout_searchwhole_progress);
		btn_search = searchWholeView.findViewById(R.id.btn_search_whole_search);
		btn_type_zx = searchWholeView.findViewById(R.id.btn_search_whole_zx);
		btn_type_zx1 = searchWholeView.findViewById(R.id.btn_search_whole_zx1);
		btn_type_gy = searchWholeView.findViewById(R.id.btn_search_whole_gy);
		btn_type_gy1 = searchWholeView.findViewById(R.id.btn_search_whole_gy1);
		btn_type_qg = searchWholeView.findViewById(R.id.btn_search_whole_qg);
		btn_type_qg1 = searchWholeView.findViewById(R.id.btn_search_whole_qg1);
		btn_type_sp = searchWholeView.findViewById(R.id.btn_search_whole_sp);
		btn_type_sp1 = searchWholeView.findViewById(R.id.btn_search_whole_sp1);
		
		// Only the search button and the four main category buttons get this listener; the buttons
		// ending in 1 are only handed to ChangeButtonBackground and relabelled by the handler.
		btn_search.setOnClickListener(this);
		btn_type_zx.setOnClickListener(this);
		btn_type_gy.setOnClickListener(this);
		btn_type_qg.setOnClickListener(this);
		btn_type_sp.setOnClickListener(this);
		
		// Array order must match the category index 0 to 3 used by currentBtn and shownBtn.
		Button[] btnArray = {btn_type_zx,btn_type_gy,btn_type_qg,btn_type_sp};
		Button[] btnArray1 = {btn_type_zx1,btn_type_gy1,btn_type_qg1,btn_type_sp1};
		changeButtonBackground = new ChangeButtonBackground(btnArray,btnArray1);
		
		// Called with the initial index 0, the same call onClick makes when a category button is
		// clicked.
		changeButtonBackground.changeButtonBackground(currentBtn);
		
		edit_searchwhole = searchWholeView.findViewById(R.id.edit_searchwhole);
		listview_searchResult = searchWholeView.findViewById(R.id.listview_search_whole);
		
		searchResultOnItemClickListener = new SearchResultOnItemClickListener();
		// One listener serves every adapter the handler installs, branching on shownBtn.
		listview_searchResult.setOnItemClickListener(searchResultOnItemClickListener);
	}
	
	/**
	 * 获取搜索页面View
	 * @return 搜索页面View
	 */
	public LinearLayout getSearchWholeView(){
		return searchWholeView;
	}
	
	/**
	 * 添加搜索结果跳转监听器
	 */
	public void setSearchChangeListener(SearchChangeToListener listener){
		this.searchChangeToListener = listener;
	}

	@Override
	public void onClick(View v) {
		// The search button reuses the selected category, while each category button selects its
		// category and searches at once; both need non-empty text.
		switch(v.getId()){
		case R.id.btn_search_whole_search:
			// The check uses the untrimmed text, so text of only spaces passes and searches with
			// an empty keyword after trim; the one-argument URLEncoder.encode uses the platform
			// default charset and turns a space into a plus, so red tea is sent as red+tea.
			if(!edit_searchwhole.getText().toString().equals("")){
				switch(currentBtn){
				case 0:
					searchListURL = newsSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX,searchListURL);
					
					// Set only for a news search started by the search button, not by the news
					// category button.
					MainActivity.isSearchToNews = true;
					break;
				case 1:
					searchListURL = produceSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY,searchListURL);
					
					break;
				case 2:
					searchListURL = tobuySearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG,searchListURL);
					
					break;
				case 3:
					searchListURL = merchantSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP,searchListURL);
					
					break;
				}
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.btn_search_whole_zx:
			// currentBtn and the button backgrounds change even when the text is empty and no
			// search runs.
			currentBtn = 0;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().equals("")){
				searchListURL = newsSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX,searchListURL);
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.btn_search_whole_gy:
			currentBtn = 1;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().equals("")){
				searchListURL = produceSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY,searchListURL);
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.btn_search_whole_qg:
			currentBtn = 2;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().equals("")){
				searchListURL = tobuySearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG,searchListURL);
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.btn_search_whole_sp:
			currentBtn = 3;
			changeButtonBackground.changeButtonBackground(currentBtn);
			
			if(!edit_searchwhole.getText().toString().equals("")){
				searchListURL = merchantSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
				addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP,searchListURL);
			}else{
				Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
			}
			
			break;
		}
	}
	
	/**
	 * Handler信息传送
	 * @param what 传送的WHAT
	 */
	public void sendHandlerMessage(int what){
		// obtainMessage reuses a pooled Message; sendMessage may be called from any thread, and
		// the message runs later on the handler's Looper thread in queue order.
		Message msg = searchWholeHandler.obtainMessage();
	    msg.what = what;
	    searchWholeHandler.sendMessage(msg);
	}
	
	public void addDataToView(int what,String url){
		// No thread is cancelled; the runnable's field initializer takes its sequence number from
		// searchCount here, on the calling thread, before the thread starts.
		SearchWholeRunnable searchWholeRunnable = new SearchWholeRunnable(what,url);
		new Thread(searchWholeRunnable).start();
	}
	
	/**
	 * 搜索结果点击事件
	 */
	class SearchResultOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The tapped row is taken from the adapter showing, whose type is shownBtn; the selected
			// type and the list fields may have changed since.
			switch(shownBtn){
			case 0:
				// The cast must match the adapter type recorded in shownBtn; a row whose id is 42
				// gives the prefix followed by 42.
				newsDetailURL = newsDetailURL_1+((NewsListItemBean)parent.getItemAtPosition(position)).getId();
				
				// searchChangeToListener starts as null, so setSearchChangeListener must be called
				// before a row can be tapped; the first argument is the same category index 0 to
				// 3.
				searchChangeToListener.searchResultChangeTo(0, newsDetailURL);
				break;
			case 1:
				produceDetailURL = produceDetailURL_1+((NewTradeListItemBean)parent.getItemAtPosition(position)).getId();
				
				searchChangeToListener.searchResultChangeTo(1, produceDetailURL);
				break;
			case 2:
				tobuyDetailURL = tobuyDetailURL_1+((NewTobuyListItemBean)parent.getItemAtPosition(position)).getId();
				
				searchChangeToListener.searchResultChangeTo(2, tobuyDetailURL);
				break;
			case 3:
				companyDetailURL = companyDetailURL_1+((MerchantListItemBean)parent.getItemAtPosition(position)).getId();
				
				searchChangeToListener.searchResultChangeTo(3, companyDetailURL);
				break;
			}
		}
		
	}
	
	/**
	 * 搜索页面的Handler
	 */
	class SearchWholeHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case MSG_PROGRESSAPPEAR:
				
				// Progress messages may be sent from any thread, but the view is touched only here
				// on the handler's thread.
				layout_searchwhole_progress.setVisibility(View.VISIBLE);
				
				break;
			case MSG_PROGRESSDISAPPEAR:
				
				layout_searchwhole_progress.setVisibility(View.GONE);
				
				break;
			case MSG_ADDDATA_SEARCHWHOLE_INDEX:
				
				try{
					// Titles come from positions 5, 2, 3 and 7 of HomeView.list_moreindexItem and
					// go to both buttons of each category; with a six-item list the first three
					// pairs are relabelled, then get(7) throws and the merchant pair keeps its
					// text.
					btn_type_zx.setText(HomeView.list_moreindexItem.get(5).getTitle());
					btn_type_zx1.setText(HomeView.list_moreindexItem.get(5).getTitle());
					
					btn_type_gy.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_type_gy1.setText(HomeView.list_moreindexItem.get(2).getTitle());
					
					btn_type_qg.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_type_qg1.setText(HomeView.list_moreindexItem.get(3).getTitle());
					
					btn_type_sp.setText(HomeView.list_moreindexItem.get(7).getTitle());
					btn_type_sp1.setText(HomeView.list_moreindexItem.get(7).getTitle());
				}catch(Exception e){
					// 首页分类标题不完整时保留按钮原有文字
				}
				
				break;
			case MSG_ADDDATA_SEARCHWHOLE_ZX:
				
				// Wraps the list the background thread has just stored; the hide message is queued
				// behind any pending messages rather than run at once.
				ContentPageNewsAdapter contentPageNewsAdapter = new ContentPageNewsAdapter(mContext, list_newsItemBeans);
				listview_searchResult.setAdapter(contentPageNewsAdapter);
				// Recorded with the adapter so onItemClick casts rows to the type this adapter
				// holds.
				shownBtn = 0;
				
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				
				break;
			case MSG_ADDDATA_SEARCHWHOLE_GY:
				
				ContentPageAdapter contentPageAdapter = new ContentPageAdapter(mContext,list_newtraItemBeans);
				listview_searchResult.setAdapter(contentPageAdapter);
				shownBtn = 1;
				
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				
				break;
			case MSG_ADDDATA_SEARCHWHOLE_QG:
				
				NewTobuyListAdapter newTobuyListAdapter = new NewTobuyListAdapter(mContext,list_newTobuyItemBeans);
				listview_searchResult.setAdapter(newTobuyListAdapter);
				shownBtn = 2;
				
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				
				break;
			case MSG_ADDDATA_SEARCHWHOLE_SP:
				
				MerchantListAdapter merchantListAdapter = new MerchantListAdapter(mContext,list_merchItemBeans);
				listview_searchResult.setAdapter(merchantListAdapter);
				shownBtn = 3;
				
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				
				break;
			}
		}
	}
	
	/**
	 * 后台获取并解析搜索结果
	 */
	class SearchWholeRunnable implements Runnable{
		private String dataurl = null;
		private int dowhat = 0;
		/**
		 * The field initializer runs in addDataToView before the thread starts, so searches are
		 * numbered in click order 1, 2, 3.
		 */
		private int count = ++searchCount;	//本次搜索的序号
		public SearchWholeRunnable(int what,String url){
			this.dowhat = what;
			this.dataurl = url;
		}
		@Override
		public void run() {
			// Each run has a new thread with no Looper yet; prepare throws if the thread already
			// has one.
			Looper.prepare();
			
			String getDataResult = null;
			
			// On IOException the progress is hidden at once, but a dropped result sends nothing
			// here, leaving the progress to a later message.
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			
			if(dataurl != null){
				try {
					// Blocking network call, which is why it runs on this thread and not on the
					// handler's.
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
			}
			
			// A newer search has started since this one: its results are the ones to show.
			if(count != searchCount){
				// With searches 1 and 2 started, search 1 finds searchCount at 2 when its fetch
				// returns and drops its text, even if it finishes after search 2; a search that
				// returns before the next click keeps its result.
				getDataResult = null;
			}
			
			// Each case stores the parsed list before sending its data message, so the handler
			// finds the new list when that message runs.
			switch(dowhat){
			case ACTION_ADDDATA_SEARCHWHOLE_ZX:
				
				// A null result comes from a null URL, an IOException or a newer search. In that
				// case the list field and the adapter shown keep their previous contents.
				if(getDataResult!=null){
					list_newsItemBeans = parseDate.parseNewsListItemBeans(getDataResult);
					
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_ZX);
				}
				
				break;
			case ACTION_ADDDATA_SEARCHWHOLE_GY:
				
				if(getDataResult!=null){
					list_newtraItemBeans = parseDate.parseNewTradeListItem(getDataResult);
					
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_GY);
				}
				
				break;
			case ACTION_ADDDATA_SEARCHWHOLE_QG:
				
				if(getDataResult!=null){
					list_newTobuyItemBeans = parseDate.parseNewTobuyListItem(getDataResult);
					
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_QG);
				}
				
				break;
			case ACTION_ADDDATA_SEARCHWHOLE_SP:
				
				if(getDataResult!=null){
					list_merchItemBeans = parseDate.parseMerchantListItem(getDataResult);
					
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_SP);
				}
				
				break;
			}
			// Nothing is posted to this thread's Looper: quit it so that loop() returns and the
			// thread ends.
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
	}

}
