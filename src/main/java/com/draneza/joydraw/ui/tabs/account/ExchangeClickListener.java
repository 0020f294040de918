/*
 * Handles clicks on prize-list item buttons in ExchangeListActivity: one button opens a fixed web
 * page, the other claims the prize held in the view's tag. cardMode, set at construction, picks
 * which exchange request is sent, and PrizeRequestCallback and PrizeDialogListener read it later
 * to choose the list to refresh and where the dialog leads. A successful claim ends in
 * showConfirmDialog, which PrizeRequestCallback calls.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.AlertDialog;
import android.view.View;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.PrizeItem;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.api.ApiRequest;
import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.exchange.GiftExchangeRequest;
import com.draneza.joydraw.net.exchange.WyGiftExchangeRequest;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.util.AppUtils;

class ExchangeClickListener implements View.OnClickListener {

    final ExchangeListActivity activity;
    /**
     * true selects WyGiftExchangeRequest and exchangeYList; false selects GiftExchangeRequest and
     * exchangeXList.
     */
    boolean cardMode;

    public ExchangeClickListener(ExchangeListActivity ownerActivity, boolean isCardMode) {
        activity = ownerActivity;
        cardMode = isCardMode;
    }

    /**
     * Both buttons share one PrizeDialogListener, which tells them apart by its which argument;
     * only the positive button navigates.
     */
    final void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.hint_smssend);
        builder.setTitle("提示");
        PrizeDialogListener l = new PrizeDialogListener(this);
        builder.setPositiveButton("我要抽奖", l);
        builder.setNegativeButton("继续领奖", l);
        builder.show();
    }

    private void drawPrize(long prizeId, PrizeItem item) {
        UserInfo userInfo = AppSession.getInstance().getUser();
        // Without a session user nothing is sent and no feedback is shown.
        if (userInfo == null)
            return;
        ApiRequest request;
        if (!cardMode) {
            request = new GiftExchangeRequest(userInfo.getUserId(), null, prizeId);
        } else {
            request = new WyGiftExchangeRequest(userInfo.getUserId(), null, prizeId, false);
        }
        // The callback keeps item so its failure message can depend on the prize type.
        BaseResponseCallback callback = new PrizeRequestCallback(this, activity, item);
        RequestManager.getInstance().send(request, callback);
    }

    @Override
    public void onClick(View view) {
        // The tag must hold a PrizeItem; it is read before the switch, though only the claim
        // button uses it.
        PrizeItem info = (PrizeItem) view.getTag();
        switch (view.getId()) {
            case R.id.btn_item_info:
                // Opens a fixed external page, the same for every item.
                AppUtils.openUrl("http://mms.99wuxian.com/b2bStdTopupWeb/topupValidatCodeAction.do", activity);
                break;

            case R.id.btn_item_cprz:
                long prizeId = info.getPrizeId();
                // type 1 prizes are exchanged directly, others need a pick-up address
                if (info.getType() == 1) {
                    drawPrize(prizeId, info);
                } else {
                    // Other types go to the address picker with the prize's id, name, detail and
                    // the same cardMode, so no request is sent from here.
                    Navigator.openPickAddr(activity, prizeId, info.getName(), info.getDetail(), cardMode);
                }
                break;

            default:
                break;
        }
    }
}
