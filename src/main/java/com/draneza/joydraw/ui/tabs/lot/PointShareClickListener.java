/*
 * Creates the share helper on the first click and reuses it afterwards. Each click overwrites the
 * title, description and link before showing, so these fixed texts replace any earlier values. The
 * link comes from ApiEndpoints.androidJumpUrl.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.util.ShareDialogHelper;

/**
 * Fills in and shows the share dialog for the points lottery.
 */
class PointShareClickListener implements View.OnClickListener {

    final PointActivity owner;

    PointShareClickListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onClick(View v) {
        if (owner.shareHelper == null) {
            owner.shareHelper = new ShareDialogHelper(owner);
        }
        owner.shareHelper.title = "电子银行交易积分抽奖大派送";
        owner.shareHelper.description = "通过示例个人网银或手机银行完成金融类交易，且单笔交易金额大于（含）100元可计积分，每笔交易可积1个积分，单个客户每日最多可累计3个积分，每1个积分可获抽奖机会1次。";
        owner.shareHelper.shareUrl = ApiEndpoints.androidJumpUrl;

        // The thumbnail is requested before show, on the same helper instance.
        owner.shareHelper.loadThumbnail("-");
        owner.shareHelper.show();
    }
}
