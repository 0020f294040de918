/*
 * Checks EditText input; a failed check marks the field with an error and moves focus to it.
 */
package com.draneza.joydraw.util;

import android.widget.EditText;

/**
 * 输入校验：不通过时在输入框上显示提示并让它获得焦点
 */
public class InputValidator {

	/**
	 * Text made only of spaces counts as filled, because only an empty string fails.
	 */
	public static boolean validateNotEmpty(EditText editText, String msg) {
		return check(!editText.getText().toString().isEmpty(), editText, msg);
	}

	/**
	 * 整个输入须匹配 regex
	 */
	public static boolean validatePattern(String regex, EditText editText, String msg) {
		return check(editText.getText().toString().matches(regex), editText, msg);
	}

	private static boolean check(boolean valid, EditText editText, String msg) {
		if (!valid) {
			editText.setError(msg);
			editText.requestFocus();
		}
		return valid;
	}
}
