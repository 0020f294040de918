package com.draneza.joydraw.ui.common;

import android.os.Handler;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A base dispatcher that dispatch timed aware callback.
 * 
 */
class PeriodicDispatcher implements Runnable {
	final DispatcherRegistry registry;
	private ScheduledExecutorService scheduler;
	Handler handler; 
	private final long period;
	private final List callbacks;
	
	/** 
	 * constructor - 
	 *   listen to ticks in millisecond
	 */
	public PeriodicDispatcher(DispatcherRegistry registry, long period) {
		this.registry = registry;
		// Handler() binds to the calling thread's Looper, which must exist; every onTick runs on
		// that thread.
		this.handler = new Handler();
		this.period = period;
		// A synchronized list still needs its lock held while iterating, which run does.
		callbacks = Collections.synchronizedList(new LinkedList());
	}
	
	/** check if the executor is available  */
	private boolean isIdle() {
		return scheduler == null || scheduler.isShutdown();
	}
	
	/** return the count of callback  */
	public int getCallbackCount() {
		return callbacks == null ? 0: callbacks.size();  
	}
	
	/** start the dispatcher  */
	void start() {
		if ( isIdle() ) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
			// A shut-down executor cannot be reused, so every start builds a new one ticking every
			// period ms.
			scheduler.scheduleAtFixedRate( new DispatchTick(this), 0, period, TimeUnit.MILLISECONDS );
		}
	}
	
	/** stop the dispatcher  */
	void stop() {
		if ( !isIdle() ) {
			// Ticks already posted to the handler may still run after shutdown.
			scheduler.shutdown();
		}
	}
	
	/** add a callback to the list  */
	public void addCallback(TickListener callback) {
		// Registering the same callback twice keeps one entry.
		if ( !callbacks.contains(callback) )
			callbacks.add(callback);
	}
	
	/** remove a callback from the list  */
	public void removeCallback(TickListener callback) {
		callbacks.remove(callback);
	}

	public void run() {
		// onTick must not register or unregister on this list. Its lock is reentrant, so the
		// iterator would see the change and throw.
		synchronized (callbacks) {
        	Iterator iter = callbacks.iterator();
        	while(iter.hasNext()) {
        		((TickListener)iter.next()).onTick();
        	}
        }
	}
	
}
