/*
 * Form screen for a shipping address. The caller stages an Address with setPendingAddress before
 * opening the screen. onCreate copies it into the fields, offers delete for ids above zero and
 * adds a save button to the title bar.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.ui.TitleBar;

/**
 * 收货地址编辑
 * 
 */
public class AddressEditActivity extends Activity {

	EditText nameEdit;
	EditText addressEdit;
	EditText phoneEdit;
	EditText zipEdit;
	
	Integer addressId;
	CheckBox defaultCheck;
	private Button deleteButton;
	
	/**
	 * Shared by all instances of the screen; written by setPendingAddress before the screen starts
	 * and read once in onCreate.
	 */
	private static Address pendingAddress;
	
	/**
	 * 设置下次打开本界面时要编辑的地址
	 */
	public static void setPendingAddress(Address value) {
		pendingAddress = value;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题栏
		TitleBar titleBar = TitleBar.attachTo(this, R.layout.activity_edit, getString(R.string.title_addredit));
		nameEdit = (EditText) findViewById(R.id.edit_addredit_name);
		addressEdit = (EditText) findViewById(R.id.edit_addredit_address);
		phoneEdit = (EditText) findViewById(R.id.edit_addredit_phone);
		zipEdit = (EditText) findViewById(R.id.edit_addredit_zip);
		defaultCheck = (CheckBox) findViewById(R.id.check_default);
		deleteButton = (Button) findViewById(R.id.btn_godelete);
		
		// With no staged address the fields stay empty, addressId stays null and the delete button
		// is left as the layout defines it.
		if (pendingAddress != null) {
			nameEdit.setText(pendingAddress.getName());
			addressEdit.setText(pendingAddress.getAddress());
			phoneEdit.setText(pendingAddress.getPhone());
			zipEdit.setText(pendingAddress.getZip());
			addressId = pendingAddress.getId();
			defaultCheck.setChecked(pendingAddress.isDefault());
			
			// An id of 0 skips this branch, so the delete button gets no listener and its
			// visibility is not changed here.
			if (addressId > 0) {
				deleteButton.setVisibility(View.VISIBLE);
				deleteButton.setOnClickListener(new AddressDeleteClickListener(this));
			}
			// Cleared right after use, so a later open without a new setPendingAddress does not
			// reload the same address.
			pendingAddress = null;
		}
		
		Button saveButton = TitleBar.createButton(this, "保 存");
		saveButton.setOnClickListener(new AddressSaveClickListener(this));
		titleBar.addRightView(saveButton);

	}

}
