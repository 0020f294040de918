/*
 * Adapts the row maps built by the list builder to a list view: each row map holds up to three
 * gifts, and each list row shows three image, name and stock slots sized from the screen width.
 * Row views are reused through a holder kept in the view's tag, so child lookups happen only when
 * a view is first inflated.
 */
package com.draneza.joydraw.ui.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.joydraw.R;

import java.util.List;
import java.util.Map;

class GiftListAdapter extends BaseAdapter  {
	final GiftListBuilder builder;
	List dataList;
	Activity activity;
	private LayoutInflater inflater;
	final int[] imageIds = {
			R.id.img_lgs1,
			R.id.img_lgs2,
			R.id.img_lgs3
	};
	final int[] nameIds = {
			R.id.tv_lgs1,
			R.id.tv_lgs2,
			R.id.tv_lgs3
	};
	final int[] leftNumIds =  {
			R.id.tv_left_num1,
			R.id.tv_left_num2,
			R.id.tv_left_num3
	};

	GiftListAdapter(GiftListBuilder builder, Activity activity, List list) {
		this.builder = builder;
		this.activity = activity;
		dataList = list;
		inflater = LayoutInflater.from(this.activity);
	}
	
	public int getCount() {
		return dataList.size();
	}

	
	public Object getItem(int position) {
		return dataList.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder holder;
		// Each image is a square a quarter of the screen wide; for example, 1080 px gives 270 by
		// 270.
		int gWidth = builder.screenWidth/4;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(gWidth, gWidth);
		// A new view has its children found once and stored in the holder, while a recycled view
		// takes its holder from the tag.
		if (convertView == null) {
			holder = new GiftViewHolder(this);
			convertView = inflater.inflate(R.layout.layout_image_rolling, null);
			for (int i=0;i<nameIds.length;i++)  {
				holder.images[i] = (ImageView)convertView.findViewById(imageIds[i]);
				holder.names[i] = (TextView)convertView.findViewById(nameIds[i]);
				holder.leftNums[i] = (TextView)convertView.findViewById(leftNumIds[i]);
				holder.names[i].setSelected(true);
				holder.leftNums[i].setSelected(true);
				holder.images[i].setLayoutParams(layoutParams);
			}
			convertView.setTag(holder);
		}
		else {
			holder = (GiftViewHolder)convertView.getTag();
		}
		// Each key is the field name, the slot index and 1; for example, slot 2 reads URL21 and
		// NAME21. A slot with no key is left untouched.
		for (int i=0;i<nameIds.length;i++)  {
			if (((Map)dataList.get(position)).get("URL"+i+"1")!=null)
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage((String)((Map)dataList.get(position)).get("URL"+i+"1"), holder.images[i]);
			if (((Map)dataList.get(position)).get("NAME"+i+"1")!=null)
				holder.names[i].setText((CharSequence)((Map)dataList.get(position)).get("NAME"+i+"1"));
			
			if (((Map)dataList.get(position)).get("leftNum"+i+"1")!=null) {
				// Shows remaining over total, for example 3/10.
				String leftStr = "剩余:"+((Map)dataList.get(position)).get("leftNum"+i+"1")+"/"
						+((Map)dataList.get(position)).get("totalNum"+i+"1");
				holder.leftNums[i].setText(leftStr);
			}
			
		}
		return convertView;
	}
}
