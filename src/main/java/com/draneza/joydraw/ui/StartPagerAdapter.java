/*
 * Pager adapter that serves the start pager's pages straight from the activity's views list,
 * adding and removing the same View objects in the container.
 */
package com.draneza.joydraw.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class StartPagerAdapter  extends PagerAdapter {
    final StartPagerActivity activity;

    StartPagerAdapter(final StartPagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) activity.views.get(position));
    }

    @Override
    public int getCount() {
        return activity.views.size();
    }

    @Override
    public int getItemPosition(Object object)
    {
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the View itself as the page key, so a page matches its key only
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        container.addView((View) activity.views.get(position));
        return activity.views.get(position);
    }
}
