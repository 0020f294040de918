/*
 * Under the pager lock, advances the roll's page index by one, wrapping at the page count, and
 * signals its handler.
 */
package com.draneza.joydraw.ui.common;

class AutoScrollTask implements Runnable {
	final ImageRoll roller;
	
	AutoScrollTask(ImageRoll roller) {
		   this.roller = roller;
		}
     
    public void run() {
        synchronized (roller.pager) {
        	roller.currentIndex = (roller.currentIndex + 1)%roller.viewList.size();
        	roller.handler.obtainMessage().sendToTarget();
        }
    }
    
}
