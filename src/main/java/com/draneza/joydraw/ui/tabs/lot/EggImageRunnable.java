/*
 * Shows egg_d0 when the draw result exists and has a positive exchange id. Otherwise, including a
 * null result, it shows egg_d1. It then posts the dismissal one second later.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.os.Handler;

import com.draneza.joydraw.R;

class EggImageRunnable implements Runnable {

    final EggDialog dialog;

    EggImageRunnable(EggDialog eggDialog) {
        this.dialog = eggDialog;
    }

    @Override
    public void run() {
        dialog.eggView.setImageResource(
                dialog.owner.drawResult != null && dialog.owner.drawResult.getExchangeId() > 0
                        ? R.drawable.egg_d0
                        : R.drawable.egg_d1);
        new Handler().postDelayed(new EggDismissRunnable(this), 1000);
    }
}
