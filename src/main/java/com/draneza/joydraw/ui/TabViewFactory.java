/*
 * Gives the TabHost a new blank View, built on the stored context, for every tab tag, so the tab
 * content itself shows nothing.
 */
package com.draneza.joydraw.ui;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public class TabViewFactory implements TabHost.TabContentFactory {

	    final HubActivity activity;
		Context context;
	    
	    public TabViewFactory(HubActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}
		
		@Override
	    public View createTabContent(String tag) {
	        return new View(context);
	    }

	}
