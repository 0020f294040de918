/*
 * Guards the exchange submit on the address picker. With an empty address list it shows a toast
 * asking the user to enter a delivery address; otherwise PickAddrActivity.submitExchange runs.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;
import android.widget.Toast;

class AddressCheckClickListener implements View.OnClickListener {

    final PickAddrActivity owner;

    AddressCheckClickListener(PickAddrActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        // The count comes from the list's adapter, so it reflects what is shown.
        if (owner.addressList.getCount() == 0) {
            Toast.makeText(owner.getApplicationContext(), "您还没有填写寄送地址，请立即填写。", Toast.LENGTH_SHORT).show();
        } else {
            owner.submitExchange();
        }
    }
}
