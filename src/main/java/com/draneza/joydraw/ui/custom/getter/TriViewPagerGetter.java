/*
 * Fills a ViewPager with pages of three gift tiles, each showing an image, a name and a
 * remaining/total count, and cycles through them. The constructor builds every page up front from
 * the GiftInfo array, hands the list to TriViewPagerAdapter and registers this object for page
 * changes. When the gifts span several pages, an extra final page repeats the first three gifts. A
 * tick can then animate forward onto that page, and the idle-scroll callback jumps without
 * animation to page 0, which looks the same. onPageSelected and onTick share currentIndex to track
 * the page.
 */
package com.draneza.joydraw.ui.custom.getter;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.data.GiftInfo;
import com.draneza.joydraw.ui.common.TickListener;

import java.util.ArrayList;
import java.util.List;

public class TriViewPagerGetter implements ViewPager.OnPageChangeListener, TickListener {

	public static final String externalDir = Environment
			.getExternalStorageDirectory().toString();
	private ViewPager pager;
	/**
	 * Package-visible so the gift listeners can start activities from it.
	 */
	Activity activity;
	private int pagerId;
	@SuppressWarnings("rawtypes")
	private List views;
	/**
	 * Must be non-null, since its length sets itemCount at construction.
	 */
	GiftInfo[] items;
	int screenWidth;
	int itemCount;
	int pageCount;
	private final int itemsPerPage = 3;
	/**
	 * Page the pager is on, as last set by onPageSelected or onTick.
	 */
	private int currentIndex = 0;

