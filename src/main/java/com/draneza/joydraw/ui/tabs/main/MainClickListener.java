/*
 * Handles clicks on the home tab; only the survey button does anything, and a view with any other
 * id is ignored.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.view.View;

import com.draneza.joydraw.R;
import com.draneza.joydraw.ui.Navigator;

class MainClickListener implements View.OnClickListener
{
	final TabFragMain fragment;
	
	MainClickListener(TabFragMain fragment)
	{
		this.fragment=fragment;
	}
	
	public void onClick(final View view)
	{
		if(view.getId()==R.id.btn_survey)
		{
			// The survey opens after login.
			Navigator.openSurvey(fragment.getActivity());
		}
	}
}
