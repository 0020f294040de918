/*
 * Turns a successful address-list reply into Address objects and replaces the session user's
 * cached address list with them. It then hands the same list to PickAddrActivity for display. A
 * rejected reply leaves both the cache and the screen unchanged.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.net.http.ArrayResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class AddressListCallback extends ArrayResponseHandler {

    final PickAddrActivity owner;

    AddressListCallback(PickAddrActivity context, Context ctx) {
        super(ctx);
        this.owner = context;
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        boolean handled = super.onResponse(response);
        if (handled) {
            List<Address> addresses = new ArrayList<Address>();
            for (int i = 0; i < data.length(); i++) {
                addresses.add(new Address(data.getJSONObject(i)));
            }

            List<Address> cache = AppSession.getInstance().getUser().getAddressList();
            // Clearing before addAll makes the cache mirror the latest reply instead of piling up
            // duplicates across reloads.
            cache.clear();
            cache.addAll(addresses);

            // The local list is passed, not the shared cache, so later edits to the cache do not
            // reach this call.
            owner.showAddressList(addresses);
        }
        return handled;
    }
}
