/*
 * Page callback for the exchange-record list. For page pageNo it sends a WyGiftExchangePageRequest
 * for the current member with a page size of 10. The list's own callback receives the reply.
 */
package com.draneza.joydraw.ui.tabs.lot;

import com.draneza.joydraw.net.exchange.WyGiftExchangePageRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;
import com.draneza.joydraw.ui.custom.list.OnGetPageListener;

/**
 * Loads a page of exchange records for the current user.
 */
class PageLoadListener implements OnGetPageListener {

    final PointActivity owner;

    PageLoadListener(PointActivity context) {
        this.owner = context;
    }

    @Override
    public void onPageLoad(ListViewCallback callback, int pageNo) {
        // With no current user nothing is sent, so the list callback is never invoked for that
        // page.
        if (owner.currentUser != null) {
            WyGiftExchangePageRequest request = new WyGiftExchangePageRequest(
                    owner.currentUser.getMemberId(),
                    pageNo,
                    10);
            RequestManager.getInstance().send(request, callback);
        }
    }
}
