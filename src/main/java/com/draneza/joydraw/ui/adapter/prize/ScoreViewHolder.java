/*
 * Binds one ScoreRecord to a row that shows its total, remaining and import time, then picks one
 * of three states from its expiry time and remaining points: expired, usable with an action
 * button, or neither.
 */
package com.draneza.joydraw.ui.adapter.prize;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.score.ScoreRecord;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;

import java.text.ParseException;
import java.util.Date;

public class ScoreViewHolder extends BaseViewHolder {
	final ScoreAdapter adapter;
	TextView totalView, leftView, timeView, statusView;
	Button actionButton;

	public ScoreViewHolder(ScoreAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_score;
	}

	@Override
	public void bind(int position) {
		ScoreRecord sr = adapter.getScore(position);
		// Remaining points are the total minus those used; 100 total with 30 used shows 70.
		int left = sr.getScoreNum() - (sr.getScoreUsed());
		totalView.setText("积分总数:" + sr.getScoreNum());
		leftView.setText("积分剩余:" + left);
		timeView.setText("导入时间：" + sr.getScoreTime());
		Date date = null;
		try {
			// If the expiry text is not in "yyyy-MM-dd HH:mm:ss" form, the stack trace is printed
			// and date stays null, so the record is treated as not expired.
			date = org.apache.commons.lang3.time.DateUtils.parseDate(sr.getUsefulTime(), "yyyy-MM-dd HH:mm:ss");
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Expiry is checked first, so an expired record with 70 points left still hides the
		// button; an expiry time in the future falls through to the points check.
		if (date != null && ((date.getTime()) < System.currentTimeMillis())) {
			statusView.setText("已过期");
			statusView.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.GONE);
		} else if (left > 0) {
			// A new listener is attached on each bind, so a reused row's button acts for the
			// record now bound; with zero or negative remaining points, both views are hidden
			// instead.
			actionButton.setOnClickListener(new ScoreRuleClickListener(this));
			actionButton.setVisibility(View.VISIBLE);
			statusView.setVisibility(View.GONE);
		}else{
			statusView.setVisibility(View.GONE);
			actionButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void initViews() {
		totalView = (TextView) getItemView().findViewById(R.id.tv_scoretotal);
		leftView = (TextView) getItemView().findViewById(R.id.tv_scoreleft);
		timeView = (TextView) getItemView().findViewById(R.id.tv_score_time);
		statusView = (TextView) getItemView().findViewById(R.id.tv_score_rb);
		actionButton = (Button) getItemView().findViewById(R.id.btn_score_rb);
	}
}
