/*
 * Binds one PrizeItem to a row with an action button, an info button and an express-number line.
 * The button states come from the prize category, delivery type and status. The action button's
 * tag doubles as the claimable flag: only branches that allow an action store the PrizeItem there,
 * and the shared listener gets it from the tag.
 */
package com.draneza.joydraw.ui.adapter.prize;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.PrizeItem;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;

public class PrizeViewHolder extends BaseViewHolder {
	final PrizeAdapter adapter;
	TextView nameView, statusView, timeView, levelView, sequenceView;
	Button actionButton, infoButton;
	/**
	 * Indexed by status modulo 4, so status 5 shows entry 1; a negative status gives a negative
	 * index and throws.
	 */
	String[] statusLabels = { "未领取", "已领取", "已发出", "已寄出" };

	public PrizeViewHolder(PrizeAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_item_commonprize;
	}

	@Override
	public void bind(int position) {
		PrizeItem pi = adapter.getPrize(position);
		int status = pi.getStatus();
		nameView.setText(pi.getName());
		statusView.setText("奖品状态：" + statusLabels[status % 4]);
		timeView.setText("中奖时间：" + pi.getWinTime().toString());
		levelView.setText("中奖类型：" + pi.getPrizeType());

		// Rows are reused, so the buttons and the express number return to their default state
		// before the branches below adjust them.
		sequenceView.setVisibility(View.GONE);
		infoButton.setVisibility(View.INVISIBLE);
		actionButton.setEnabled(true);
		actionButton.setText("领 取");
		actionButton.setTag(null);
		infoButton.setVisibility(View.INVISIBLE);
		actionButton.setOnClickListener(adapter.listenerProvider.getListener());
		// Category 0: status 0 can be claimed, while status 1 and 3 stay untagged and are
		// disabled; status 3 also shows its express number.
		if (pi.getPrizeCategory() == 0) {
			if (status == 0) {
				actionButton.setTag(pi);
			} else if(status == 1){
				actionButton.setEnabled(false);
				actionButton.setText("已领取");
			}else if (status == 3) {
				actionButton.setEnabled(false);
				actionButton.setText("已寄出");
				// The prefix "快递单号:" is five characters, so span 0 to 5 colours the prefix light
				// and span 5 to 5 plus the number's length colours the number red; for express
				// number "SF123", 5 to 10.
				SpannableString spannableString = new SpannableString(
						"快递单号:" + pi.getExpressNo());
				spannableString.setSpan(new ForegroundColorSpan(
						getItemView().getResources().getColor(R.color.textcolor_light)), 0, 5,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				spannableString.setSpan(new ForegroundColorSpan(
						getItemView().getResources().getColor(R.color.bg_red_pink)), 5,
						(pi.getExpressNo().length() + 5),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sequenceView.setText(spannableString);
				sequenceView.setVisibility(View.VISIBLE);
			}
		}
		else if (pi.getPrizeCategory() == 1) {
			// Category 1: status 0 can be claimed and status 2 can be resent, both tagged with the
			// item; delivery type 1 at status 2 also shows the info button.
			if (pi.getDeliveryType() == 1) {
				if (status == 0) {
					actionButton.setTag(pi);
				} else if (status == 2) {
					actionButton.setEnabled(true);
					actionButton.setText("重\t发");
					actionButton.setTag(pi);
					infoButton.setVisibility(View.VISIBLE);
					infoButton.setText("充值地址");
					infoButton.setFocusable(false);
					infoButton.setFocusableInTouchMode(false);
				}
			} else {
				if (status == 0) {
					actionButton.setTag(pi);
				} else if (status == 2) {
					actionButton.setEnabled(true);
					actionButton.setText("重\t发");
					actionButton.setTag(pi);
				}
			}
		}
		// A state without a branch above claims nothing: its button is disabled and shows the status.
		if (actionButton.getTag() == null) {
			actionButton.setEnabled(false);
			// Example: category 0 with status 2 gets no tag, so the button is disabled and shows
			// statusLabels[2]; any category other than 0 or 1 always lands here.
			actionButton.setText(statusLabels[status % 4]);
		}
		// Whatever branch ran, the info button ends focusable but not focusable in touch mode.
		infoButton.setFocusable(true);
		infoButton.setFocusableInTouchMode(false);
	}

	@Override
	public void initViews() {
		nameView = (TextView) getItemView().findViewById(R.id.tv_item_cprz_name);
		statusView = (TextView) getItemView().findViewById(R.id.tv_item_cprz_status);
		timeView = (TextView) getItemView().findViewById(R.id.tv_item_cprz_time);
		levelView = (TextView) getItemView().findViewById(R.id.tv_item_cprz_level);
		sequenceView = (TextView) getItemView().findViewById(R.id.tv_item_SequenceNumber);
		infoButton = (Button) getItemView().findViewById(R.id.btn_item_info);
		actionButton = (Button) getItemView().findViewById(R.id.btn_item_cprz);
		// The info button gets the shared listener once, when views are looked up, while the
		// action button's listener is set on each bind.
		infoButton.setOnClickListener(adapter.listenerProvider.getListener());
	}
}
