package com.dratania.ofa.fragment;

/**
 * DranezaFragment calls initViews before its other init hooks.
 */
public interface ViewInitializer
{
	public void initViews();
}
