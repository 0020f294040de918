/*
 * Groups gift items into rows of three for the prize list. The constructor reads the screen width,
 * fills one map per row, and then sets an adapter on the list view found in the activity. fillData
 * must run before the adapter line, because it is the step that finds the list view.
 */
package com.draneza.joydraw.ui.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.data.GiftInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftListBuilder {
	ListView lv;
	private Activity activity;
	/**  items to display */
	GiftInfo[] items;
	/**  width of our screen */
	int screenWidth;
	/**  item count */
	int itemCount;		

	private List dataList;

	public GiftListBuilder(Activity activity, GiftInfo[] itemList) {
		this.activity = activity;
		items = itemList;
		screenWidth = (int) AppConfig.screenWidth;
		dataList = new ArrayList();
		itemCount = items.length;
		fillData();
		lv.setAdapter(new GiftListAdapter(this, this.activity, dataList));
	}

	private void fillData() {
		lv = (ListView) activity.findViewById(R.id.list_image_prize);
		LayoutInflater inflater = activity.getLayoutInflater();
 
		// The row count is the item count divided by three, rounded up; for example, 7 items give
		// 3 rows, and the last row holds one item.
		int iconViewNum = items.length%3 == 0 ? items.length/3 : items.length/3+1;
		for ( int i=0;i<iconViewNum;i++ ) {
			Map rowMap = new HashMap();
			inflater.inflate(R.layout.layout_image_rolling, null);
			for (int j=0;j<3;j++) {
				// Only slots that have an item get keys; with 7 items, row 2 gets keys for slot 0
				// only.
				if (items.length >= i*3+j+1) {
					String imageUrl = getImageUrl(i*3+j);
					String itemName = getItemName(i*3+j);
					int leftNum = getLeftNum(i*3+j);
					int totalNum = getTotalNum(i*3+j);
					int giftType = getGiftType(i*3+j);
					int giftId = getGiftId(i*3+j);
					// Each key joins the field name, the slot and 1, matching what the adapter
					// reads; the counts are stored as strings.
					rowMap.put("URL"+j+"1", imageUrl);		//url
					rowMap.put("NAME"+j+"1", itemName);	//名称
					rowMap.put("leftNum"+j+"1", leftNum+"");	//剩余
					rowMap.put("totalNum"+j+"1", totalNum+"");	//总的
					rowMap.put("giftType"+j+"1", giftType+"");	//礼品类型
					rowMap.put("giftId"+j+"1", giftId+"");		//礼品id
				}
			}
			dataList.add(rowMap);
		}
	}
	/** get the image url of the item */
	public String getImageUrl(int index) {
		// An index at or beyond the item count yields an empty string.
		if ( index >= items.length )
			return "";
		return items[index].getImageUrl();
	}
	/** get the name of the item */
	public String getItemName(int index) {
		if ( index >= items.length )
			return "";
		return items[index].getName();
	}
	/** get the left Num of the item */
	public int getLeftNum(int index) {
		if ( index >= items.length )
			return 0;
		return items[index].getLeftNum();
	}
	/** get the total Num of the item */
	public int getTotalNum(int index) {
		if ( index >= items.length )
			return 0;
		return items[index].getTotalNum();
	}
	public int getGiftType(int index) {
		return items[index].getGiftType();
	}
	public int getGiftId(int index) {
		return items[index].getGiftId();
	}
}
