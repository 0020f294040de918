/*
 * Result dialog for a draw, with a message, a sub-message and two buttons. The button labels and
 * the title image depend on whether a prize was won. Texts are stored in fields and copied onto
 * the views only in onCreate, so messages must be set before the dialog is first shown. A positive
 * label set afterwards is applied to the button directly. Listeners are read when a button is
 * clicked; each button calls its listener if one is set and otherwise dismisses the dialog.
 */
package com.draneza.joydraw.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.joydraw.R;

/**
 * 抽奖对话框
 */
public class LotteryDialog extends Dialog implements View.OnClickListener {
    Context context;
    String title;
    String message;
    String subMessage;
    Button negativeButton;
    Button positiveButton;
    String positiveText;
    /**
     * Chooses the label set and the title image in onCreate.
     */
    private boolean prizeWon;

    public LotteryDialog(Context context, boolean prizeWon) {
        super(context);
        initDefaults(context);
        this.prizeWon = prizeWon;
    }

    private void initDefaults(Context context) {
        this.context = context;
        this.title = "提示";
        this.message = "对不起";
    }

    /**
     * Null means the matching button just dismisses the dialog.
     */
    private DialogActionListener positiveListener;
    private DialogActionListener negativeListener;

    public void setTitleText(String titleName) {
        title = titleName;
    }

    /**
     * Text set before the dialog is first shown replaces the default label in onCreate.
     */
    public void setPositiveButton(String message, DialogActionListener listener) {
        // A null message keeps the current label but still replaces the listener. So calling with
        // null and null makes the positive button dismiss again.
        if (message != null) {
            positiveText = message;
            if (positiveButton != null) {
                positiveButton.setText(message);
            }
        }
        positiveListener = listener;
    }

    public void setMessages(String subMessage, String message) {
        this.subMessage = subMessage;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // Both buttons route here by view id; clicks from other views are ignored.
        switch (v.getId()) {
            case R.id.btn_mdialog_neg:
                if (negativeListener != null) {
                    negativeListener.onButtonClick(this);
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_mdialog_pos:
                if (positiveListener != null) {
                    positiveListener.onButtonClick(this);
                } else {
                    dismiss();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.mydialog);

        ImageView titleView = (ImageView) findViewById(R.id.tv_dialog_title);
        TextView messageView = (TextView) findViewById(R.id.tv_dialog_msg);
        TextView subMessageView = (TextView) findViewById(R.id.tv_dialog_msg0);
        negativeButton = (Button) findViewById(R.id.btn_mdialog_neg);
        positiveButton = (Button) findViewById(R.id.btn_mdialog_pos);
        messageView.setText(message);
        subMessageView.setText(subMessage);
        // Only the no-prize case swaps the title image. Both cases give the negative button the
        // same label and differ only in the positive label.
        if(!prizeWon){
            titleView.setImageResource(R.drawable.bg_dialog2);
        	negativeButton.setText("继续抽奖");
        	positiveButton.setText("返回首页");
            negativeButton.setOnClickListener(this);
            positiveButton.setOnClickListener(this);
        }else{
        	negativeButton.setText("继续抽奖");
        	positiveButton.setText("我去领奖");
            negativeButton.setOnClickListener(this);
            positiveButton.setOnClickListener(this);
        }
        // Applied last so that a label given to setPositiveButton before creation overrides the
        // default chosen above.
        if (positiveText != null) {
            positiveButton.setText(positiveText);
        }
        
    }
}
