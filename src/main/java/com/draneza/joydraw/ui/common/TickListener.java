package com.draneza.joydraw.ui.common;

/**
 * Callback when a tick movement is found, depends on the period of its
 * dispatcher.
 * 
 */
public interface TickListener {
	
	/**
	 * Called every registered interval on the thread of the dispatcher's Handler.
	 */
	void onTick();

}
