/*
 * Logs the user records returned for DranezaApiDemo.searchUserInfo. onComplete keeps a
 * UserInfoSearch bean and logs the size of its user list. When the record count is not zero, it
 * logs getAccno, getAlias, getUsrid, getTime and getProbank of each UserInfo on one line. The
 * other callbacks only log.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.useinfo.UserInfo;
import com.welmenix.draneza.sdk.api.bean.useinfo.UserInfoSearch;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class UserInfoListener implements ResponseListener {
    private UserInfoSearch userInfoSearch;

    @Override
    public void onCancel() {
        Logger.d("OnCancel ---->");
    }

    @Override
    public void onComplete(ResponseBean bean) {
        Logger.d("testUserInfo 测试成功");
        if (bean instanceof UserInfoSearch) {
            userInfoSearch = (UserInfoSearch) bean;
        }
        // The list size is logged before the count is checked, so an empty list still gives a line
        // ending in "===0".
        Logger.d("userinfo size:===" + userInfoSearch.getUsers().size());
        // This check uses != 0 where the other list listeners use > 0, and the loop length still
        // comes from the list size.
        if (userInfoSearch.getRecord_count() != 0) {
            for (int i = 0; i < userInfoSearch.getUsers().size(); i++) {
                Logger.d("***" + ((UserInfo) userInfoSearch.getUsers().get(i)).getAccno()
                        + "***" + ((UserInfo) userInfoSearch.getUsers().get(i)).getAlias()
                        + "***" + ((UserInfo) userInfoSearch.getUsers().get(i)).getUsrid()
                        + "***" + ((UserInfo) userInfoSearch.getUsers().get(i)).getTime()
                        + "***" + ((UserInfo) userInfoSearch.getUsers().get(i)).getProbank());
            }
        }
    }

    @Override
    public void onError(Error e) {
        if (e instanceof ResponseError) {
            Logger.d("Error ---->" + ((ResponseError) e).getRtnmsg());
        }
    }

    @Override
    public void onException(Exception e) {
        Logger.d("Exception ---->" + e.getMessage());
    }

}
