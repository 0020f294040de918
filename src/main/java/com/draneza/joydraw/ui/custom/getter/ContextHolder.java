/*
 * Base class that keeps a Context, which subclasses such as ViewPagerGetter use to create views.
 */
package com.draneza.joydraw.ui.custom.getter;

import android.content.Context;

public class ContextHolder {
	protected Context context;

	public ContextHolder(Context context) {
		this.context = context;
	}
}
