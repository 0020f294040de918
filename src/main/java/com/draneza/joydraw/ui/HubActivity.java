/*
 * Hosts the app's four bottom tabs and the title bar. onCreate opens the intro pager, clears any
 * stored login and wires the title bar's settings and FAQ buttons. It then registers each tab
 * twice: with TabManager, which is given the fragment classes and realtabcontent, and with the
 * TabHost, whose tabs carry only indicator views and empty content. The tab title doubles as the
 * tab id, so onTabChanged, tabIndexOf and currentTab all work on titles. Choosing the account tab
 * with no session user goes through OAuth login first.
 */
package com.draneza.joydraw.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.welmenix.draneza.sdk.DRANEZAPayApi;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.ui.common.TabManager;
import com.draneza.joydraw.ui.common.TabPack;
import com.draneza.joydraw.ui.tabs.account.TabFragAcct;
import com.draneza.joydraw.ui.tabs.coupon.TabFragCoup;
import com.draneza.joydraw.ui.tabs.lot.TabFragLott;
import com.draneza.joydraw.ui.tabs.main.TabFragMain;
import com.draneza.joydraw.user.config.ServerUrls;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;
import com.draneza.joydraw.util.CheckTask;

import org.apache.http.Header;

public class HubActivity extends FragmentActivity implements
		TabHost.OnTabChangeListener {

	final String tag = HubActivity.class.getSimpleName();
	Context context;
	TabManager tabManager;
	TabHost tabHost;

	/**
	 * tabIcons, tabTitles and tabClasses are parallel arrays indexed by tab position. addTabAt and
	 * tabTitleAt check bounds against tabIcons.length only, so the three arrays must keep the same
	 * length.
	 */
	final int[] tabIcons = { R.drawable.selector_hubtab0,
			R.drawable.selector_hubtab1, R.drawable.selector_hubtab2,
			R.drawable.selector_hubtab3 };

	final String[] tabTitles = { "首页", "抽奖", "礼券", "账户", };

	@SuppressWarnings("rawtypes")
	final Class[] tabClasses = { TabFragMain.class, TabFragLott.class,
			TabFragCoup.class, TabFragAcct.class };
	
	/**
	 * Title of the tab last shown. The account login's onError uses it to move the TabHost back to
	 * that tab.
	 */
	String currentTab = "首页";

	/**
	 * Search the tab index from the title
	 * 
	 * @param title
	 * @return 3 (the last tab) if not matched.
	 */
	private int tabIndexOf(String title){
		// These literals must match tabTitles. For example, "礼券" is tabTitles[2] and maps to 2.
		// Any other string, including "noTitle", falls through to 3.
		if(title.equals("抽奖")){
			return 1;
		}else if(title.equals("首页")){
			return 0;
		}else if(title.equals("礼券")){
			return 2;
		}else{
			return 3;
		}
		
	}

	/**
	 * Builds the indicator view for the tab at index, with its icon, title and selector text
	 * colour. It adds the tab to the TabHost with the title as its tag. An index past tabIcons is
	 * ignored.
	 */
	private void addTabAt(int index) {
		if (index < tabIcons.length) {
			final LayoutInflater inflater = LayoutInflater
					.from(HubActivity.this);
			final View tabView = inflater.inflate(R.layout.layout_tab, null);

			final ImageView imgTab = (ImageView) tabView
					.findViewById(R.id.img_tab);
			imgTab.setImageResource(tabIcons[index]);

			final TextView tvTab = (TextView) tabView.findViewById(R.id.tv_tab);
			final String title = tabTitleAt(index);
			@SuppressWarnings("deprecation")
			final ColorStateList colorStateList = getResources()
					.getColorStateList(R.color.selector_tab_textcolor);
			tvTab.setTextColor(colorStateList);
			tvTab.setText(title);

			// The TabHost content is a blank View from TabViewFactory. The fragments are handled
			// separately by tabManager, which was given R.id.realtabcontent.
			tabHost.addTab(tabHost
					.newTabSpec(title)
					.setIndicator(tabView)
					.setContent(new TabViewFactory(HubActivity.this,
							getBaseContext())));
		}
	}

	private String tabTitleAt(int index) {
		// Returns the title for a position, or "noTitle" for any index at or beyond
		// tabIcons.length.
		if (index < tabIcons.length) {
			return tabTitles[index];
		} else {
			return "noTitle";
		}
	}

	private void openStart() {
		// Launches StartPagerActivity with a fade. It is started from onCreate, so it opens over
		// the hub.
		Intent intent = new Intent();
		intent.setClass(HubActivity.this, StartPagerActivity.class);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		openStart();

		context = this;
		setContentView(R.layout.a_hub);

		// clear Login data when started
		clearLoginData(this);
		

		

		// titleBar must exist before the tab listener is set, because onTabChanged writes the tab
		// title into it.
		titleBar = new TitleBar(this);
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.title_rightimg1:
					Navigator.openSettings(HubActivity.this);
					break;
				case R.id.title_rightimg2:
					Navigator.openFaq(HubActivity.this);
					break;
				}
			}

		};
		titleBar.setClickListener(R.id.title_rightimg1, clickListener);
		titleBar.setClickListener(R.id.title_rightimg2, clickListener);
		
		titleBar.setViewVisible(R.id.title_leftimg, false);

		// TabManager receives all four TabPacks before the TabHost is touched. setup must precede
		// addTab. Because the listener is registered before the tabs are added, adding the first
		// tab already selects it and calls onTabChanged with "首页".
		tabManager = new TabManager(this, R.id.realtabcontent);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		for (int i = 0; i < tabClasses.length; i++) {
			tabManager.addTab(new TabPack(tabManager, tabIcons[i], tabTitleAt(i),
					tabClasses[i]));
		}
		tabHost.setOnTabChangedListener(this);
		tabHost.setup();

		for (int i = 0; i < tabClasses.length; i++) {
			addTabAt(i);
		}
		tabHost.setCurrentTab(0);
		AppSession.getInstance().setTabHost(tabHost);

		checkUpdate();
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result for request code 4354 puts the hub back on the first tab. Every other
		// result is ignored.
		if( requestCode == 4354){
			if( resultCode == RESULT_CANCELED){
				// cancelled
				tabHost.setCurrentTab(0);
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.c.a.g.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.g.b(this);
	}

	/**
	 * Empties the four login fields in MyApplication and deletes the stored OAuth authorization
	 * through the SDK's delOAuthorize. Unlike WebviewActivity's Back handler, it leaves
	 * AppSession's user as it is.
	 */
	private static void clearLoginData(Context context) {
		MyApplication.userId = "";
		MyApplication.accessToken = "";
		MyApplication.refreshToken = "";
		MyApplication.userName = "";
		DRANEZAPayApi.getInstance(context, ServerUrls.clientId,ServerUrls.clientSecret).delOAuthorize(context);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only Back is consumed. Returning true skips the default finish, so the activity closes
		// only through the dialog's positive button.
		boolean exit;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder dialog = new AlertDialog.Builder(
					HubActivity.this);
			dialog.setMessage("确定要退出程序吗?");
			dialog.setTitle("提示");
			DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// BUTTON_POSITIVE is the "退出" button. "取消" just closes the dialog.
					if (which == DialogInterface.BUTTON_POSITIVE) {
						clearLoginData(context);
						finish();
						System.exit(0);
					}
				}

			};
			dialog.setPositiveButton("退出", dialogListener);
			dialog.setNegativeButton("取消", dialogListener);
			dialog.show();
			exit = true;
		} else {
			exit = super.onKeyDown(keyCode, event);
		}
		return exit;

	}

	@Override
	public void onTabChanged(String tabId) {
		// The account tab (index 3) needs a login while AppSession has no user. The page switch
		// then happens only in the login callback.
		if(tabId.equals(tabTitleAt(3)) && AppSession.getInstance().getUser()==null){
			// The callback captures tabId. On success it resumes the current fragment again, then
			// shows the account tab and sets currentTab and the title, as the else branch does.
			ResponseCallback callback = new ResponseCallback() {
				@Override
				public void onSuccess(ResponseBean responseBean) {
					tabManager.getCurrentFragment().onResume();
					tabManager.showTab(tabId);
					currentTab = tabId;
					titleBar.setText(R.id.title_midtext, tabId);
				}

				@Override
				public void onFailure(Throwable throwable) {

				}

				@Override
				public void onError(Error errorBean) {
					// currentTab was not updated for the account tab, so this returns to the tab
					// shown before the login attempt.
					tabHost.setCurrentTab(tabIndexOf(currentTab));
				}
			};
			Navigator.startOAuthLogin(this, callback);
		} else{

			if (tabManager != null) {
				tabManager.showTab(tabId);
				currentTab = tabId;
			}
			
			if (titleBar != null) {
				titleBar.setText(R.id.title_midtext, tabId);
			}
		}
		// Runs on both branches. tabIndexOf maps the title back to its position, for example "礼券"
		// to 2, so the TabHost selection follows tabId even while the account login is still
		// pending.
		tabHost.setCurrentTab(tabIndexOf(tabId));
	}

	com.dratania.ofa.b.TextResponseHandler responseHandler = new com.dratania.ofa.b.TextResponseHandler() {

		@Override
		public void handleSuccess(int statusCode, Header[] headers, String responseString) {
		}

		@Override
		public void handleFailure(int statusCode, Header[] headers, String responseString,
				Throwable throwable) {
		}
	};

	private TitleBar titleBar;

	
	/**
	 * Starts a new CheckTask on the activity context each time it is called. onCreate calls it
	 * once at start-up.
	 */
	public void checkUpdate() {
		new CheckTask(context,false).execute();
	}
}
