/*
 * Each constant pairs a list-item class with its adapter class. ListViewCallback calls newAdapter
 * once per list and newItem once per JSON row. The two EXCHANGE constants share PrizeItem and
 * PrizeAdapter and differ only in identity.
 */
package com.draneza.joydraw.ui.custom.list;

import com.draneza.joydraw.data.PrizeItem;
import com.draneza.joydraw.data.score.ExchangeItem;
import com.draneza.joydraw.data.score.GiftRecord;
import com.draneza.joydraw.data.score.ScoreRecord;
import com.draneza.joydraw.ui.adapter.prize.HotCouponAdapter;
import com.draneza.joydraw.ui.adapter.prize.MyCouponAdapter;
import com.draneza.joydraw.ui.adapter.prize.PrizeAdapter;
import com.draneza.joydraw.ui.adapter.prize.ScoreAdapter;

/**
 * 列表种类：决定列表项的类和适配器
 */
public enum ListType {
	COUPON(GiftRecord.class, HotCouponAdapter.class),
	MYCOUPON(ExchangeItem.class, MyCouponAdapter.class),
	SCORE(ScoreRecord.class, ScoreAdapter.class),
	EXCHANGE_X(PrizeItem.class, PrizeAdapter.class),
	EXCHANGE_Y(PrizeItem.class, PrizeAdapter.class);

	private final Class itemClass;
	private final Class adapterClass;

	ListType(Class itemClass, Class adapterClass) {
		this.itemClass = itemClass;
		this.adapterClass = adapterClass;
	}

	JsonParsable newItem() {
		return (JsonParsable) newInstance(itemClass);
	}

	BaseListAdapter newAdapter() {
		return (BaseListAdapter) newInstance(adapterClass);
	}

	/**
	 * Reflection needs an accessible no-arg constructor. Any failure becomes an
	 * IllegalStateException, thrown when the list is built or when a row is parsed.
	 */
	private static Object newInstance(Class c) {
		try {
			return c.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
