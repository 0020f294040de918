package com.draneza.joydraw.ui.common;

/**
 * A task to dispatch the tick to its dispatcher by doing a post
 * 
 */
class DispatchTick implements Runnable {
	final PeriodicDispatcher dispatcher;

	DispatchTick(PeriodicDispatcher dispatcher) {
		this.dispatcher = dispatcher;
	}

	/** dispatch a tick by posting a runnable to the dispatcher thread */
	public void run() {
		// Moves the tick from the scheduler thread to the handler's thread. If that thread is
		// busy, ticks queue up.
		dispatcher.handler.post(dispatcher);
	}
	
}
