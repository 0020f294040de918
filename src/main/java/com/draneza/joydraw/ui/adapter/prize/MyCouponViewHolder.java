/*
 * Binds one ExchangeItem to a coupon row with a send button. bind sets every text and the button's
 * enabled state, text, tag and listener on each call, so a reused row carries nothing from its
 * previous item.
 */
package com.draneza.joydraw.ui.adapter.prize;

import android.widget.Button;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.score.ExchangeItem;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;

public class MyCouponViewHolder extends BaseViewHolder {
	final MyCouponAdapter adapter;
	TextView nameView, statusView, timeView, levelView;
	Button sendButton;

	public MyCouponViewHolder(MyCouponAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_item_mycouponnew;
	}

	@Override
	public void bind(int position) {
		ExchangeItem mc = adapter.getCoupon(position);
		nameView.setText(mc.getGiftName());
		// Only exchange status 1 counts as claimed; any other value shows the unclaimed text and
		// leaves the send button enabled.
		statusView.setText("礼券状态："
				+ (mc.getExchangeStatus() == 1 ? "已领取" : "未领取"));
		timeView.setText("到期时间：" + mc.getAvailableTime());
		levelView.setText("礼券内容：" + mc.getGiftContent());
		boolean used = (mc.getExchangeStatus() == 1);
		sendButton.setEnabled(!used);
		sendButton.setText(used ? "已领取" : "发送礼券");
		// The exchange id in the tag lets the one listener from the adapter's listenerProvider
		// tell which coupon's button was clicked.
		sendButton.setTag(mc.getExchangeId());
		sendButton.setOnClickListener(adapter.listenerProvider.getListener());
	}

	@Override
	public void initViews() {
		nameView = (TextView) getItemView().findViewById(R.id.tv_item_mc_name);
		statusView = (TextView) getItemView().findViewById(R.id.tv_item_mc_status);
		timeView = (TextView) getItemView().findViewById(R.id.tv_item_mc_time);
		levelView = (TextView) getItemView().findViewById(R.id.tv_item_mc_level);
		sendButton = (Button) getItemView().findViewById(R.id.btn_item_mc);
	}
}
