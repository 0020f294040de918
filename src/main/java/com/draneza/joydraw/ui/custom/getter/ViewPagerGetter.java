/*
 * Turns an array of clickable images into a ViewPager of full-width pictures with a row of
 * indicator dots, and moves it one page forward on each tick. setup must run before any tick or
 * page callback: it creates the page views and dots, installs ImagePagerAdapter and registers this
 * object for page changes. Pages and dots share indexes. The pager's tag holds the currently
 * selected dot, so selectDot can clear it before lighting the next one.
 */
package com.draneza.joydraw.ui.custom.getter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.draneza.joydraw.R;
import com.draneza.joydraw.ui.common.TickListener;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerGetter extends ContextHolder implements
		ViewPager.OnPageChangeListener, TickListener {

	private ViewPager pager;
	private ArrayList dots;

	public ViewPagerGetter(Context context) {
		super(context);
	}

	/**
	 * Does nothing before setup or when there are no dots. i must be a valid dot index.
	 */
	private void selectDot(int i) {
		if (pager == null || dots == null || dots.size() == 0)
			return;

		View preSelectedDot = (View) pager.getTag();
		if (preSelectedDot != null) {
			preSelectedDot.setSelected(false);
		}

		((ImageView) dots.get(i)).setSelected(true);
		((ImageView) dots.get(i)).requestFocus();
		pager.setTag(dots.get(i));
	}

	@Override
	public void onTick() {
		// Wraps to the first page after the last one. For example, with 3 pages, moving on from
		// page 2 gives 3, which resets to 0.
		int next = pager.getCurrentItem() + 1;

		if (next >= pager.getAdapter().getCount())
			next = 0;

		pager.setCurrentItem(next, true);
	}

	public void setup(ViewPager viewPager, LinearLayout linearLayout,
			ClickableImageItem[] imageItems) {
		pager = viewPager;
		List<View> list = new ArrayList<View>();
		dots = new ArrayList();
		// Clears the container so that a repeated setup starts with only the new dots.
		linearLayout.removeAllViews();
		for (ClickableImageItem i : imageItems) {
			ImageView iw = new ImageView(context);
			iw.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			iw.setScaleType(ImageView.ScaleType.CENTER_CROP);

			ImageLoader.getInstance().displayImage(i.getImageUrl(), iw);
			list.add(iw);
			iw.setOnClickListener(i.getClickListener());

			FrameLayout fl = new FrameLayout(context);
			// Each dot sits in a FrameLayout padded 5 px on every side, which spaces out the row.
			fl.setPadding(5, 5, 5, 5);

			ImageView iv = new ImageView(context);
			iv.setImageResource(R.drawable.spot_selector_big);

			fl.addView(iv);
			linearLayout.addView(fl);
			dots.add(iv);
		}
		// Runs before the adapter is set. With no items it returns at once.
		selectDot(0);
		// A single dot, or none, is hidden but still takes up space, because INVISIBLE is used
		// rather than GONE.
		if (dots.size() <= 1) {
			linearLayout.setVisibility(View.INVISIBLE);
		} else {
			linearLayout.setVisibility(View.VISIBLE);
		}

		pager.setAdapter(new ImagePagerAdapter(list));
		pager.setOnPageChangeListener(this);
	}

	public final ViewPager getPager() {
		return pager;
	}

	@Override
	public void onPageScrollStateChanged(int position) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Ignores positions that have no dot, and single-page pagers, whose dots are hidden
		// anyway.
		if (position < dots.size() && position >= 0 && (dots.size() > 1)) {
			selectDot(position);
		}
	}

	/**
	 * Inner adapter over the page views built in setup. Each page's object is its View, appended
	 * after the pager's existing children and matched by identity.
	 */
	public class ImagePagerAdapter extends PagerAdapter {

		List views;

		public ImagePagerAdapter(List views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(((View) this.views.get(position)));
		}

		@Override
		public int getCount() {
			return views.size();
		}

		// 这个方法是获取页卡标题
		@Override
		public CharSequence getPageTitle(int position) {

			// Titles are just the position as text, for example "2".
			return "" + position;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView((View) this.views.get(position));
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

}
