/*
 * Marks the clicked row as the adapter's single selected address, then redraws the list so every
 * other check box clears.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

class AddrCheckListener
implements View.OnClickListener
{
	final AddrListAdapter adapter;
	private final int position;
	
	AddrCheckListener(final AddrListAdapter adp,final int position)
	{
		adapter=adp;
		this.position=position;
	}
	
	public void onClick(View v)
	{
		adapter.selectPosition(position);
		adapter.notifyDataSetChanged();
	}
}
