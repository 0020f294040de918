/*
 * Updates the start pager's indicator dots when a page is selected. The selected page's dot is
 * drawn with point_big2 and every other dot with point_big1; scroll events are ignored.
 */
package com.draneza.joydraw.ui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.draneza.joydraw.R;

class PageIndicatorListener  implements ViewPager.OnPageChangeListener {
    final StartPagerActivity activity;

    PageIndicatorListener(final StartPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The loop runs over imageIds but indexes indicators, so indicators must hold at least as
        // many ImageView entries as there are image ids.
        for (int i = 0; i < activity.imageIds.length; i++)
        {
            if(position == i)
            {
                ((ImageView) activity.indicators.get(i)).setImageResource(R.drawable.point_big2);
            }
            else
            {
                ((ImageView) activity.indicators.get(i)).setImageResource(R.drawable.point_big1);
            }
        }
    }
}
