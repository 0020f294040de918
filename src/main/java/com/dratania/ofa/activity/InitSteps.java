package com.dratania.ofa.activity;

/**
 * Both are called by DranezaActivity during onCreate, initData first.
 */
public interface InitSteps {
	public void initData();
	
	public void initView();
}
