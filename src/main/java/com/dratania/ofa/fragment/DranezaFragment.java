/*
 * Base fragment that, once its activity is created, registers itself as the listener of a
 * CallbackRegistry, creates a loading dialog, then runs the init hooks in a fixed order: views,
 * data, status, listeners. Subclasses must supply initViews; the other hooks do nothing by
 * default.
 */
package com.dratania.ofa.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dratania.ofa.activity.CallbackRegistry;
import com.dratania.ofa.activity.Listener;
import com.dratania.ofa.ui.LoadingDialog;

public abstract class DranezaFragment extends Fragment implements Listener,
		ViewInitializer
{
	private CallbackRegistry helper = new CallbackRegistry();
	private Dialog progressDialog;

	private void initAll()
	{
		initViews();
		initData();
		initStatus();
		initListeners();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		helper.setListener(this);
		progressDialog = createLoadingDialog();
		initAll();
	}

	public void initData()
	{
	}

	public void initStatus()
	{
	}

	public void initListeners()
	{
	}

	public Dialog createLoadingDialog()
	{
		return new LoadingDialog(getActivity());
	}
}
