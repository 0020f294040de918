package com.draneza.joydraw.ui.custom.list;

import android.view.View;

/**
 * 列表的一行：BaseListAdapter 填充 getLayoutId() 后调一次 initViews，每次显示调 bind
 */
public abstract class BaseViewHolder {

	/**
	 * BaseListAdapter sets this before initViews, so it is still null inside the constructor.
	 */
	View itemView;

	public BaseViewHolder(BaseListAdapter adapter) {
	}

	public abstract int getLayoutId();

	public abstract void initViews();

	public abstract void bind(int position);

	public View getItemView() {
		return itemView;
	}
}
