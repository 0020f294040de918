/*
 * Egg dialog for LottActivity: untitled, transparent, not cancelable, holding one ImageView. At
 * build time the view is loaded with the frame animation. When the dialog shows, the animation
 * starts, and EggImageRunnable is posted to run just before the frames end. That runnable swaps in
 * the result image and later dismisses the dialog and opens the result dialog.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draneza.joydraw.R;

/**
 * Dialog that plays the egg animation while a draw result is revealed.
 */
class EggDialog extends Dialog implements DialogInterface.OnShowListener {

    final LottActivity owner;

    /**
     * Package-visible so EggImageRunnable can swap the image.
     */
    ImageView eggView;

    private AnimationDrawable animation;
    private Context context;

    public EggDialog(LottActivity parent, Context ctx) {
        super(ctx);
        this.owner = parent;
        initialize(ctx);
    }

    private void initialize(Context ctx) {
        this.context = ctx;
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        LinearLayout frame = new LinearLayout(ctx);

        eggView = new ImageView(context);
        eggView.setImageResource(R.drawable.egg_b3);
        eggView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        frame.addView(eggView);

        setContentView(frame);

        setOnShowListener(this);
        setCancelable(false);

        // Replaces the egg_b3 image set just above with the animation.
        refreshFrame();
    }

    public void refreshFrame() {
        // animation is captured only on the first call; later calls keep that first reference.
        eggView.setImageResource(R.anim.anim_egg2);
        if (animation == null) {
            animation = (AnimationDrawable) eggView.getDrawable();
        }
    }

    public void runAfterAnimation(AnimationDrawable anim, Runnable action) {
        int total = 0;
        for (int i = 0; i < anim.getNumberOfFrames(); ++i) {
            total += anim.getDuration(i);
        }
        // The delay is the sum of the frame durations minus 100 ms. For example, 10 frames of 80
        // ms give 700 ms, so the action runs just before the last frame ends. The new Handler
        // binds to the calling thread's looper, which is the UI thread when called from onShow.
        new Handler().postDelayed(action, total - 100);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        animation.start();
        runAfterAnimation(animation, new EggImageRunnable(this));
    }
}
