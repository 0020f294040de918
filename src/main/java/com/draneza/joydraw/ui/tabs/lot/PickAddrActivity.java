/*
 * Lets a signed-in user choose a delivery address for a won prize and submit the claim. onCreate
 * reads the prize fields from the launching intent, shows them, wires the two buttons and calls
 * loadAddressList. loadAddressList either starts an OAuth login or requests the user's addresses,
 * with AddressListCallback receiving the reply; showAddressList then installs an AddrListAdapter
 * that holds the selection. submitExchange reads that selection, so the list must have been shown
 * first, and sends a normal or a points exchange request depending on isPoint. Results returning
 * to onActivityResult can trigger a reload or close the screen.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.address.AddressListRequest;
import com.draneza.joydraw.net.exchange.GiftExchangeRequest;
import com.draneza.joydraw.net.exchange.WyGiftExchangeRequest;
import com.draneza.joydraw.net.api.ApiRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener;
import com.draneza.joydraw.ui.Navigator;

import java.util.List;

public class PickAddrActivity extends Activity
{
    private String exchangeName;
    private String exchangeLevel;
    private long exchangeId;
    private AddrListAdapter addressAdapter;
    ListView addressList;
    TextView titleView;
    TextView contentView;
    Button getGiftButton;
    ImageButton addAddressButton;
    boolean isPoint;
    boolean[] selectionFlags = {false, true, false};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        com.draneza.joydraw.ui.TitleBar.attachTo(this, R.layout.activity_pickaddr, "领取奖品");
        // A missing extra leaves exchangeId at 0 and the two strings null, so the extra keys must
        // match the sender's spelling exactly.
        exchangeId = getIntent().getLongExtra("exchangeId", 0);
        exchangeLevel = getIntent().getStringExtra("exchangelvl");
        exchangeName = getIntent().getStringExtra("exchangename");
        // Decides which exchange request submitExchange builds.
        isPoint = getIntent().getBooleanExtra("ispoint", false);
        // The heading is filled only when both strings are non-null; otherwise titleView and
        // contentView stay unset.
        showWinInfo(exchangeLevel, exchangeName);
        bindButtons();
        loadAddressList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // On an OK result, code 4354 reloads once the session has a user, and code 4096 always
        // reloads.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 4354 && AppSession.getInstance().getUser() != null)
            {
                loadAddressList();
            }
            else if (requestCode == 4096)
            {
                loadAddressList();
            }
        }
        else
        {
            // A non-OK result for 4354 closes this screen, while a non-OK result for any other
            // code is ignored.
            if (requestCode == 4354)
            {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    void openAddressEditor(Address address)
    {
        Navigator.openAddressEdit(this, address);
    }

    private void showWinInfo(String exchangeLevel, String exchangeName)
    {
        if (exchangeLevel != null && exchangeName != null)
        {
            titleView = (TextView)findViewById(R.id.activity_pickaddr_info_title);
            contentView = (TextView)findViewById(R.id.activity_pickaddr_info_content);
            titleView.setText("恭喜您抽中" + exchangeLevel);
            contentView.setText("奖品是：" + exchangeName);
        }
    }

    /**
     * A fresh adapter is created on every call, so each reload starts again from the adapter's
     * initial selection.
     */
    void showAddressList(List<Address> addresses)
    {
        this.addressList = (ListView)findViewById(R.id.activity_pickaddr_list_address);
        addressAdapter = new AddrListAdapter(this, addresses);
        this.addressList.setAdapter(addressAdapter);
        this.addressList.setOnItemClickListener(new AddressItemClickListener(this));
        this.addressList.setEmptyView(this.findViewById(R.id.empty));
        this.addressList.setEmptyView(this.findViewById(R.id.empty_content));
    }

    private void bindButtons()
    {
        addAddressButton = (ImageButton)findViewById(R.id.activity_pickaddr_btn_addaddress);
        addAddressButton.setOnClickListener(new SubmitClickListener(this));

        getGiftButton = (Button)findViewById(R.id.activity_pickaddr_btn_getgift);
        getGiftButton.setOnClickListener(new AddressCheckClickListener(this));
    }

    final void openAddAddress()
    {
        Navigator.openAddressEdit(this, null);
    }

    /**
     * Does nothing without a session user. The selected address id comes from addressAdapter,
     * which stays null until showAddressList has run. AddressSubmitCallback receives the reply.
     */
    final void submitExchange()
    {
        AppSession appSession = AppSession.getInstance();
        UserInfo userInfo = appSession.getUser();
        if (userInfo != null)
        {
            ApiRequest request;
            if (!isPoint)
            {
                request = new GiftExchangeRequest(userInfo.getUserId(), addressAdapter.getSelectedId(), exchangeId);
            }
            else
            {
                request = new WyGiftExchangeRequest(userInfo.getUserId(), addressAdapter.getSelectedId(), exchangeId, true);
            }
            ResponseListener callback = new AddressSubmitCallback(this, this);
            RequestManager.getInstance().execute(request, callback);
        }
    }

    /**
     * Without a session user it starts OAuth login with AddressOAuthListener instead of sending a
     * request. With a user it fetches that user's addresses, and AddressListCallback receives the
     * reply.
     */
    public void loadAddressList()
    {
        AppSession appSession = AppSession.getInstance();
        UserInfo userInfo = appSession.getUser();
        if (userInfo == null)
        {
            Navigator.startOAuthLogin(this, new AddressOAuthListener(this));
        }
        else
        {
            ApiRequest request = new AddressListRequest(userInfo.getUserId());
            ResponseListener callback = new AddressListCallback(this, this);
            RequestManager.getInstance().execute(request, callback);
        }
    }

    //抽奖消息对话框
    public void showExchangeDialog(final Activity activity, String message, final Boolean isPoint)
    {
        // A null activity shows nothing. The dialog cannot be cancelled, so it closes only through
        // one of its two buttons, and isPoint is handed to the positive button's listener.
        if (activity != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(message);
            builder.setTitle("提示");
            builder.setNegativeButton("继续领奖", new FinishDialogListener(this, activity));
            builder.setPositiveButton("我去抽奖", new TabSwitchDialogListener(this, isPoint, activity));
            builder.setCancelable(false);

            builder.show();
        }
    }
}
