/*
 * Pairs an image URL with the click handler that ViewPagerGetter attaches to that image.
 */
package com.draneza.joydraw.ui.custom.getter;

import android.view.View;

public interface ClickableImageItem {
    String getImageUrl();

    View.OnClickListener getClickListener();
}
