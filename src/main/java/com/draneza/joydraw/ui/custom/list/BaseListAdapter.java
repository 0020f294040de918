/*
 * Backs a ListView with a raw List. getView reuses recycled rows through the BaseViewHolder kept
 * in each row view's tag, and it inflates and initialises a holder only for new rows. Subclasses
 * supply only createViewHolder; ListViewCallback fills items directly and notifies the adapter.
 */
package com.draneza.joydraw.ui.custom.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：每行由 createViewHolder 的行对象显示
 */
public abstract class BaseListAdapter extends BaseAdapter {

	/**
	 * 行内按钮的点击监听由它提供，见 ListViewCallback.setOnViewInItemClickListener
	 */
	public ListViewCallback listenerProvider;
	/**
	 * Package-visible so ListViewCallback can clear the list and append parsed items to it
	 * directly.
	 */
	final List items;
	private Context context;

	public BaseListAdapter() {
		this(new ArrayList());
	}

	public BaseListAdapter(List items) {
		this.items = items;
	}

	public abstract BaseViewHolder createViewHolder();

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Casts to JsonParsable; an item of any other type throws ClassCastException.
	 */
	public JsonParsable getItemAt(int position) {
		return (JsonParsable) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The context is taken from the parent on every call, so getContext returns null until the
		// first row is built.
		context = parent.getContext();
		BaseViewHolder holder;
		if (convertView == null) {
			holder = createViewHolder();
			holder.itemView = LayoutInflater.from(context).inflate(holder.getLayoutId(), parent, false);
			// The tag links the view to its holder, so a recycled convertView can find it again.
			holder.itemView.setTag(holder);
			holder.initViews();
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		holder.bind(position);
		return holder.itemView;
	}
}
