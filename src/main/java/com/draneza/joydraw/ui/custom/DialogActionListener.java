/*
 * Callback run when a dialog button is pressed; it receives that dialog.
 */
package com.draneza.joydraw.ui.custom;

import android.app.Dialog;

public interface DialogActionListener {
    abstract void onButtonClick(Dialog dialog);
}
