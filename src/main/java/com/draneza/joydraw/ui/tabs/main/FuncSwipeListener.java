/*
 * Receives the vertical swipes that ContentFuncAbsFragment detects from touch moves of more than
 * 100 pixels.
 */
package com.draneza.joydraw.ui.tabs.main;

public interface FuncSwipeListener
{
	public void onSwipeDown();
	
	public void onSwipeUp();
}
