/*
 * Title bar view built from the static TitlebarConfig, which must be set before any instance is
 * inflated or init throws. It inflates the configured layout, finds the root by id, and looks up
 * the two buttons and the title text inside that root. The configured ids must name a Button, a
 * Button and a TextView, in that order.
 */
package com.dratania.ofa.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitlebarView extends RelativeLayout
{
	private Button leftBtn;
	private Button rightBtn;
	private TextView titleView;
	Context context;
	private View titleBar;
	private static TitlebarConfig config;

	/**
	 * Sets the config that every TitlebarView built afterwards uses (e.g. from the Application).
	 */
	public static void setConfig(TitlebarConfig config)
	{
		TitlebarView.config = config;
	}

	public TitlebarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	private void init(Context context)
	{
		Log.d("TitlebarView", "TitlebarView init");
		if(config == null)
		{
			throw new IllegalArgumentException("请检查是否在Application里面配置TitlebarView，或者你的Application类有没有在AndroidManifest文件中配置?");
		}
		this.context = context;
		View.inflate(context, config.getLayoutRes(), this);

		titleBar = findViewById(config.rootId);
		leftBtn = (Button)titleBar.findViewById(config.getLeftBtnId());
		rightBtn = (Button)titleBar.findViewById(config.getRightBtnId());
		titleView = (TextView)titleBar.findViewById(config.getTitleTextId());

		// Both click listeners cast the context to Activity and finish it, so they are attached
		// only when the context is an Activity.
		if(context instanceof Activity)
		{
			leftBtn.setOnClickListener(new BackClickListener(this));
			rightBtn.setOnClickListener(new CloseClickListener(this));
		}
		Log.d("TitlebarView", "TitlebarView init success");
	}

	public Button getLeftBtn()
	{
		return leftBtn;
	}

	public Button getRightBtn()
	{
		return rightBtn;
	}

	public TextView getTextView()
	{
		return titleView;
	}

	public int getTitleHeight()
	{
		// 0 when no config has been set.
		return config != null?config.getTitleHeight():0;
	}
}
