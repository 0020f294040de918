/*
 * Moves the roll's pager to the index last stored by the auto-scroll task, on the handler's
 * thread.
 */
package com.draneza.joydraw.ui.common;

import android.os.Handler;
import android.os.Message;

class RollHandler extends Handler {
	final ImageRoll roller;
	
	RollHandler(ImageRoll roller) {
		   this.roller = roller;
		}

	@Override
	public void handleMessage(Message msg) {
		roller.pager.setCurrentItem(roller.currentIndex);
	}

}