	@Override
	public void onPageScrollStateChanged(int state) {
		// Once scrolling settles on the trailing page, jump back to the first one
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			int curpos = pager.getCurrentItem();
			if (curpos == pager.getAdapter().getCount() - 1) {
				// The jump is made without animation, so the swap from the duplicate last page to
				// the identical first page is not seen. onPageSelected then resets currentIndex to
				// 0.
				pager.setCurrentItem(0, false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
	}

	public TriViewPagerGetter(Activity activity, int pagerId, GiftInfo[] items) {
		this.activity = activity;
		this.pagerId = pagerId;
		this.items = items;
		screenWidth = (int) AppConfig.screenWidth;
		itemCount = items.length;
		views = new ArrayList();
		initViews();
	}

	@SuppressWarnings("unchecked")
	private void initViews() {
		// The activity's layout must already be set, because the pager is looked up by id here.
		pager = (ViewPager) activity.findViewById(pagerId);
		LayoutInflater inflater = activity.getLayoutInflater();
		// Each tile is a square a quarter of the screen wide, for example 270 px on a 1080 px
		// screen.
		int width = screenWidth / 4;
		int height = width;
		LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(width, height);

		int[] ids = { R.id.img_lgs1, R.id.img_lgs2, R.id.img_lgs3 };
		int[] nameIds = { R.id.tv_lgs1, R.id.tv_lgs2, R.id.tv_lgs3 };
		int[] statIds = { R.id.tv_left_num1, R.id.tv_left_num2, R.id.tv_left_num3 };

		// More than three gifts need several pages plus the wrap-around page. Three or fewer fit
		// on one page.
		if (itemCount > itemsPerPage) {
			pageCount = itemCount / itemsPerPage;
			// Pages for the gifts plus one duplicate page. For example, 7 gifts give 2 + 2 = 4
			// pages (the third page is partly wrapped, then comes the copy), and 6 gifts give 2 +
			// 1 = 3 pages.
			pageCount += (itemCount % itemsPerPage == 0 ? 1 : 2);

			for (int i = 0; i < pageCount; i++) {
				View v = inflater.inflate(R.layout.layout_image_rolling, null);
				for (int j = 0; j < itemsPerPage; j++) {
					ImageView iv = (ImageView) v.findViewById(ids[j]);
					TextView imageName = (TextView) v.findViewById(nameIds[j]);
					TextView statName = (TextView) v.findViewById(statIds[j]);
					// Selected state is set on both labels because a TextView only runs marquee
					// scrolling while it is selected.
					imageName.setSelected(true);
					statName.setSelected(true);
					iv.setLayoutParams(localLayoutParams);
					iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// The last page wraps around to the first items
					int index = j + 1 + i * itemsPerPage;
					int max = (pageCount - 1) * itemsPerPage;
					int maxCount = index > max ? max : itemCount;
					// index is 1-based. Up to max it cycles through all gifts, and past max it
					// restarts from 0, so the final page equals page 0. With 7 gifts (max 9), page
					// 2 gets gifts 6, 0 and 1, and page 3's indices 10 to 12 give gifts 0, 1 and
					// 2.
					int subIndex = (index - 1) % maxCount;
					String imageUrl = getImageUrl(subIndex);
					String name = getName(subIndex);
					int giftId = getGiftId(subIndex);
					int giftType = getGiftType(subIndex);
					int remaining = getRemaining(subIndex);
					int total = getTotal(subIndex);
					// Shows, for example, 剩余:3/10 when 3 of 10 remain.
					statName.setText("剩余:" + remaining + "/" + total);
					ImageLoader.getInstance().displayImage(imageUrl, iv);
					iv.setOnClickListener(new GiftDetailListener(this, imageUrl, name, giftType, giftId));
					imageName.setText(name);
				}
				views.add(v);
			}

		} else {
			pageCount = 1;
			for (int i = 0; i < pageCount; i++) {
				View v = inflater.inflate(R.layout.layout_image_rolling, null);
				// Only the first itemCount slots are filled, and the rest keep the layout's
				// default content. Zero gifts leave one empty page.
				for (int j = 0; j < itemCount; j++) {
					ImageView iv = (ImageView) v.findViewById(ids[j]);
					TextView imageName = (TextView) v.findViewById(nameIds[j]);
					TextView statName = (TextView) v.findViewById(statIds[j]);
					imageName.setSelected(true);
					statName.setSelected(true);
					iv.setLayoutParams(localLayoutParams);
					iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
					String imageUrl = getImageUrl(j);
					String name = getName(j);
					int giftId = getGiftId(j);
					int giftType = getGiftType(j);
					int remaining = getRemaining(j);
					int total = getTotal(j);
					statName.setText("剩余:" + remaining + "/" + total);
					ImageLoader.getInstance().displayImage(getImageUrl(j), iv);
					iv.setOnClickListener(new AltGiftDetailListener(this, imageUrl, name, giftType, giftId));
					imageName.setText(getName(j));
				}
				views.add(v);
			}

		}

		pager.setCurrentItem(0);
		pager.setPageMargin(20);
		pager.setAdapter(new TriViewPagerAdapter(this, views));
		// This setter replaces any earlier listener, so only this object receives the page
		// callbacks.
		pager.setOnPageChangeListener(this);
	}

	/**
	 * These accessors index items directly, so i must be between 0 and itemCount - 1.
	 */
	public String getImageUrl(int i) {
		return items[i].getImageUrl();
	}

	@Override
	public void onTick() {
		// Advances one page and wraps past the end. Page 0 is skipped because the last page
		// already shows its content, so with 4 pages the sequence is 1, 2, 3, then 0 becomes 1.
		currentIndex = (currentIndex + 1) % views.size();
		if (currentIndex == 0) {
			currentIndex++;
		}
		pager.setCurrentItem(currentIndex);
	}

	public String getName(int i) {
		return items[i].getName();
	}

	public int getGiftId(int i) {
		return items[i].getGiftId();
	}

	public int getRemaining(int i) {
		return items[i].getRemainCount();
	}

	public int getTotal(int i) {
		return items[i].getTotalCount();
	}

	public int getGiftType(int i) {
		return items[i].getGiftType();
	}
}
