/*
 * Backs a single-choice address list for PickAddrActivity. The constructor preselects the first
 * default address, and getView binds each row and gives it fresh listeners that carry its
 * position. A check-box click goes back through selectPosition, which rebuilds checkedStates, the
 * per-position map that getView reads to set each box. getSelectedId returns the chosen address's
 * id, or null when nothing is selected.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.Address;

import java.util.HashMap;
import java.util.List;

class AddrListAdapter
extends BaseAdapter
{
	final PickAddrActivity activity;
	ViewHolder holder=null;
	/**
	 * List of Address items, kept as passed in and read directly by every method.
	 */
	List addresses;
	/**
	 * Maps each position to whether its box is checked. It must hold an entry for every position
	 * getView binds, so selectPosition has to run again whenever the list changes size.
	 */
	public HashMap checkedStates; // 状态记录
	private Context context;
	private LayoutInflater inflater;
	int selectedPosition;
	
	public AddrListAdapter(final PickAddrActivity activity, List addrs)
	{
		this.activity=activity;
		addresses=addrs;
		context=activity;
		inflater=LayoutInflater.from(context);
		selectPosition(findDefaultPosition());
	}
	
	public Integer getSelectedId()
	{
		return selectedPosition>=0
				? ((Address)getItem(selectedPosition)).getId()
				: null;
	}
	
	/**
	 * Rebuilds the map so at most one position is true; an index of -1 or one out of range leaves
	 * every box unchecked. Example: with 3 addresses, index 1 gives {0:false, 1:true, 2:false}.
	 */
	public void selectPosition(int index)
	{
		// 记录状态
		checkedStates=new HashMap();
		for(int i=0;i<addresses.size();i++)
		{
			checkedStates.put(i,i==index);
		}
		selectedPosition=index;
	}
	
	public int findDefaultPosition()
	{
		// 查找默认地址
		for(int i=0;i<addresses.size();i++)
		{
			// The first default address wins.
			if(((Address)addresses.get(i)).isDefault())
				return i;
		}
		// -1 when no address is default, so nothing starts checked and getSelectedId returns null.
		return -1;
	}
	
	public int getCount()
	{
		return addresses.size();
	}
	
	public Object getItem(final int position)
	{
		return addresses.get(position);
	}
	
	public long getItemId(final int position)
	{
		return position;
	}
	
	public View getView(final int position, View view, final ViewGroup parent)
	{
		if(view==null)
		{
			holder=new ViewHolder(this);
			view=inflater.inflate(R.layout.layout_item_addr,null);
			holder.nameText=(TextView)view.findViewById(R.id.tv_item_addr_name);
			holder.phoneText=(TextView)view.findViewById(R.id.tv_item_addr_phone);
			holder.zipText=(TextView)view.findViewById(R.id.tv_item_addr_zip);
			holder.detailText=(TextView)view.findViewById(R.id.tv_item_addr_detail);
			holder.selectBox=(CheckBox)view.findViewById(R.id.cb_item_addr_default);
			holder.selectBox.setVisibility(View.VISIBLE);
			// 不显示"默认"文字
			view.findViewById(R.id.tv_item_addr_isdefault).setVisibility(View.GONE);
			view.setTag(holder);
		}else
		{
			holder=(ViewHolder)view.getTag();
		}
		// Listeners are recreated on each bind because recycled row views move to other positions.
		holder.selectBox.setOnClickListener(new AddrCheckListener(this,position));
		view.setOnClickListener(new AddrDetailListener(this,position));
		
		holder.nameText.setText(((Address)addresses.get(position)).getName());
		holder.phoneText.setText(((Address)addresses.get(position)).getPhone());
		holder.zipText.setText(((Address)addresses.get(position)).getZip());
		holder.detailText.setText(((Address)addresses.get(position)).getDetail());
		holder.selectBox.setChecked((Boolean)checkedStates.get(position));
		return view;
	}
}
