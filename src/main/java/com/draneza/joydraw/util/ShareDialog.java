/*
 * Builds a dialog with no title, pinned to the bottom of the screen, with three equal-width icon
 * items in one row. The helper argument is not used or kept, so items respond to clicks only after
 * setItemClickListener gives them all a listener.
 */
package com.draneza.joydraw.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.joydraw.R;

/**
 * Share sheet at the bottom of the screen: Weibo, WeChat friend and WeChat moments. Each item's
 * view id is its drawable id, which ShareDialogHelper.onClick switches on; the helper sets the
 * item click listener.
 */
public class ShareDialog extends Dialog {
	private final TextView[] items;

	public ShareDialog(ShareDialogHelper helper, Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		int padding = AppUtils.dpToPx(context, 10);
		layout.setPadding(padding, padding, padding, padding);
		// Both arrays must stay the same length and order, since index i of each makes up one
		// item.
		int[] icons = { R.drawable.share_weibo, R.drawable.share_wechat, R.drawable.share_pengyou };
		int[] names = { R.string.share_weibo, R.string.share_wechat, R.string.share_pengyou };
		items = new TextView[icons.length];
		for (int i = 0; i < icons.length; i++) {
			TextView item = new TextView(context);
			item.setId(icons[i]);
			item.setText(names[i]);
			item.setGravity(Gravity.CENTER);
			item.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
			// Zero width with weight 1 splits the row equally among the items.
			layout.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			items[i] = item;
		}
		setContentView(layout);
		getWindow().setGravity(Gravity.BOTTOM);
		// Stretches the window to the full screen width and sizes it to the height of its content.
		getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
	}

	public void setItemClickListener(View.OnClickListener listener) {
		for (TextView item : items) {
			item.setOnClickListener(listener);
		}
	}
}
