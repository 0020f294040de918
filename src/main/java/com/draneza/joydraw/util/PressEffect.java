/*
 * Holds two float matrices of four rows by five for the pressed and released states. The pressed
 * matrix scales the first three diagonal entries to 0.8, and the released one is the identity.
 */
package com.draneza.joydraw.util;

/**
 * 按钮按下时背景变暗，松开时复原
 */
public class PressEffect {

	static final float[] pressedMatrix = { //
			0.8f, 0, 0, 0, 0, //
			0, 0.8f, 0, 0, 0, //
			0, 0, 0.8f, 0, 0, //
			0, 0, 0, 1, 0 };
	static final float[] releasedMatrix = { //
			1, 0, 0, 0, 0, //
			0, 1, 0, 0, 0, //
			0, 0, 1, 0, 0, //
			0, 0, 0, 1, 0 };

	public static void apply(android.view.View view) {
		// Replaces any touch listener the view already had.
		view.setOnTouchListener(new ColorFilterTouchListener());
	}
}
