/*
 * Process-wide session singleton holding the current user, tab host, session token, menu JSON and
 * collected prize items. RequestSigner reads its session token and its time offset when it builds
 * signed requests.
 */
package com.draneza.joydraw.api;

import android.widget.TabHost;

import com.draneza.joydraw.data.LotteryPrize;
import com.draneza.joydraw.data.UserInfo;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

public class AppSession {
	private AppSession() {			
	}
	
	/**
	 * Milliseconds that RequestSigner adds to local time when it formats the request timestamp;
	 * the field starts at 0.
	 */
	public final long getTimeOffset() {
		return timeOffset;
	}

	private long timeOffset;
	
	TabHost tabHost;
	UserInfo user;
	
	List items;

	static AppSession instance;
	
	/**
	 * Creates the single instance on the first call and returns that same object on every later
	 * call.
	 */
	public static AppSession getInstance()	{
		if (instance == null)
			instance = new AppSession();
		return instance;
	}
	
	public void setTabHost(TabHost tabHost)	{
		this.tabHost = tabHost;
	}
	
	public TabHost getTabHost()	{
		return tabHost;
	}
	
	
	public void setUser(UserInfo user)	{
		this.user = user;
	}
	
	public void addItem(LotteryPrize lp)	{
		if (lp != null) {
			getItems().add(lp);
		}
	}
	
	public UserInfo getUser()	{
		return user;
	}
	
	String sessionToken;
	public void setSessionToken(String sessionToken)	{
		this.sessionToken = sessionToken;
	}
	public String getSessionToken()	{
		return sessionToken;
	}
	
	/**
	 * The list is created on first access, so callers never get null; addItem skips null prizes.
	 */
	public List getItems()	{
		if (items == null)
			items = new LinkedList();
		
		return items;
	}

	private JSONArray menuData;

	public final JSONArray getMenuData() {
		return menuData;
	}

	public void setMenuData(JSONArray menuJsonArray) {
		this.menuData = menuJsonArray;
	}
}
