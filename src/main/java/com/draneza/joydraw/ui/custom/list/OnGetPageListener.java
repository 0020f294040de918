/*
 * The list sets loading before this call, and only a reply passed to its setData or onResponse
 * clears it.
 */
package com.draneza.joydraw.ui.custom.list;

/**
 * 分页列表要第pageNo页时调用，由它发请求，返回报文交给listView
 */
public interface OnGetPageListener {

	void onPageLoad(ListViewCallback listView, int pageNo);
}
