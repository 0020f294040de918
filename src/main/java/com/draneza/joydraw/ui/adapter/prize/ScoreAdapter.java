/*
 * Typed list adapter for ScoreRecord rows. Both item accessors cast the base adapter's item
 * through getScore, and each row holder is built with this adapter.
 */
package com.draneza.joydraw.ui.adapter.prize;

import com.draneza.joydraw.data.score.ScoreRecord;
import com.draneza.joydraw.ui.custom.list.BaseListAdapter;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;
import com.draneza.joydraw.ui.custom.list.JsonParsable;

public class ScoreAdapter extends BaseListAdapter {
	public ScoreRecord getScore(int index) {
		return (ScoreRecord) super.getItemAt(index);
	}

	@Override
	public Object getItem(int position) {
		return getScore(position);
	}

	@Override
	public JsonParsable getItemAt(int position) {
		return getScore(position);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		return new ScoreViewHolder(this);
	}
}
