/*
 * Holds the three image, name and stock views of one reused gift row, in arrays indexed by slot.
 */
package com.draneza.joydraw.ui.common;

import android.widget.ImageView;
import android.widget.TextView;

public final class GiftViewHolder {
	public TextView names[];
	public ImageView images[];
	public TextView leftNums[];
	final GiftListAdapter adapter;
	
	public ImageView firstImage;
	public TextView firstName;
	public ImageView secondImage;
	public TextView secondName;
	public ImageView thirdImage;
	public TextView thirdName;
	
	public TextView firstLeftNum;
	public TextView secondLeftNum;
	public TextView thirdLeftNum;

	public GiftViewHolder(GiftListAdapter adapter) {
		this.adapter = adapter;
		// Each array has three slots, one per gift position in the row, and the adapter fills them
		// after inflating the row.
		images = new ImageView[] { firstImage, secondImage, thirdImage };
		names = new TextView[] { firstName, secondName, thirdName };
		leftNums = new TextView[] { firstLeftNum, secondLeftNum, thirdLeftNum };
	}
}
