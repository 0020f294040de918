/*
 * Forwards a click on the title-bar submit button to EnrollActivity.submitForm, which validates
 * and sends the form.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.view.View;

class EnrollSubmitListener
implements View.OnClickListener
{
	final EnrollActivity activity;
	
	EnrollSubmitListener(final EnrollActivity activity)
	{
		this.activity=activity;
	}
	
	public void onClick(View view)
	{
		activity.submitForm();
	}
}
