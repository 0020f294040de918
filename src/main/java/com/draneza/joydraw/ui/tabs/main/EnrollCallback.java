/*
 * Handles both replies to the enroll request for EnrollActivity. A successful reply with an
 * "enrollData" array is rendered as form fields, and one without it is treated as a finished
 * sign-up. A failed reply closes the activity one second later through EnrollFinishRunnable.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.util.AppUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EnrollCallback
extends ObjectResponseHandler
{
	final EnrollActivity activity;
	
	EnrollCallback(final EnrollActivity activity,final Context ctx)
	{
		super(ctx);
		this.activity=activity;
	}
	
	/**
	 * Items whose "name" is missing or empty (optString gives "") are skipped. The name becomes
	 * the key sent with the form, so a repeated name keeps both rows visible but only the last
	 * one's input is sent.
	 */
	private void addEnrollFields(final JSONObject jsonItem)
	{
		View fieldLayout=activity.inflater.inflate(R.layout.layout_enroll,null);
		TextView fieldName=(TextView)fieldLayout.findViewById(R.id.tv_enroll);
		EditText editView=(EditText)fieldLayout.findViewById(R.id.et_enroll);
		
		String name=jsonItem.optString("name");
		if(!name.isEmpty()
				&&editView!=null)
		{
			fieldName.setText(name);
			editView.setHint(jsonItem.optString("desc"));
			activity.fieldViews.put(name,editView);
			activity.container.addView(fieldLayout);
		}
	}
	
	public boolean onResponse(final String responseString) throws JSONException
	{
		boolean success=super.onResponse(responseString);
		if(success)
		{
			// Replaced on every successful reply, including the final sign-up reply.
			activity.fieldViews=new HashMap();
			if(responseJson.has("enrollData"))
			{
				JSONArray enrollData=responseJson.optJSONArray("enrollData");
				for(int i=0;i<enrollData.length();i++)
				{
					addEnrollFields(enrollData.getJSONObject(i));
				}
			}else
			{
				AppUtils.showToast(activity,"报名成功!");
			}
		}else
		{
			// 关闭提交按钮
			new Handler().postDelayed(new EnrollFinishRunnable(this),1000);
		}
		return success;
	}
}
