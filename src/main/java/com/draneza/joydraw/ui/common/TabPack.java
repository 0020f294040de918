package com.draneza.joydraw.ui.common;

/**
 * Include custom information for a tab - like tabId, tag, fragmentClass.
 * 
 */
public class TabPack {
	/**  a reference to the manager */
	final TabManager manager;
	/**  the id of the tab */
	public int tabId;
	/**  tag of the tab */
	public String tag;
	/**  the class of a fragment */
	public Class fragmentClass;
	
	/**
	 * fragmentClass must be a Fragment subclass that TabManager can create through newInstance.
	 */
	public TabPack(TabManager manager, int tabId, String tag, Class fragmentClass) {
		this.manager = manager;
		this.tabId = tabId;
		this.tag = tag;
		this.fragmentClass = fragmentClass;
	}
	
}
