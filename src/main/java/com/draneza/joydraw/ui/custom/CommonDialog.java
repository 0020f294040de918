/*
 * Builds a non-cancelable AlertDialog, shows it unless the activity is finishing, and fills its
 * window with a shared dialog layout. It keeps the layout's title bar, icon, title, message and
 * subtitle views. Callers then set texts, apply one of two color styles and reveal buttons by id.
 * The inner AlertDialog is what gets shown, so dismiss and isShowing are routed to it.
 */
package com.draneza.joydraw.ui.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.joydraw.R;

@SuppressLint("ResourceAsColor") 
public class CommonDialog extends Dialog {
	Context context;
	Window window;
	/**
	 * The dialog actually displayed. It stays null when the constructor gets a null context, and
	 * so does every view field.
	 */
	AlertDialog alertDialog;
	TextView titleView;
	TextView messageView;
	TextView subtitleView;
	View titleBar;
	ImageView iconView;
	public CommonDialog(Context context) {
		super(context);
		this.context = context;
		if(context != null){
		alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setCancelable(false);
		// The context must be an Activity for this cast to succeed. Show is skipped while the
		// activity is finishing, but the window is still set up below.
		if(!((Activity) context).isFinishing()){
			alertDialog.show();
		}
		window = alertDialog.getWindow();
		// In the usual case this runs after show, so the shared layout replaces the AlertDialog's
		// default content.
		window.setContentView(R.layout.dialog_common);
		titleBar = window.findViewById(R.id.dialog_titlebar);
		titleView = (TextView) window.findViewById(R.id.dialog_title);
		messageView = (TextView) window.findViewById(R.id.message);
		subtitleView = (TextView) window.findViewById(R.id.title_message);
		iconView = (ImageView) window.findViewById(R.id.dialog_icon);
		}
	}

	public static View.OnClickListener createDismissListener(final CommonDialog dialog) {
		return new DismissClickListener(dialog);
	}

	/**
	 * Looks the button up in the dialog window by id, makes it visible and labels it. A null
	 * listener falls back to one that only dismisses this dialog.
	 */
	public void setButton(int resourceId, String buttonName, View.OnClickListener listener) {
		Button btn = (Button) window.findViewById(resourceId);
		btn.setVisibility(View.VISIBLE);
		btn.setText(buttonName);
		btn.setOnClickListener(listener!=null ? listener : CommonDialog.createDismissListener(this));
	}

	public void applyStyle(DialogStyle style) {
		// A null style throws NullPointerException here. Each style sets the icon, title bar
		// background, title text and title color, and YELLOW also overwrites the message.
		switch (style) {
		case RED:
			iconView.setImageResource(R.drawable.dialog_icon1);
			titleBar.setBackgroundResource(R.drawable.dialog_title_bg1);
			titleView.setText("恭喜你");
			titleView.setTextColor(context.getResources()
					.getColor(android.R.color.white));
			break;
		case YELLOW:
			iconView.setImageResource(R.drawable.dialog_icon2);
			titleBar.setBackgroundResource(R.drawable.dialog_title_bg2);
			titleView.setText("很遗憾");
			titleView.setTextColor(context.getResources()
					.getColor(android.R.color.black));
			messageView.setText("系统正忙");
			break;
		}
	}

	public void setTitleText(String titleName) {
		titleView.setText(titleName);
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setSubtitle(String subtitle) {
		// A null subtitle hides the view instead of setting text. A later non-null call sets the
		// text but does not make the view visible again.
		if (subtitle == null) {
			subtitleView.setVisibility(View.GONE);
		} else {
			subtitleView.setText(subtitle);
		}
	}
	@Override
	public void setTitle(int resourceId) {
		titleView.setText(resourceId);
	}
	@Override
	public void dismiss() {
		alertDialog.dismiss();
	}

	@Override
	public boolean isShowing() {
		// False when the constructor received a null context.
		return alertDialog != null && alertDialog.isShowing();
	}
	
}
