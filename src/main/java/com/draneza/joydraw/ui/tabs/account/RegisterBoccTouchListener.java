/*
 * Consumes every touch on the WebView while RegisterBoccActivity's progress bar is visible, so the
 * page cannot be used during loading. Otherwise it returns false, and the WebView handles the
 * touch as usual.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.MotionEvent;
import android.view.View;

class RegisterBoccTouchListener implements View.OnTouchListener{
        final RegisterBoccActivity activity;

        RegisterBoccTouchListener(RegisterBoccActivity activity){
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event){
            if(activity.progressBar.getVisibility() == View.VISIBLE){
                return true;
            }
            return false;
        }
    }
