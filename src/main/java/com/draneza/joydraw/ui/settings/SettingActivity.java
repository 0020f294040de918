/*
 * Settings screen with three rows that share one linkbar layout: version check, prize survey and
 * about. onCreate labels each row in code and routes all three clicks to onClick, which dispatches
 * by view id.
 */
package com.draneza.joydraw.ui.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.core.route.ActionRouter;
import com.draneza.joydraw.ui.AboutActivity;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.tabs.main.TabFragMain;
import com.draneza.joydraw.util.AppUtils;
import com.draneza.joydraw.util.CheckTask;

/**
 * 系统设置
 * 
 */
public class SettingActivity extends Activity implements OnClickListener {

	private TitleBar titleBar;

	// update check
	public void checkVersion() {
		// Starts a new CheckTask on each call, so repeated taps start repeated checks.
		new CheckTask(this, true).execute(new String[0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_set_1:
			checkVersion();
			break;
		case R.id.include_set_2:
			// When the main tab flags the survey as hidden, the user only gets the router's closed
			// message instead of the survey.
			if (TabFragMain.hideSurvey) {// 隐藏调查入口
				AppUtils.showToast(this, ActionRouter.closedMessage);
			} else {
				ActionRouter.open(this, null);
			}
			break;
		case R.id.include_set_3:
			Navigator.openActivity(this, AboutActivity.class);
			break;
		// Clicks from any other view id are ignored.
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		titleBar = new TitleBar(this);
		titleBar.setupBackButton();
		// 中间文字
		titleBar.setText(R.id.title_midtext, getString(R.string.title_set));
		// 右图标
		titleBar.setViewVisible(R.id.title_rightimg1, false);
		titleBar.setViewVisible(R.id.title_rightimg2, false);
		titleBar.setupBackButton();
		// init
		View item = findViewById(R.id.include_set_1);
		TextView name = (TextView) item.findViewById(R.id.tv_linkbar);
		name.setText("版本更新");
		item = findViewById(R.id.include_set_2);
		name = (TextView) item.findViewById(R.id.tv_linkbar);
		name.setText("有奖调查");
		item = findViewById(R.id.include_set_3);
		name = (TextView) item.findViewById(R.id.tv_linkbar);
		name.setText("关于我们");
		// set listener
		findViewById(R.id.include_set_1).setOnClickListener(this);
		findViewById(R.id.include_set_2).setOnClickListener(this);
		findViewById(R.id.include_set_3).setOnClickListener(this);
	}

}
