/*
 * Opens the address editor for a tapped row, passing the Address object the list holds at that
 * position.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;
import android.widget.AdapterView;

import com.draneza.joydraw.data.Address;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

    final PickAddrActivity owner;

    AddressItemClickListener(PickAddrActivity context) {
        this.owner = context;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast requires every item in the list's adapter to be an Address; any other type
        // throws ClassCastException.
        Address selected = (Address) parent.getItemAtPosition(position);
        owner.openAddressEditor(selected);
    }
}
