/*
 * ViewGroup that flows its children left to right inside a margin, in rows of a fixed 40dp height.
 * It wraps to a new row when a child would pass the usable width, and it outlines itself in grey.
 * onMeasure measures each child and adds up row heights into heightSum, which getHeightSum
 * exposes. onLayout repeats the same wrap test to place the children, offset by the margin.
 */
package com.draneza.joydraw.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.draneza.joydraw.R;
import com.draneza.joydraw.util.AppUtils;

/**
 * 标签
 * 
 */
public class JackMultiLineLayout extends ViewGroup {
	private Context context;
	/**
	 * Inset applied on the left and top when placing children. isOverflow subtracts it twice from
	 * the width.
	 */
	private final int margin = (int) getResources().getDimension(R.dimen.common_margin);

	private int heightSum;

	public JackMultiLineLayout(Context pContext) {
		super(pContext);
		setContext(pContext);
	}

	public JackMultiLineLayout(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
		setContext(pContext);
	}

	public JackMultiLineLayout(Context pContext, AttributeSet pAttrs, int pDefStyle) {
		super(pContext, pAttrs, pDefStyle);
		setContext(pContext);
	}

	private void setContext(Context pContext) {
		context = pContext;
	}

	private int getFixedChildviewHeight() {
		return AppUtils.dpToPx(context, 40.0F);
	}

	// 检查是否放得下
	public boolean isOverflow(int usedWidth, int parentWidth) {
		boolean isOverflow = false;
		// For example, with parentWidth 300 and margin 10 the usable width is 280, so usedWidth
		// 281 overflows and 280 still fits.
		if (usedWidth > ((parentWidth) - (margin * 2))) {
			isOverflow = true;
		}
		return isOverflow;
	}

	/**
	 * Draws a grey border around the layout, then the children.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		Paint curPaint = new Paint();
		curPaint.setColor(getResources().getColor(R.color.bg_grey));
		curPaint.setStyle(Paint.Style.STROKE);
		curPaint.setStrokeWidth(5);
		curPaint.setAntiAlias(true);
		canvas.drawRect(new Rect(-5, 0, w + 10, h), curPaint);
		super.dispatchDraw(canvas);
	}

	public int getHeightSum() {
		return heightSum;
	}

	/**
	 * “摆放”
	 */
	@Override
	protected void onLayout(boolean pIsChanged, int pLeft, int pTop, int pRight, int pBottom) {
		// Main container width
		int pw = pRight - pLeft;
		int yCoord = 0;
		int xCoord = 0;
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			// Traverse every child to see their locations
			View childItem = getChildAt(i);
			int cw = childItem.getMeasuredWidth(); // width of sub item
			int ch = getFixedChildviewHeight(); // height of sub item
			// A child that would end past the usable width starts a new row at x 0. The row height
			// is always the fixed child height, never the measured one.
			if (isOverflow(xCoord + cw, pw))
			{
				xCoord = 0;
				yCoord += ch;
			}
			childItem.layout(margin + xCoord, margin + yCoord, margin + xCoord + cw, margin + yCoord + ch);
			xCoord += cw;
		}
	}

	/**
	 * 计测
	 */
	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec)
	{
		// Starts with the top and bottom margins, and the first child adds one row via the
		// heightSum < ch check. For example, with margin 10 and ch 40, heightSum is 20 and becomes
		// 60.
		heightSum = margin * 2;
		int xMeasureSpec; // width of dimensions
		int yMeasureSpec; // height of demensions
		int xCoord = 0;
		int width = MeasureSpec.getSize(pWidthMeasureSpec);
		xMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
		yMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(pHeightMeasureSpec), MeasureSpec.AT_MOST);
		int childCount = getChildCount(); // get the number of child count
		for (int i = 0; i < childCount; i++)
		{
			View childItem = getChildAt(i); // get sub item
			childItem.measure(xMeasureSpec, yMeasureSpec);
			int ch = getFixedChildviewHeight(); // height of sub item
			int cw = childItem.getMeasuredWidth(); // width of sub item
			if (heightSum < ch) {
				heightSum += ch;
			}
			xCoord += cw;
			// The running width already includes this child and is reset to cw on wrap, so the
			// child counts as the start of the new row. With usable width 280 and widths 150 and
			// 150, the second child wraps and heightSum goes from 60 to 100.
			if (isOverflow(xCoord, width))
			{
				heightSum += ch;
				xCoord = cw;
			}
		}
		// Height is heightSum resolved against the parent's height spec.
		setMeasuredDimension(pWidthMeasureSpec, resolveSize(heightSum, pHeightMeasureSpec));
	}
}
