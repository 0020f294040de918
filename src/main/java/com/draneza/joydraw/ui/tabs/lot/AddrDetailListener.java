/*
 * Handles a click on a whole address row by opening the address editor for the Address at the
 * stored position, with the adapter's activity as context.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.ui.Navigator;

class AddrDetailListener
implements View.OnClickListener
{
	final AddrListAdapter adapter;
	private final int position;
	
	AddrDetailListener(final AddrListAdapter adp,final int position)
	{
		adapter=adp;
		this.position=position;
	}
	
	public void onClick(final View view)
	{
		Navigator.openAddressEdit(adapter.activity, (Address)adapter.addresses.get(position));
	}
}
