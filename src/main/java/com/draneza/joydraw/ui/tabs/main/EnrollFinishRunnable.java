/*
 * Runs one second after a failed enroll reply: disables the submit button if it exists, then
 * closes the activity.
 */
package com.draneza.joydraw.ui.tabs.main;

class EnrollFinishRunnable
implements Runnable
{
	final EnrollCallback callback;
	
	EnrollFinishRunnable(final EnrollCallback callback)
	{
		this.callback=callback;
	}
	
	public void run()
	{
		if(callback.activity.submitButton!=null)
		{
			callback.activity.submitButton.setEnabled(false);
		}
		callback.activity.finish();
	}
}
