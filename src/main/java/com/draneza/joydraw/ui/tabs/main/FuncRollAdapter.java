/*
 * Adapts a list of RollItem objects to single-line TextViews, one per item, reading member name,
 * mobile number and gift name. setData only swaps the list reference, so the list view shows the
 * new data after notifyDataSetChanged is called.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneza.joydraw.data.RollItem;

import java.util.List;

/**
 * One line per RollItem of the page that FuncRollFrag shows: who got which gift.
 */
public class FuncRollAdapter
extends BaseAdapter
{
	final FuncRollFrag fragment;
	private List items;
	
	public FuncRollAdapter(FuncRollFrag fragment,List items)
	{
		this.fragment=fragment;
		this.items=items;
	}
	
	public void setData(List items)
	{
		this.items=items;
	}
	
	public int getCount()
	{
		// A null list counts as empty, so getItem and getView are not reached for it.
		return items==null?0:items.size();
	}
	
	public Object getItem(int position)
	{
		return items.get(position);
	}
	
	public long getItemId(int position)
	{
		return position;
	}
	
	public View getView(int position,View convertView,ViewGroup parent)
	{
		// A recycled TextView is reused; any other kind of view is replaced by a new TextView.
		TextView text=convertView instanceof TextView?(TextView)convertView:new TextView(parent.getContext());
		// Every element must be a RollItem, or this cast throws ClassCastException.
		RollItem item=(RollItem)items.get(position);
		text.setSingleLine(true);
		text.setText(item.getMemberName()+" "+item.getMobileNo()+" 获得 "+item.getGiftName());
		return text;
	}
}
