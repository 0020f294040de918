/*
 * The registration web view exposes this object to its pages under the name android; it keeps the
 * registration activity.
 */
package com.draneza.joydraw.ui.tabs.account;

/**
 * android页面与JavaScript互动接口 JS调用android方法。 在android客户端为WebView添加JS接口，
 * JS可以通过接口调用android对应方法
 * 
 */
public class WebAppInterface {
	final RegisterBoccActivity activity;

	public WebAppInterface(RegisterBoccActivity activity) {
		this.activity = activity;
	}

}
