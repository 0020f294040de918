/*
 * Object reply handler that also keeps the page number it was created for, so subclasses can tell
 * which page a reply belongs to.
 */
package com.draneza.joydraw.net.http;

import android.content.Context;

/**
 * 分页请求的返回处理，记住所请求的页码
 */
public class PagedResponseHandler extends ObjectResponseHandler {

	protected final int pageNo;

	public PagedResponseHandler(Context context, int pageNo) {
		super(context);
		this.pageNo = pageNo;
	}
}
