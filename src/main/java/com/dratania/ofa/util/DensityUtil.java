/*
 * Multiplies dp by the display density to get pixels: 10 dp at density 1.5 is 15.
 */
package com.dratania.ofa.util;

import android.content.Context;

public class DensityUtil
{
	public static float dipToPx(Context context, float dipValue)
	{
		return (dipValue * context.getResources().getDisplayMetrics().density);
	}

}
