/*
 * Each onLoadContent looks up layout_reco_new and layout_reco_rec and sends
 * RecAndNewestActRequest, passing both layouts to a GiftHomeView that handles the reply.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.widget.LinearLayout;

import com.draneza.joydraw.R;
import com.draneza.joydraw.c.gift.GiftHomeView;
import com.draneza.joydraw.c.gift.RecAndNewestActRequest;
import com.draneza.joydraw.net.http.RequestManager;

public class FuncRecoFrag
extends ContentFuncAbsFragment
{
	private LinearLayout newLayout;
	private LinearLayout recLayout;
	
	public int getLayoutId()
	{
		return R.layout.func_reco;
	}
	
	public void onLoadContent()
	{
		// Nothing is cached, so every call issues a new request.
		newLayout=(LinearLayout)rootView.findViewById(R.id.layout_reco_new);
		recLayout=(LinearLayout)rootView.findViewById(R.id.layout_reco_rec);
		RecAndNewestActRequest rec=new RecAndNewestActRequest();
		RequestManager.getInstance().send(rec,new GiftHomeView(getActivity(),newLayout,recLayout,false));
	}
}
