package com.draneza.joydraw.ui.common;

import java.util.HashMap;
import java.util.Map;

/**
 * One stop station of the event dispatcher.
 * 
 */
public class DispatcherRegistry {
	/**
	 * One dispatcher per interval in milliseconds, so listeners sharing an interval share one
	 * timer thread.
	 */
	private Map dispatchers = new HashMap();
	
	/** singleton impl */
	private DispatcherRegistry() {}
	private static DispatcherRegistry instance;
	/**
	 * Created lazily without locking, so first use must not race across threads.
	 */
	public static DispatcherRegistry getInstance() {
		if ( instance == null ) 
			instance = new DispatcherRegistry();
		return instance;
	}
	
	/** 
	 * check if the interval has a associated dispatcher,
	 * if yes, get it and return, else create one
	 */
	private PeriodicDispatcher getDispatcher(long interval) {
		// Dispatchers are never removed from the map, so a later register restarts the same
		// stopped instance.
		PeriodicDispatcher dispatcher = (PeriodicDispatcher)this.dispatchers.get(Long.valueOf(interval));
		if ( dispatcher == null ) {
			dispatcher = new PeriodicDispatcher(this, interval);
			dispatchers.put(Long.valueOf(interval), dispatcher);
		}
		return dispatcher;
	}
	
	/** add a callback to the dispatcher */
	public void register(long interval, TickListener callback) {
		PeriodicDispatcher dispatcher = this.getDispatcher(interval);
		// The first tick is posted to the handler. When register runs on that handler's thread,
		// the callback is in the list before the tick fires.
		if ( dispatcher.getCallbackCount() == 0 )
			dispatcher.start();
		dispatcher.addCallback(callback);
	}
	
	/** remove a callback to the dispatcher */
	public void unregister(long interval, TickListener callback) {
		// Unregistering an interval never registered creates an idle dispatcher for it.
		PeriodicDispatcher dispatcher = this.getDispatcher(interval);
		dispatcher.removeCallback(callback);
		if ( dispatcher.getCallbackCount() == 0 )
			dispatcher.stop();
	}
	
}
