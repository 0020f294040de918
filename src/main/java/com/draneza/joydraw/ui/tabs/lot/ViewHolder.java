/*
 * Holds the name, phone, zip, detail and checkbox views of one address row together with its
 * AddrListAdapter.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.widget.CheckBox;
import android.widget.TextView;

public class ViewHolder
{
    final AddrListAdapter adapter;

    public ViewHolder(AddrListAdapter adapter)
    {
        this.adapter = adapter;
    }

    TextView nameText;
    CheckBox selectBox;
    TextView phoneText;
    TextView zipText;
    TextView detailText;
}
