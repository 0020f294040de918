/*
 * Logs the IC card transaction detail query: onComplete keeps the ICardTransferDetail bean, prints
 * page number and record count, and for a nonzero count prints one line per ICardTransfer with
 * time, amount, type, channel, channel info and remark.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.iccard.ICardTransfer;
import com.welmenix.draneza.sdk.api.bean.iccard.ICardTransferDetail;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

//IC卡交易明细查询监听器
class ICardTransferDetailListener implements ResponseListener {
	/**
	 * Assigned only when onComplete receives an ICardTransferDetail; the reads below use whatever
	 * the field then holds.
	 */
	private ICardTransferDetail cardTransferDetail;
	@Override
	public void onCancel() {
		Logger.d("Cancel ---->");
	}

	@Override
	public void onComplete(ResponseBean bean) {
		Logger.d("testICCardTransferDetail 测试成功");
		if (bean instanceof ICardTransferDetail) {
			cardTransferDetail = (ICardTransferDetail) bean;
		}
		Logger.d(String.valueOf(cardTransferDetail.getPageno()) + "***"
				+ cardTransferDetail.getRecunt());
		if (cardTransferDetail.getRecunt() != 0) {// 判断是否查出记录
			// Iterates by the list size rather than getRecunt, printing each returned element
			// once; every element is cast to ICardTransfer.
			for (int i = 0; i < cardTransferDetail.getCardList().size(); i++) {
				// getChnnalInfo takes the channel code parsed as an int, so getChnnal must be a
				// decimal integer string: "2" passes 2, while blank or non-numeric text throws
				// NumberFormatException out of onComplete.
				Logger.d("***"
						+ ((ICardTransfer) cardTransferDetail.getCardList().get(i)).getTrantm()
						+ "***"
						+ ((ICardTransfer) cardTransferDetail.getCardList().get(i)).getAmount()
						+ "***"
						+ ((ICardTransfer) cardTransferDetail.getCardList().get(i)).getTrntyp()
						+ "***"
						+ ((ICardTransfer) cardTransferDetail.getCardList().get(i)).getChnnal()
						+ "***"
						+ ((ICardTransfer) cardTransferDetail
								.getCardList()
								.get(i))
								.getChnnalInfo(
										Integer.parseInt(((ICardTransfer) cardTransferDetail
												.getCardList().get(i))
												.getChnnal())) + "***"
						+ ((ICardTransfer) cardTransferDetail.getCardList().get(i)).getRemark());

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
