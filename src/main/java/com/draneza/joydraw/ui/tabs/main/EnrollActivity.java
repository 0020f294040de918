/*
 * Shows a sign-up form for one activity and submits it. onCreate sends an enroll request with null
 * fields, and EnrollCallback answers a reply carrying "enrollData" by adding one labelled input
 * per field to container and fieldViews. The submit button then runs submitForm, which sends the
 * filled values as a JSON string through the same request. A successful reply without "enrollData"
 * shows a toast.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.net.activity.EnrollActivityRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.TitleBar;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollActivity extends Activity
{
	/** 报名信息输入框 */
	HashMap fieldViews;
	/** 提交按钮 */
	Button submitButton;
	
	LinearLayout container;
	LayoutInflater inflater;
	/**
	 * Read from the "extras_actid" intent extra; 0 when absent.
	 */
	private Integer actId;
	
	/**
	 * Needs a signed-in session user, whose member id is sent together with actId.
	 */
	private void submitEnroll(final String fieldsJson)
	{
		EnrollActivityRequest enroll=new EnrollActivityRequest(AppSession.getInstance().getUser().getMemberId(),actId,fieldsJson);
		EnrollCallback cb=new EnrollCallback(EnrollActivity.this,EnrollActivity.this);
		RequestManager.getInstance().send(enroll,cb);
	}
	
	/**
	 * Builds {fieldName: text} from every input. The first empty field found gets focus and an
	 * error, and nothing is sent. HashMap order is unspecified, so that field is not necessarily
	 * the top one on screen.
	 */
	protected void submitForm()
	{
		JSONObject submitJson=new JSONObject();
		Iterator keys=fieldViews.keySet().iterator();
		String key;
		String val;
		EditText editView;
		while(keys.hasNext())
		{
			key=(String)keys.next();
			try
			{
				editView=(EditText)fieldViews.get(key);
				val=editView.getText().toString();
				if(!val.isEmpty())
				{
					// 有数据
					submitJson.put(key,val);
				}else
				{
					editView.requestFocus();
					editView.setError("请填写报名信息");
					return;
				}
			}catch(JSONException ex)
			{
				// A JSONException from put is only logged, and the loop moves on to the next
				// field.
				ex.printStackTrace();
			}
		}
		submitEnroll(submitJson.toString());
	}
	
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		// Closes when the result is not OK, or when there is still no session user.
		if(resultCode!=Activity.RESULT_OK||AppSession.getInstance().getUser()==null)
		{
			finish();
		}
		super.onActivityResult(requestCode,resultCode,data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		TitleBar titleBar=TitleBar.attachTo(this,0,"我要报名");
		submitButton=TitleBar.createButton(this,"提 交");
		submitButton.setOnClickListener(new EnrollSubmitListener(this));
		titleBar.addRightView(submitButton);
		actId=getIntent().getIntExtra("extras_actid",0);
		inflater=LayoutInflater.from(this);
		container=new LinearLayout(this);
		setContentView(container);
		container.setPadding(10,10,10,10);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setLayoutParams(new FrameLayout.LayoutParams(-1,-1));
		// The first send carries no field values; its reply supplies the field list that
		// EnrollCallback renders.
		submitEnroll(null);
	}
}
