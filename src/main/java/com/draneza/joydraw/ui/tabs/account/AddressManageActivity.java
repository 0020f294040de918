/*
 * Lists the signed-in member's shipping addresses. onCreate adds a title-bar button for new
 * addresses, then either starts login or requests the address list from the server. showAddresses
 * builds the list view from the addresses held on the session user. onActivityResult rebuilds or
 * reloads the list depending on the returning request code, and item clicks open the address
 * editor for the chosen entry.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.address.AddressListRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.adapter.AddressAdapter;

import java.util.List;

/**
 * 收货地址管理
 * 
 */
public class AddressManageActivity extends Activity implements OnItemClickListener {

	/**
	 * Session user captured in onCreate and refreshed in showAddresses; loadAddresses and
	 * onItemClick dereference it, so it must be non-null before either runs.
	 */
	UserInfo account;

	public void loadAddresses() {
		// Sends the request through the shared RequestManager, and the result goes to
		// AddressListResponseHandler, not back through this method.
		AddressListRequest request = new AddressListRequest(account.getMemberId());
		AddressListResponseHandler callback = new AddressListResponseHandler(this, this);
		RequestManager.getInstance().execute(request, callback);
	}
	
	public void showAddresses() {
		// Reads the user again, so changes made on the session since onCreate are shown; with no
		// user the current content is left as is.
		account = AppSession.getInstance().getUser();
		if (account == null) {
			return;
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ListView addrList = new ListView(this);
		// The adapter and onItemClick both read the account's address list, so a clicked position
		// indexes straight into it.
		List<Address> addressList = account.getAddresses();
		AddressAdapter adapter = new AddressAdapter(addressList);
		addrList.setAdapter(adapter);
		int paddingPx = (int) getResources().getDimension(R.dimen.common_margin_bigger);
		addrList.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
		int transparentColor = getResources().getColor(android.R.color.transparent);
		addrList.setDivider(getResources().getDrawable(android.R.color.transparent)); 
		// The divider is transparent, so the 10 pixel divider height only adds spacing between
		// rows.
		addrList.setDividerHeight(10);
		// 滚动缓存背景色设为透明
		addrList.setCacheColorHint(transparentColor);
		TextView noneText = new TextView(this);
		noneText.setText("暂无记录");
		noneText.setTextSize(20);
		noneText.setGravity(Gravity.CENTER);
		noneText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The empty view is also added to the layout next to the list; ListView shows it only
		// while the adapter is empty and hides the list then.
		addrList.setEmptyView(noneText);
		addrList.setOnItemClickListener(this);
		layout.addView(addrList);
		layout.addView(noneText);
		setContentView(layout);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// An OK result for 4354 rebuilds the list from the session when a user exists. An OK
			// result for 4096 requests a fresh list from the server if an account was loaded.
			if (requestCode == 4354 && AppSession.getInstance().getUser() != null) {
				showAddresses();
			} else if (requestCode == 4096) {
				if (account == null) {
					return;
				}
				loadAddresses();
			}
		} else if (requestCode == 4354) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题栏
		TitleBar titleBar = TitleBar.attachTo(this, 0, getString(R.string.title_addrmana));
		Button newButton = TitleBar.createButton(this, "新 增");
		newButton.setOnClickListener(new AddressManageAddClickListener(this));
		titleBar.addRightView(newButton);
		account = AppSession.getInstance().getUser();
		// Without a signed-in user the list is not requested here; AddressManageAuthCallback
		// receives the login outcome.
		if (account == null) {
			Navigator.startOAuthLogin(this, new AddressManageAuthCallback(this));
		} else {
			loadAddresses();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// A null list ignores the click instead of opening the editor.
		List<Address> list = account.getAddresses();
		if (list == null) {
			return;
		}
		Navigator.openAddressEdit(this, list.get(position));
	}
}
