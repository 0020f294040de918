/*
 * Builds a dialog without a title whose content is a FrameLayout. The layout holds a
 * ListViewCallback of the given ListType and a centred empty-state text. The caller sets a page
 * listener, which sends the requests and hands the replies to the list, then calls refresh to ask
 * for page 1. setTag stores the tag on the list, so the listener can read it back from the list it
 * is given.
 */
package com.draneza.joydraw.ui.custom.exchange;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draneza.joydraw.ui.custom.list.ListType;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;
import com.draneza.joydraw.ui.custom.list.OnGetPageListener;

/**
 * Dialog holding a paged list of the user's prizes. The list asks its page listener for each page.
 */
public class ExchangeDialog extends Dialog {
	private final ListViewCallback list;

	public ExchangeDialog(Context context, ListType type) {
		super(context);
		// requestWindowFeature must be called before setContentView, so it runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout layout = new FrameLayout(context);
		list = new ListViewCallback(context, type);
		layout.addView(list);
		TextView emptyView = ListViewCallback.createEmptyView(context, "暂无记录");
		layout.addView(emptyView);
		// The list shows this text in its place while its adapter has no items.
		list.setEmptyView(emptyView);
		setContentView(layout);
	}

	public void setTag(Object tag) {
		list.setTag(tag);
	}

	public void setOnGetPageListener(OnGetPageListener listener) {
		list.setOnGetPageListener(listener);
	}

	public void refresh() {
		list.refresh();
	}
}
