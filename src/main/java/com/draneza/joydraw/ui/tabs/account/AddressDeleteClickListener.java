/*
 * Handles a click on the address edit screen. With no logged-in user it just closes the screen.
 * Otherwise it sends a delete request for the activity's addressId and leaves the reply to
 * AddressDeleteHandler.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.address.AddressDeleteRequest;
import com.draneza.joydraw.net.http.RequestManager;

class AddressDeleteClickListener implements View.OnClickListener{
        final AddressEditActivity activity;

        AddressDeleteClickListener(AddressEditActivity activity){
            this.activity = activity;
        }

    @Override
    public void onClick(final View v) {
        UserInfo userInfo = AppSession.getInstance().getUser();
        if (userInfo == null) {
            // Without a session user there is no member id to send, so the screen is closed
            // instead.
            activity.finish();
        } else {
            // 向后台发送地址删除请求

            AddressDeleteRequest request = new AddressDeleteRequest(userInfo
                    .getUserId(), activity.addressId);

            // The handler receives both this listener and the activity, so it can act on the
            // screen when the reply arrives.
            AddressDeleteHandler callback = new AddressDeleteHandler(this, activity);

            RequestManager.getInstance().send(request, callback);
        }
    }
}
