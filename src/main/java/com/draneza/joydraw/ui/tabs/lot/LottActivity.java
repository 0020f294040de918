/*
 * Runs the draw screen for one activity. onCreate reads the activity id and name, sets up the
 * title bar and cover flow, and initViews requests the activity info, whose callback fills the
 * five info lines through fillActivityInfo. startDraw sends a gift-and-remaining-count request
 * together with an egg dialog. isDrawing and drawResult hold the state of one draw until resetDraw
 * clears them, and showResultDialog reads that result. Once a gift pager exists, it is registered
 * with the dispatcher under key 3400 and paired with a FlingRefreshThread; pause and resume tear
 * down and rebuild both.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.GiftInfo;
import com.draneza.joydraw.data.HotItem;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.model.gift.GiftDrawResult;
import com.draneza.joydraw.net.activity.GiftIndexRequest;
import com.draneza.joydraw.net.exchange.GiftExchangeRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.c.member.GiftAndLeftNumRequest;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.common.DispatcherRegistry;
import com.draneza.joydraw.ui.custom.CoverFlow;
import com.draneza.joydraw.ui.custom.LotteryDialog;
import com.draneza.joydraw.ui.custom.getter.TriViewPagerGetter;
import com.draneza.joydraw.util.AppUtils;
import com.draneza.joydraw.util.ShareDialogHelper;

public class LottActivity extends Activity {

	private final static String TAG = LottActivity.class.getSimpleName();
	
	private int actId;
	private LinearLayout prizeLayout;
	ShareDialogHelper shareHelper;
	protected int selectedPosition;
	private TextView leftNumText;
	TextView act1Text;
	TextView act2Text;
	TextView act3Text;
	TextView act4Text;
	TextView act5Text;
	private int sideMargin;
	
	String actName, actStartDate, actDesc;
	private TriViewPagerGetter triViewPager; 
	private Thread flingThread;
	
	boolean isDrawing ;
	GiftDrawResult drawResult;
	int remainingChances, actStatus;
	
	CoverFlow coverFlow;
	private CoverAdapter coverAdapter;
	HotItem activityInfo;
	/**
	 * Clears the in-progress flag so that startDraw accepts a new draw, and drops the last result.
	 */
	void resetDraw() {
		isDrawing = false;
		drawResult = null; 
	}
	
	/**
	 * Sends an exchange request for the given id; nothing is sent when no user is logged in.
	 */
	void requestDraw(long exchangeId) {
		UserInfo info = AppSession.getInstance().getUser();
		if (info != null)
		{
			GiftExchangeRequest request = new GiftExchangeRequest(info.getMemberId(),null,exchangeId);
			GiftClaimCallback handler = new GiftClaimCallback(this, this);
			RequestManager.getInstance().send(request,handler);
		}
	}
	
	void setupPager(GiftInfo[] gifts){
		// With no gifts there is no pager, no thread and no dispatcher registration, and onResume
		// also starts nothing because both fields stay null.
		if(gifts == null || gifts.length == 0)
			return;
		
		triViewPager = new TriViewPagerGetter(this, R.id.viewpager_lott, gifts);
		
		flingThread = new FlingRefreshThread(this);
		flingThread.start();
		// The key 3400 must match the one used in onPause and onResume, or the pager cannot be
		// unregistered.
		DispatcherRegistry.getInstance().register(3400L, triViewPager);
	}

	/**
	 * 请求活动信息
	 */
	private void loadActivity()
	{
		UserInfo info = AppSession.getInstance().getUser();
		if (info != null)
		{ 
			GiftIndexRequest request = new GiftIndexRequest(info.getMemberId(), actId);
			ActivityInfoCallback handler = new ActivityInfoCallback(this, this);
			RequestManager.getInstance().send(request,handler);
		}
	}
	
	final void fillActivityInfo() { 
		if (activityInfo != null) { 
			actStartDate = activityInfo.getStartDate();
			actName = activityInfo.getName();
			actDesc = activityInfo.getDesc();
			
			// The first line shows the date range as "start至end".
			act1Text.setText(String.format("%s至%s", activityInfo.getStartTime(), activityInfo.getEndTime()));
			act2Text.setText(activityInfo.getSubtitle2());
			act3Text.setText(actStartDate);
			act4Text.setText(activityInfo.getSubtitle4());
			act5Text.setText(activityInfo.getSubtitle5()); 
		}
	}
	
	final void showResultDialog() {
		
		// The dialog style depends on success and a non-null gift. The message and button below
		// also need a positive exchange id.
		boolean hasPrize  =  drawResult != null && drawResult.isSuccess() && (drawResult.getActGift() != null);
		LotteryDialog chkDialog = new LotteryDialog(this, hasPrize);
			
		chkDialog.setTitleText(""); 
		// Example: a successful draw with a gift but exchange id 0 gets the prize-style dialog but
		// the thank-you text, and ResultDialogListener receives false.
		hasPrize = hasPrize && drawResult.getExchangeId() > 0;
		if (hasPrize)
		{
			GiftInfo gift = drawResult.getActGift().getGiftInfo();
			chkDialog.setMessages("恭喜抽中" + gift.getGiftName() + "!", "奖品是：" + gift.getGiftDesc());
		}else{
			chkDialog.setMessages("谢谢您的参与!", "非常遗憾，您没有抽到任何奖品");	
		}
		chkDialog.setPositiveButton(null, new ResultDialogListener(this,hasPrize) );
		chkDialog.show();
		// A dismiss listener added after show still fires when the dialog closes.
		chkDialog.setOnDismissListener(new DismissRefreshListener( this) );
	}

	final void showSmsHint() {
		AlertDialog.Builder serviceAlert = new AlertDialog.Builder(this);
		serviceAlert.setMessage(R.string.hint_smssend);
		serviceAlert.setTitle("提示");
		serviceAlert.setPositiveButton("确定", new DismissDialogListener(this));
		serviceAlert.show();
	}
	
	public void initViews() {
		sideMargin = (int) getResources().getDimension(R.dimen.sidelong);
		act1Text = (TextView) this.findViewById(R.id.tv_act1);
		act2Text = (TextView) this.findViewById(R.id.tv_act2);
		act3Text = (TextView) this.findViewById(R.id.tv_act3);
		act4Text = (TextView) this.findViewById(R.id.tv_act4);
		act5Text = (TextView) this.findViewById(R.id.tv_act5);
 
		prizeLayout = (LinearLayout) findViewById(R.id.layout_lott_przz);
		leftNumText = (TextView) findViewById(R.id.tv_lott_leftnum);
		
   		// Called last so that the text views exist before the response can arrive.
   		loadActivity();
	}

	protected void showRemaining(int left) {
		// Keeps the count in remainingChances as well as showing it.
		remainingChances = left;
		leftNumText.setText("您还有" + left + "次砸蛋机会");
	}

	public void startDraw() {
		// 防止重复抽奖
		if (!isDrawing && AppSession.getInstance().getUser() != null)
		{
			// The flag is set before the request so that taps made while waiting are ignored; it
			// stays set until resetDraw runs.
			isDrawing = true;
			EggDialog egDialog = new EggDialog(this,this);
  			GiftAndLeftNumRequest request = new GiftAndLeftNumRequest(actId,AppSession.getInstance().getUser().getMemberId());
	        LotteryResultCallback handler = new LotteryResultCallback(this,this,egDialog);
	        RequestManager.getInstance().send(request, handler);
			
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (shareHelper != null)
			shareHelper.onActivityResult(requestCode, resultCode, data);
		// After the result is forwarded to the share helper, a successful result for request 4355
		// opens the gift exchange list.
		if (requestCode == 4355 && resultCode == RESULT_OK )
		{
			Navigator.openGiftExchangeList(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lott);
		actName = getIntent().getStringExtra("extras_actname");
		// Falls back to activity id 2 when the extra is missing.
		actId = getIntent().getIntExtra("extras_actid", 2);
		
		TitleBar titlebar = new TitleBar(this);
		titlebar.setupBackButton();
		titlebar.setText(R.id.title_midtext, "信用卡抽奖");
		titlebar.setImageResource(R.id.title_rightimg1,R.drawable.btn_title_share);
		titlebar.setClickListener(R.id.title_rightimg1, new ShareClickListener(this));
		
		initViews(); 
		
		coverFlow = (CoverFlow) findViewById(R.id.gallery_flow2);
		coverAdapter = new CoverAdapter(this);
		coverFlow.setAdapter(coverAdapter);
		// Negative spacing makes neighbouring covers overlap by 35 dp.
		coverFlow.setSpacing(-AppUtils.dpToPx(this, 35));
		coverFlow.setSelection(214748);
		coverFlow.setOnItemClickListener(new StatusItemClickListener(
				LottActivity.this));
		coverFlow.setOnItemSelectedListener(new SpinnerSelectListener(LottActivity.this));
	}

	@Override
	protected void onPause() {
		// Pausing detaches the pager from the dispatcher and interrupts the refresh thread, which
		// then ends. Resuming re-registers the pager and starts a new refresh thread.
		if (triViewPager != null)
			DispatcherRegistry.getInstance().unregister(3400L, triViewPager);
		super.onPause();
		if (flingThread != null)
			flingThread.interrupt();
	}

	@Override
	protected void onResume() {
		if (triViewPager != null)
			DispatcherRegistry.getInstance().register(3400L, triViewPager);
		// A new thread is started only if setupPager created one earlier; the interrupted thread
		// is replaced because a Java Thread cannot be started twice.
		if (flingThread != null) {
			flingThread = new FlingRefreshThread(this);
			flingThread.start();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The share helper exists only after a share tap; when it exists, it is unregistered from
		// the default EventBus.
		if (shareHelper != null)
			de.greenrobot.event.EventBus.getDefault().unregister(shareHelper);
		super.onDestroy();
	}
}
