/*
 * Tints a view's background while it is pressed: touch-down applies PressEffect's pressed colour
 * matrix as a filter, touch-up the released one, and each time the same drawable is set back as
 * the background.
 */
package com.draneza.joydraw.util;

import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;

class ColorFilterTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {


        if(event.getAction() == MotionEvent.ACTION_DOWN){
            v.getBackground().setColorFilter(new ColorMatrixColorFilter(PressEffect.pressedMatrix));
            v.setBackgroundDrawable(v.getBackground());
        }
        if(event.getAction() == MotionEvent.ACTION_UP){
            v.getBackground().setColorFilter(new ColorMatrixColorFilter(PressEffect.releasedMatrix));
            v.setBackgroundDrawable(v.getBackground());
        }
		// Returns false so the view's own touch and click handling still run.
		return false;
	}

}
