/*
 * Opens the share dialog for a LottActivity, filling it with the activity's name, start date and
 * description image before showing it.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;

import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.util.ShareDialogHelper;

class ShareClickListener implements View.OnClickListener
{

    final LottActivity owner;

    ShareClickListener(LottActivity owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        if (owner.shareHelper == null)
        {
            // Created on the first click and kept on the activity; later clicks reuse it and
            // overwrite its fields.
            owner.shareHelper = new ShareDialogHelper(owner);
        }
        owner.shareHelper.title = owner.actName;
        owner.shareHelper.description = owner.actStartDate;
        owner.shareHelper.shareUrl = ApiEndpoints.androidJumpUrl;
        owner.shareHelper.loadThumbnail(ApiEndpoints.htmlBaseUrl + owner.actDesc);
        owner.shareHelper.show();
    }
}
