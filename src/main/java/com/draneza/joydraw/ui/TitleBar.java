/*
 * Sets up an activity's action bar with the custom layout_title view, then sets that view's title
 * text, images, click handlers, visibility and right-side views by id. attachTo is the usual entry
 * point: it sets the content view, builds the bar, installs a back button that finishes the
 * activity, and writes the title. Most setters look the view up under the custom view and log
 * instead of throwing when the lookup or cast fails, so a wrong id only produces a log line.
 */
package com.draneza.joydraw.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.util.AppUtils;

public class TitleBar {
    final String tag = getClass().getSimpleName();

    /**
     * Package-private so BackClickListener can finish this activity; it is null when the bar is
     * built with no activity.
     */
    Activity activity;
    private ActionBar actionBar;

    public TitleBar(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            this.actionBar = activity.getActionBar();
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, which
            // turns off other default flags such as the standard title.
            this.actionBar.setCustomView(R.layout.layout_title);
            this.actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        }
    }

    /**
     * Builds a 52 by 26 dp button on the btn_yellow background with 12 sp black text and no
     * padding; the dp sizes are converted to pixels through AppUtils.dpToPx.
     */
    public static Button createButton(final Context context, String txt) {
        Button rightbtn = new Button(context);
        rightbtn.setBackgroundResource(R.drawable.btn_yellow);
        rightbtn.setTextColor(context.getResources().getColor(android.R.color.black));
        rightbtn.setText(txt);
        rightbtn.setPadding(0, 0, 0, 0);
        rightbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rightbtn.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dpToPx(context, 52.0F),
                AppUtils.dpToPx(context, 26.0F)));

        return rightbtn;
    }

    public static TitleBar attachTo(Activity activity, int contentViewId, String title) {
        TitleBar titleBar = null;
        if (activity != null) {
            // A contentViewId of 0 leaves the current content view untouched.
            if (contentViewId != 0)
                activity.setContentView(contentViewId);
            titleBar = new TitleBar(activity);
            titleBar.setupBackButton();
            titleBar.setText(R.id.title_midtext, title);
        }
        // Returns null when activity is null.
        return titleBar;
    }

    public void setupBackButton() {
        setImageResource(R.id.title_leftimg, R.drawable.btn_back);
        setViewVisible(R.id.title_leftimg, true);
        setClickListener(R.id.title_leftimg, new BackClickListener(this));
    }

    public void setImageResource(int viewId, int resId) {
        try {
            ImageView titleView = (ImageView) actionBar.getCustomView()
                    .findViewById(viewId);
            titleView.setImageResource(resId);
            // Only a positive resId makes the view visible; a resId of 0 leaves its visibility
            // unchanged.
            if (resId > 0) {
                titleView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(tag, "titleView exception");
        }
    }

    public void setClickListener(int viewId, View.OnClickListener listener) {
        try {
            View titleView = actionBar.getCustomView()
                    .findViewById(viewId);
            titleView.setOnClickListener(listener);
            // A non-null listener also shows the view; passing null clears the listener without
            // hiding the view.
            if (listener != null) {
                titleView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(tag, "titleView exception");
        }
    }

    public void setText(int textviewId, String title) {
        try {
            TextView titleView = (TextView) actionBar.getCustomView()
                    .findViewById(
                            textviewId);
            titleView.setText(title);
        } catch (Exception e) {
            Log.e(tag, "titleView exception");
        }
    }

    public void setViewVisible(int viewId, boolean isVisible) {
        try {
            View titleView = actionBar.getCustomView().findViewById(viewId);
            // Hidden views use INVISIBLE, so they keep their layout space.
            titleView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            Log.e(tag, "titleView exception");
        }
    }

    public void addRightView(View rightview) {
        try {
            ViewGroup titleGroup = (ViewGroup) actionBar.getCustomView()
                    .findViewById(
                            R.id.layout_title_right);
            titleGroup.addView(rightview);
        } catch (Exception e) {
            Log.e(tag, "titleView exception");
        }
    }

    /**
     * Changes only clickability; the image and its listener stay in place.
     */
    public void disableLeftClick() {
        ((ImageView) (actionBar.getCustomView().findViewById(R.id.title_leftimg))).setClickable(false);
    }

    public void enableLeftClick() {
        ((ImageView) (actionBar.getCustomView().findViewById(R.id.title_leftimg))).setClickable(true);
    }
}
