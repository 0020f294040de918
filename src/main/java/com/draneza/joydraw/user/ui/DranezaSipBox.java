package com.draneza.joydraw.user.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Password box of the bank login. getText() gives the typed password.
 */
public class DranezaSipBox extends EditText {

	public DranezaSipBox(Context context) {
		this(context, null);
	}

	public DranezaSipBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
}
