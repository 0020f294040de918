package com.draneza.joydraw.ui.tabs.lot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.util.AppUtils;

/**
 * Egg covers for the cover flow. The count is huge so the flow seems endless; position % the
 * number of covers picks the image. CoverFlow casts every child to ImageView.
 */
class CoverAdapter extends BaseAdapter {

    final LottActivity owner;
    private final int[] covers = { R.drawable.egg_b3 };

    CoverAdapter(LottActivity context) {
        this.owner = context;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        return covers[position % covers.length];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(owner);
        image.setImageResource(covers[position % covers.length]);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new Gallery.LayoutParams(AppUtils.dpToPx(owner, 110), AppUtils.dpToPx(owner, 130)));
        return image;
    }
}
