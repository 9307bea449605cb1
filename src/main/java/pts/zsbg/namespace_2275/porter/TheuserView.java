/*
 * Inflates the user-info layout and registers itself as click listener for six of its buttons.
 * Each click becomes numeric message codes posted to the static handlers of MainActivity, MoreView
 * and DesignView. The static showLoginId writes MainActivity.loginId into the user and quit
 * buttons. It only works after at least one instance has been constructed, because those two
 * buttons are static fields assigned in initView.
 */
package pts.zsbg.namespace_2275.porter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import pts.zsbg.namespace_2275.MainActivity;
import pts.zsbg.namespace_2275.R;
import pts.zsbg.namespace_2275.control.ChangeAnimation;
import pts.zsbg.namespace_2275.view.DesignView;
import pts.zsbg.namespace_2275.view.MoreView;

/**
 * 
 * @ClassName: TheuserView
 * @Description: 我的信息
 *
 */
public class TheuserView implements View.OnClickListener {
	private Context mContext = null;
	private LayoutInflater inflater = null;
	private LinearLayout theuserView = null;
	/**
	 * Static, so showLoginId updates the buttons of the most recently constructed TheuserView only.
	 */
	private static Button btn_user = null, btn_quit = null;
	private Button btn_mysupply = null, btn_mylooking = null, btn_theuser_addproduce = null, btn_theuser_addtobuy = null;

	/**
	 * 界面的切换动画
	 */
	private ChangeAnimation mAnimation = null;

	/**
	 * @Description 构造函数方法
	 */
	public TheuserView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Inflated with no parent, so the layout is detached until a caller adds the result of
		// getTheuserView to a container.
		theuserView = (LinearLayout) inflater.inflate(R.layout.layout_theuser, null);
		// Must follow inflation, since every button lookup searches inside theuserView.
		initView();
	}

	/**
	 * 该方法介绍 初始化视图，将视图中的按钮与控件ID链接
	 */
	private void initView() {
		btn_user = theuserView.findViewById(R.id.btn_user);
		btn_quit = theuserView.findViewById(R.id.btn_quit);
		btn_mysupply = theuserView.findViewById(R.id.btn_mysupply);
		btn_mylooking = theuserView.findViewById(R.id.btn_mylooking);
		btn_theuser_addproduce = theuserView.findViewById(R.id.btn_theuser_addproduce);
		btn_theuser_addtobuy = theuserView.findViewById(R.id.btn_theuser_addtobuy);
		
		// One listener serves every button, and onClick tells them apart by view id.
		btn_user.setOnClickListener(this);
		btn_quit.setOnClickListener(this);
		btn_mysupply.setOnClickListener(this);
		btn_mylooking.setOnClickListener(this);
		btn_theuser_addproduce.setOnClickListener(this);
		btn_theuser_addtobuy.setOnClickListener(this);
	}

	/**
	 * 该方法介绍 获取LinearLayout布局中的所有视图
	 * 
	 * @return theuserView 布局中所有的控件（View）
	 */
	public LinearLayout getTheuserView() {
		return theuserView;
	}
	
	public static void showLoginId(){
		//设置用户名和退出
		btn_user.setText(MainActivity.loginId);
		btn_quit.setText(MainActivity.loginId + "/退出");
	}

	@Override
	public void onClick(View v) {
		// Both messages are obtained before the switch. A click on btn_user matches no case, so
		// neither message is sent. msg comes from moreHandler, but sendMessage targets whichever
		// handler it is sent through, so it can also reach designHandler.
		Message msg = MoreView.moreHandler.obtainMessage();
		Message msg1 = MainActivity.mainHandler.obtainMessage();
		switch (v.getId()) {
		case R.id.btn_quit:
			//退出
			MainActivity.loginId = null;
			MainActivity.loginMD5Code = null;
			msg.what = 2;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what = 907;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_mysupply:
			//我的供应
			msg1.what = 9083;
			MainActivity.mainHandler.sendMessage(msg1);
			msg.what = 3;
			DesignView.designHandler.sendMessage(msg);
			break;
		case R.id.btn_mylooking:
			//我的浏览
			msg.what = 3;
			DesignView.designHandler.sendMessage(msg);
			msg1.what = 9083;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_theuser_addproduce:
			//供应推广
			msg.what = 0;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what = 9080;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_theuser_addtobuy:
			//需求推广
			msg.what = 1;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what = 9081;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		}
	}
}
