package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;
import android.widget.AdapterView;

import com.draneza.joydraw.util.AppUtils;

class StatusItemClickListener implements AdapterView.OnItemClickListener {

    final LottActivity owner;

    StatusItemClickListener(LottActivity context) {
        this.owner = context;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // actStatus holds the activity status from the server. A value of 0 blocks every draw
        // before the remaining chances are checked.
        if (owner.actStatus == 0) {
            AppUtils.showToast(owner, "对不起，系统升级中，该活动暂停抽奖！");
            return;
        }
        if (owner.remainingChances > 0) {
            owner.startDraw();
        } else {
            AppUtils.showToast(owner, "您的抽奖机会已用光！");
        }
    }
}
