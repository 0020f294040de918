/*
 * The helper is its own Runnable and reposts itself on a Handler every second until the count
 * reaches zero.
 */
package com.draneza.joydraw.ui.common;

import android.os.Handler;
import android.widget.Button;

/**
 * 发送验证码后按钮倒计时：期间不可点，显示剩余秒数，结束后恢复原文字
 */
public class CountDownHelper implements Runnable {

	private final Button button;
	private final Handler handler = new Handler();
	private CharSequence text;
	private int left;

	public CountDownHelper(Button button) {
		this.button = button;
	}

	public void start(int seconds) {
		// The label is saved only when no countdown is running, so restarting mid-count does not
		// store the countdown text as the original label.
		if (left <= 0)
			text = button.getText();
		// Dropping any pending tick keeps two tick chains from running at once.
		handler.removeCallbacks(this);
		left = seconds;
		button.setEnabled(false);
		run();
	}

	@Override
	public void run() {
		// start(3) shows 3, 2 and 1 a second apart, then restores the label and enables the button
		// after about three seconds.
		if (left > 0) {
			button.setText(left + "秒后重新获取");
			left--;
			handler.postDelayed(this, 1000);
		} else {
			button.setText(text);
			button.setEnabled(true);
		}
	}
}
