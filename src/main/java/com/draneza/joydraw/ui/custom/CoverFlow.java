/*
 * Gallery subclass that gives each child ImageView a static matrix transform, based on how far its
 * center sits from the gallery's center. The transform combines a rotation about Z with a push
 * along the camera's Z axis. onSizeChanged caches the center, getChildStaticTransformation turns
 * each child's offset into an angle, and applyTransformation builds the matrix from it. A custom
 * drawing order and a fling override that moves one item per gesture complete the effect.
 */
package com.draneza.joydraw.ui.custom;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class CoverFlow extends Gallery {
	private Camera camera = new Camera();
	private int maxRotationAngle = 30;
	/**
	 * Base depth offset, used only for children whose angle is below maxRotationAngle.
	 */
	private int maxZoom = -45;
	/**
	 * Horizontal center of the padded content area. It is refreshed in onSizeChanged and compared
	 * with each child's center.
	 */
	private int centerX;

	public CoverFlow(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);

	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
	}

	private static int getViewCenterX(View child) {
		int width = child.getWidth();
		int left = child.getLeft();
		return left + width / 2;
	}
	
	private void applyTransformation(ImageView child, Transformation t,
			int rotationAngle) {
		camera.save();
		final Matrix imageMatrix = t.getMatrix();
		final int maxHeight = child.getMeasuredHeight();
		final int maxWidth = child.getMeasuredWidth();
		final int angle = Math.abs(rotationAngle);
		// Every child is pushed back 100 units. Children under the maximum angle also get maxZoom
		// + angle * 5.5: with the defaults, angle 0 adds -45 (total 55) and angle 10 adds 10
		// (total 110).
		camera.translate(0, 0, 100.0f);
		if (angle < maxRotationAngle) {
			float zoom = (float) (maxZoom + angle * 5.5);
			camera.translate(0, 0, zoom);
		}

		// Only half the angle is applied, as an in-plane Z rotation with integer division: 15
		// becomes 7.
		camera.rotateZ(rotationAngle / 2);
		camera.getMatrix(imageMatrix);

		// Translating by half the measured size before and after makes the camera transform act
		// about the child's center instead of its top-left corner.
		imageMatrix.preTranslate(-(maxWidth / 2), -(maxHeight / 2));
		imageMatrix.postTranslate((maxWidth / 2), (maxHeight / 2));
		camera.restore();
	}
	
	private boolean isSwipeRight(MotionEvent e1, MotionEvent e2) {
		boolean isSwipeRight = false;
		if (e1 != null && e2 != null && e2.getX() > e1.getX()) {
			isSwipeRight = true;
		}
		return isSwipeRight;
	}

	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	// Draws the later half in reverse so the middle child ends up on top.
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// For childCount 5, limit is 7. So i 0 and 1 stay 0 and 1, while i 2, 3 and 4 map to 4, 3
		// and 2, and index 2 is drawn last.
		if (i >= childCount / 2) {
			final int limit = childCount / 2 + childCount;
			return limit - i - 1;
		}
		return i;
	}

	
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = getViewCenterX(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenter == centerX) {
			applyTransformation((ImageView) child, t, 0);
		} else {
			// The angle scales with the offset in child widths. A child one full width left of
			// center gets +maxRotationAngle and half a width gets half of it; larger offsets are
			// clamped to ±maxRotationAngle.
			rotationAngle = (int) (((float) (centerX - childCenter) / childWidth) * maxRotationAngle);
			if (Math.abs(rotationAngle) > maxRotationAngle) {
				rotationAngle = (rotationAngle < 0) ? -maxRotationAngle
						: maxRotationAngle;
			}
			applyTransformation((ImageView) child, t, rotationAngle);
		}

		return true;
	}

	public int getMaxRotationAngle() {
		return maxRotationAngle;
	}

	public int getMaxZoom() {
		return maxZoom;
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Two null events with a positive velocity count as a right-arrow step. Otherwise a
		// rightward finger movement sends DPAD_LEFT and anything else sends DPAD_RIGHT, so each
		// fling moves exactly one position whatever its speed.
		if (e1 == null && e2 == null && velocityX > 0) {
			onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
		} else {
			if (isSwipeRight(e1, e2)) {
				onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			} else {
				onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			}
		}
		return true;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The view's new width and padding are already set when this runs, so the cached center
		// matches the new size.
		centerX = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}
	
}
