/*
 * Progress dialog built in code: a vertical, centered LinearLayout holds a ProgressBar above a
 * one-line white message, shown in a fixed-size square. initViews must run before setContentView
 * because it creates the container. Both setTitle overloads write into the message text and not
 * into a window title.
 */
package com.dratania.ofa.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratania.ofa.util.DensityUtil;

@SuppressLint("InlinedApi")
public class LoadingDialog extends Dialog
{
	private TextView messageView;
	private View container;
	private Context context;
	public LoadingDialog(Context context)
	{
		super(context, android.R.style.Theme_Holo_Dialog_NoActionBar);
		this.context = context;
		initViews();
		setContentView(container, createCenterParams());
	}

	private LayoutParams createCenterParams()
	{
		// The square's side is 125 dp converted to pixels, so at density 2.0 each side is 250 px.
		int width = (int)DensityUtil.dipToPx(context, 125);
		LayoutParams params = new LayoutParams(width, width);
		params.gravity = Gravity.CENTER;
		return params;
	}

	private LayoutParams createMessageParams()
	{
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		int margin = (int)DensityUtil.dipToPx(context, 10);
		params.leftMargin = margin;
		params.rightMargin = margin;
		params.topMargin = margin;
		return params;
	}

	private void initViews()
	{
		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER);
		ProgressBar progressBar = new ProgressBar(context);
		// The fixed child indexes put the bar at 0 and the message at 1, below it.
		container.addView(progressBar, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		messageView = new TextView(context);
		messageView.setTextSize(14);
		messageView.setTextColor(Color.WHITE);
		// A long message stays on one line and is cut with an ellipsis at the end.
		messageView.setSingleLine(true);
		messageView.setEllipsize(TextUtils.TruncateAt.END);
		messageView.setText("请稍等...");

		container.addView(messageView, 1, createMessageParams());
		this.container = container;
	}

	@Override
	public void setTitle(int resId)
	{
		messageView.setText(getContext().getString(resId));
	}

	@Override
	public void setTitle(CharSequence title)
	{
		messageView.setText(title);
	}

}
