/*
 * Shows the lottery tab's home content in a pull-to-refresh layout. initView renders the menu data
 * cached in AppSession through a GiftHomeView, or requests recommended and newest activities when
 * nothing is cached. GiftHomeView is also the listener for that request, so it both receives and
 * displays the result. Pulling to refresh repeats the same request.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.c.gift.GiftHomeView;
import com.draneza.joydraw.c.gift.RecAndNewestActRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.ContentAbstractFragment;

import org.json.JSONArray;

public class TabFragLott extends ContentAbstractFragment implements SwipeRefreshLayout.OnRefreshListener
{
    private SwipeRefreshLayout refreshLayout;
    private GiftHomeView lottAdapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_tabs_lott;
    }

    @Override
    public void initView()
    {
        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.srlayout_frag);
        refreshLayout.setOnRefreshListener(this);
        ((RadioButton)rootView.findViewById(R.id.radio_bt2)).setOnClickListener(new HelpClickListener(this));
        LinearLayout adParent = (LinearLayout)rootView.findViewById(R.id.layout_frag_lott);
        JSONArray menuList = AppSession.getInstance().getMenuData();
        lottAdapter = new GiftHomeView(this.getActivity(), null, adParent, true);
        // Cached menu data is shown without any network request.
        if (menuList != null)
        {
            lottAdapter.showItems(menuList, adParent);
        }
        else
        {
            loadData();
        }
    }

    public void loadData()
    {
        RecAndNewestActRequest req = new RecAndNewestActRequest();
        RequestManager.getInstance().execute(req, lottAdapter);
    }

    @Override
    public void onRefresh()
    {
        // The refresh spinner is hidden at once, before the request completes.
        refreshLayout.setRefreshing(false);
        loadData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        ((RadioGroup)rootView.findViewById(R.id.radiogroup_bitop)).check(R.id.radio_bt1);
    }
}
