package com.draneza.joydraw.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class JackAbsFragment extends Fragment {

	protected final String tag = getClass().getSimpleName();
	
	public View rootView;
	protected LayoutInflater inflater;
	
	/**
	 * A getLayoutId() of 0 or less skips inflation and leaves rootView null, and onCreateView then
	 * returns null.
	 */
	private boolean inflateView(ViewGroup container) {
		boolean returnValue;
		if (getLayoutId() > 0) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			returnValue = true;
		} else {
			returnValue = false;
		}

		return returnValue;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		inflateView(container);
		// initView runs after inflation and before the view is returned, so it can look up
		// children of rootView.
		initView();
		return rootView;
	}

	public void initView() {
		onLoadContent();
	}

	public void onLoadContent() {
	}
	
	public abstract int getLayoutId();

	

}
