/*
 * Login callback that opens either LottActivity or PointActivity for an activity id and name;
 * errors and failures do nothing.
 */
package com.draneza.joydraw.ui;

import android.app.Activity;
import android.content.Intent;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.ui.tabs.lot.LottActivity;
import com.draneza.joydraw.ui.tabs.lot.PointActivity;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

class OpenActivityCallback  implements ResponseCallback {
    private final Activity activity;
    private final int actId;
    private final String actName;

    OpenActivityCallback(final Activity activity, final int actId, final String actName){
        this.activity=activity;
        this.actId=actId;
        this.actName=actName;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        Intent intent=new Intent();
        // A positive actId opens LottActivity, while zero or a negative value opens PointActivity;
        // for example, actId 12 goes to LottActivity and 0 goes to PointActivity.
        intent.setClass(activity, actId > 0 ? LottActivity.class : PointActivity.class);
        // Both screens receive the same id and name extras, so PointActivity still gets the
        // non-positive id.
        intent.putExtra("extras_actid", actId);
        intent.putExtra("extras_actname", actName);
        activity.startActivity(intent);
    }

    @Override
    public void onError(Error errorBean) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
