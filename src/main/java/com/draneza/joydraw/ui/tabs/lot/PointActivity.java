/*
 * Runs a points lottery wheel: it shows the remaining points, places 13 prize slots around a
 * rotating arrow, and hosts a three-page ViewPager whose tabs drive a sliding indicator. onCreate
 * requests the point balance and builds the wheel from the session's prize items. When no items
 * are cached it fetches them first, with this activity as the listener so that onResponse builds
 * the wheel. A spin starts in startLottery, which resets the spin fields and starts a TickThread.
 * SpinHandler then advances the arrow on the main thread, slows it after markStopping and calls
 * showPrizeResult once the target slot comes round. The fields spinning, stopping, tickDelay,
 * sectorIndex, targetSector, stopCount and currentPrize are the state these pieces share.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.RotateDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.LotteryPrize;
import com.draneza.joydraw.data.UserInfo;
import com.draneza.joydraw.net.exchange.WyGiftExchangeRequest;
import com.draneza.joydraw.net.api.ApiRequest;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ResponseListener;
import com.draneza.joydraw.service.http.prize.PrizeListCallback;
import com.draneza.joydraw.service.http.prize.PrizeListRequest;
import com.draneza.joydraw.net.score.ScoreLeftNumRequest;
import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.TitleBar;
import com.draneza.joydraw.ui.adapter.MyFragmentPagerAdapter;
import com.draneza.joydraw.ui.custom.CommonDialog;
import com.draneza.joydraw.ui.custom.DialogStyle;
import com.draneza.joydraw.ui.custom.exchange.ExchangeDialog;
import com.draneza.joydraw.ui.custom.list.ListType;
import com.draneza.joydraw.ui.tabs.main.FuncPrizeList;
import com.draneza.joydraw.ui.tabs.main.FuncRollFrag;
import com.draneza.joydraw.util.AppUtils;
import com.draneza.joydraw.util.ShareDialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PointActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, ResponseListener
{
    protected CommonDialog promptDialog;
    protected CommonDialog lotteryDialog;
    /**
     * Set in onPause and cleared in onResume; 0 means the activity has not been paused since the
     * last resume.
     */
    private long pauseTime;
    /**
     * Once stopping begins, tickDelay climbs from 33 by 12 per tick. It passes 220 after 16 ticks
     * (33 + 16 × 12 = 225).
     */
    final int initialTickDelay = 33;
    final int stopTickDelay = 220;
    /**
     * Wheel radius in pixels; with a screen width of 1080 it is (int)(1080 / 1.55) = 696.
     */
    private final int radius;
    TextView pointsText;
    private int pointsLeft;
    ImageView arrowImage;
    FrameLayout circleContainer;
    RotateDrawable arrowDrawable;
    /**
     * Arrow drawable level; RotateDrawable maps levels 0 to 10000 onto its rotation range.
     */
    int rotation;
    int tickDelay;
    boolean spinning , stopping;
    Integer exchangeId;
    ExchangeDialog exchangeDialog;
    ShareDialogHelper shareHelper;
    private RadioButton[] tabButtons;
    private float indicatorX;
    /**
     * Left x of each of the three equal tab columns; for a width of 1080 these are 0, 360 and 720.
     */
    private final float[] indicatorPositions;
    private RadioGroup tabGroup;
    private ImageView lotLabel;
    private View upperLayout;
    private View indicator;

    ViewPager viewPager;

    UserInfo currentUser;
    List<LotteryPrize> prizeList;
    LotteryPrize currentPrize;
    /**
     * Slot counter advanced by SpinHandler on every tick; after the first tick it stays between 1
     * and 13.
     */
    int sectorIndex;
    /**
     * Counts the matches of sectorIndex with targetSector after slowing; the result appears on the
     * match where this is already 1.
     */
    int stopCount;
    /**
     * Set by loadPrizeList and given each prize-list reply first in onResponse.
     */
    ResponseListener pendingCallback;
    private final int[] tabIds;
    TitleBar titleBar;
    private MyFragmentPagerAdapter pagerAdapter;
    Handler spinHandler = new SpinHandler(this);
    /**
     * 100 lies outside the values sectorIndex takes, so no stop can match until it is reassigned;
     * resetState sets it to 0.
     */
    int targetSector = 100;
    private List<View> rollImageViews;
    /**
     * Per-slot radius multipliers, one for each of the 13 slots buildWheel places; for example,
     * slot 5 sits at 1.1 times the radius.
     */
    float[] radiusScale = {1, 1.05f, 1.05f, 1.05f, 0.97f, 1.1f, 1.06f, 1, 1.05f, 0.95f, 0.98f, 1.08f, 1};

    {
        // Runs before onCreate, so AppConfig.screenWidth must already be set when the activity is
        // instantiated.
        radius = (int)(AppConfig.screenWidth / 1.55);
        indicatorPositions = new float[]{AppConfig.screenWidth / 3f * 0, AppConfig.screenWidth / 3f * 1,
                AppConfig.screenWidth / 3f * 2,};
        tabIds = new int[]{R.id.btn_pt_roll, R.id.btn_pt_rule, R.id.btn_pt_priz};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        titleBar = TitleBar.attachTo(this, R.layout.activity_polot, "网银抽奖");
        titleBar.setImageResource(R.id.title_rightimg1, R.drawable.btn_title_share);
        titleBar.setClickListener(R.id.title_rightimg1, new PointShareClickListener(this));
        pointsText = (TextView)findViewById(R.id.tv_leftnum);
        lotLabel = (ImageView)findViewById(R.id.img_lot_label);
        arrowImage = (ImageView)findViewById(R.id.img_lot_arrow);
        arrowDrawable = (RotateDrawable)arrowImage.getDrawable();
        arrowImage.setOnClickListener(new DrawRequestClickListener(this));
        circleContainer = (FrameLayout)findViewById(R.id.layout_lott_middle);
        // Dereferences the session user directly, so the screen must be opened with a user already
        // in AppSession.
        RequestManager.getInstance().execute(new ScoreLeftNumRequest(AppSession.getInstance().getUser().getUserId()),
                new ScoreResponseCallback(this, this));
        // loadPrizeList does not read its argument.
        loadPrizeList(null);
        initViews();
    }

    private void initViews()
    {
        upperLayout = findViewById(R.id.layout_lot_upper);
        tabGroup = (RadioGroup)findViewById(R.id.radiogroup_pt);
        int tabCount = tabIds.length;
        View.OnClickListener tabSwitcher = new TabClickListener(this);
        tabButtons = new RadioButton[tabCount];
        for (int i = 0; i < tabCount; ++i)
        {
            tabButtons[i] = (RadioButton)findViewById(tabIds[i]);
            // Replaces each button's layout id with 0x100 plus its index (0x100, 0x101, 0x102),
            // which is what moveIndicator checks. After this, findViewById with the original tab
            // ids no longer finds these buttons.
            tabButtons[i].setId(i + 0x100);
            tabButtons[i].setOnClickListener(tabSwitcher);
        }
        viewPager = (ViewPager)findViewById(R.id.viewpager_user);
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        Bundle showOne = new Bundle();
        showOne.putBoolean("showone", true);
        FuncRollFrag rollFrag = new FuncRollFrag();
        FuncPrizeList prizeFrag = new FuncPrizeList();
        rollFrag.setArguments(showOne);
        // Both fragments share one arguments Bundle carrying showone = true.
        prizeFrag.setArguments(showOne);
        fragmentList.add(rollFrag);
        fragmentList.add(new FuncRuleFrag());
        fragmentList.add(prizeFrag);
        pagerAdapter = new MyFragmentPagerAdapter(fragmentManager, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // A limit of 2 keeps all three pages alive while any one of them is shown.
        viewPager.setOffscreenPageLimit(2);
        indicator = this.findViewById(R.id.img_user_red);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)indicator.getLayoutParams();
        lp.width = (int)(AppConfig.screenWidth / 3f);
        lp.gravity = Gravity.BOTTOM;
        indicator.setLayoutParams(lp);
        // Sets indicatorX to 0 and checks the first tab.
        moveIndicator(0);
    }

    protected Activity getSelf()
    {
        return this;
    }

    @Override
    protected void onResume()
    {
        if (pauseTime > 0)
        {
            // Resuming more than two minutes after a pause finishes the activity; for example, a
            // resume 150 s after the pause exceeds 120000 ms.
            if (System.currentTimeMillis() - pauseTime > 2 * 60 * 1000)
            {
                finish();
            }
        }
        pauseTime = 0;
        super.onResume();
        if (exchangeDialog != null)
        {
            exchangeDialog.refresh();
        }
    }

    @Override
    protected void onPause()
    {
        pauseTime = System.currentTimeMillis();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        if (shareHelper != null)
        {
            // Unregisters the share helper from the default EventBus before the activity goes
            // away.
            de.greenrobot.event.EventBus.getDefault().unregister(shareHelper);
        }
        super.onDestroy();
    }

    /**
     * Builds a CommonDialog and stores it in lotteryDialog. A null style becomes YELLOW. Title and
     * content are applied only when non-null, while the subtitle is always set. A button appears
     * only when its text is non-null, and a button with text but no listener gets one that
     * dismisses the dialog.
     */
    protected CommonDialog createDialog(Context context, String title, String subTitle, String content,
            View.OnClickListener positiveListener, View.OnClickListener negativeListener, String positiveText,
            String negativeText, DialogStyle style)
    {
        lotteryDialog = new CommonDialog(context);
        if (style == null)
        {
            style = DialogStyle.YELLOW;
        }
        lotteryDialog.applyStyle(style);
        if (title != null)
            lotteryDialog.setTitleText(title);
        if (content != null)
            lotteryDialog.setMessage(content);
        lotteryDialog.setSubtitle(subTitle);
        View.OnClickListener defDismiss = CommonDialog.createDismissListener(lotteryDialog);
        if (positiveText != null)
        {
            if (positiveListener == null)
                positiveListener = defDismiss;
            lotteryDialog.setButton(R.id.dialog_btn_positive, positiveText, positiveListener);
        }
        if (negativeText != null)
        {
            if (negativeListener == null)
                negativeListener = defDismiss;
            lotteryDialog.setButton(R.id.dialog_btn_negative, negativeText, negativeListener);
        }

        return lotteryDialog;
    }

    protected void setPoints(int pointsLeft)
    {
        this.pointsLeft = pointsLeft;
        pointsText.setText("剩余积分:" + pointsLeft);
    }

    protected void showDialog(Context context, String subTitle, String content)
    {
        // Gives the dialog one positive button labelled "确 定", handled by RetryClickListener, with
        // no negative button and the default style.
        createDialog(context, null, subTitle, content, new RetryClickListener(this), null, "确 定", null, null);
    }

    /**
     * Every call replaces the previous ExchangeDialog, even when there is no user. The exchange
     * request is sent only with a user, uses a null address and reports to PrizeResultCallback,
     * which refreshes that dialog.
     */
    final void loadPrize(long loadId, Boolean isPoint)
    {
        currentUser = AppSession.getInstance().getUser();
        exchangeDialog = new ExchangeDialog(this, ListType.EXCHANGE_Y);
        exchangeDialog.setTag(this);
        exchangeDialog.setOnGetPageListener(new PageLoadListener(this));
        if (currentUser != null)
        {

            ApiRequest request = new WyGiftExchangeRequest(currentUser.getUserId(), null, loadId, isPoint);
            ResponseListener callback = new PrizeResultCallback(this, this);
            RequestManager.getInstance().execute(request, callback);
        }
    }

    final void startLottery()
    {
        if (arrowImage != null)
        {
            currentUser = AppSession.getInstance().getUser();
            if (currentUser == null)
            {
                Navigator.startOAuthLogin(this.getSelf(), new OAuthNoopListener(this));
            }
            else
            {
                // A spin needs at least one point; the title bar's left button is re-enabled
                // because no spin follows.
                if (pointsLeft < 1)
                {
                    AppUtils.showToast(this.getSelf(), "对不起，您的积分不足");
                    titleBar.enableLeftClick();
                }
                else
                {
                    lotLabel.setImageResource(R.drawable.lot_circle_label_now);
                    // Must run before spinning is set, so the first ticks already see tickDelay at
                    // 33, stopping false and stopCount 0.
                    resetState();
                    spinning = true;
                    TickThread tickThread = new TickThread(this);
                    tickThread.start();
                    lotLabel.setImageResource(R.drawable.lot_circle_label_now);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null)
        {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
        // An OK result for request code 4355 opens the exchange list.
        if (requestCode == 4355 && resultCode == RESULT_OK)
        {
            Navigator.openExchangeList(this, true);
        }
    }

    final void moveIndicator(int newSelected)
    {
        // Animates from the last stored position, and fillAfter keeps the indicator there when the
        // 100 ms animation ends. Storing indicatorX below gives the next move its start point.
        TranslateAnimation anim = new TranslateAnimation(indicatorX, indicatorPositions[newSelected], 0, 0);
        anim.setFillAfter(true);
        anim.setDuration(100);
        anim.setInterpolator(new DecelerateInterpolator());
        indicator.setAnimation(anim);
        indicator.startAnimation(anim);
        indicatorX = indicatorPositions[newSelected];
        // Uses the 0x100-based ids given to the tab buttons in initViews.
        tabGroup.check(newSelected + 0x100);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int pos)
    {
        // The upper layout is visible only on page 0.
        if (pos == 1 || pos == 2)
        {
            if (upperLayout != null)
            {
                upperLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            if (upperLayout != null)
            {
                upperLayout.setVisibility(View.VISIBLE);
            }
        }
        moveIndicator(pos);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
        case KeyEvent.KEYCODE_BACK:
            // While spinning, back is consumed; otherwise the case falls through to default and
            // the normal handling runs.
            if (spinning)
            {
                return true;
            }
        default:
            return super.onKeyDown(keyCode, event);
        }
    }

    final void markStopping()
    {
        if (!stopping)
        {
            stopping = true;
        }
    }

    /**
     * Clears the previous spin's result and re-enables the arrow. sectorIndex and rotation are
     * kept, so a new spin starts from where the arrow last stopped.
     */
    final void resetState()
    {
        currentPrize = null;
        tickDelay = initialTickDelay;
        exchangeId = null;
        stopping = false;
        arrowImage.setEnabled(true);
        targetSector = 0;
        stopCount = 0;
    }

    final void showPrizeResult()
    {
        // Ends the spin before any dialog appears, so the handler stops moving the arrow and back
        // works again.
        spinning = false;
        arrowImage.setEnabled(false);
        if (currentPrize != null)
        {
            String title = String.format("恭喜您抽中了%s！", currentPrize.getGiftLevel());
            String subTitle = String.format("奖品是：%s", currentPrize.getGiftInfo().getGiftName());
            View.OnClickListener positiveListener = new ConfirmClickListener(this);
            View.OnClickListener negListener = new DismissClickListener(this);
            // A won prize gets a red dialog whose buttons are handled by ConfirmClickListener and
            // DismissClickListener.
            createDialog(this.getSelf(), null, title, subTitle, positiveListener, negListener, "马上领取", "继续抽奖",
                    DialogStyle.RED);
        }
        else
        {
            // Without a user, or while finishing, this returns before the title bar and label are
            // restored.
            if (!hasUser() || this.getSelf().isFinishing())
                return;
            showDialog(this.getSelf(), "谢谢您的参与！", "非常遗憾，您没有抽到任何奖品。");
        }
        titleBar.enableLeftClick();
        lotLabel.setImageResource(R.drawable.lot_circle_label);
    }

    /**
     * Shown after a successful exchange reply; its only button is handled by
     * ExchangeListClickListener.
     */
    final void promptSmsSend()
    {
        String tipMsg = (String)getText(R.string.hint_smssend);
        String title = "提示";
        createDialog(getSelf(), title, null, tipMsg, new ExchangeListClickListener(this), null, "确 定", null,
                null);
    }

    private boolean hasUser()
    {
        currentUser = AppSession.getInstance().getUser();
        return currentUser != null;
    }

    private boolean hasPrizeList()
    {
        // Also caches the session items in prizeList; a null or empty list counts as absent.
        prizeList = AppSession.getInstance().getItems();
        return prizeList != null && prizeList.size() > 0;
    }

    public void loadPrizeList(Object callBack)
    {
        // Cached items build the wheel at once. Otherwise the list is requested with this activity
        // as listener, and onResponse first passes the reply to a PrizeListCallback.
        if (hasPrizeList())
        {
            buildWheel();
        }
        else
        {
            pendingCallback = new PrizeListCallback(getSelf());
            RequestManager.getInstance().execute(new PrizeListRequest(), this);
        }
    }

    private void buildWheel()
    {
        prizeList = AppSession.getInstance().getItems();
        // An empty list leaves the wheel unbuilt.
        if (prizeList != null && prizeList.size() <= 0)
            return;
        if (rollImageViews == null)
        {
            rollImageViews = new ArrayList<View>();
        }
        // Each of the 13 slots starts with a default image URL; for example, slot 3 gets baseUrl
        // followed by /html/images/common/xxcy_3.png. Prize slots override it below.
        String[] imageUrls = new String[13];
        ImageView[] rollImages = new ImageView[13];
        for (int i = 0; i < 13; ++i)
        {
            rollImages[i] = new ImageView(getSelf());
            imageUrls[i] = String.format("%s%s%d%s", AppConfig.baseUrl, "/html/images/common/xxcy_", i, ".png");
            FrameLayout cell = new FrameLayout(getSelf());
            FrameLayout cellHolder = new FrameLayout(getSelf());
            cellHolder.addView(cell);
            cell.addView(rollImages[i]);
            rollImageViews.add(rollImages[i]);
            circleContainer.addView(cellHolder);
            // Slot i sits at 360·i/13 − 90 degrees, so slot 0 points straight up. With radius 696
            // and scale 1 it gets offsetX 0 and offsetY −696, which the correction below changes
            // to −676.
            double rad = (360 * i) / 13.f - 90;
            rad = Math.toRadians(rad);
            int offsetX = (int)Math.round(Math.cos(rad) * this.radius * this.radiusScale[i]);
            int offsetY = (int)Math.round(Math.sin(rad) * this.radius * this.radiusScale[i]);
            // hand-tuned position corrections for individual sectors
            if (i == 0)
            {
                offsetY += 20;
            }
            if (i == 1)
            {
                offsetY += 20;
                offsetX -= 10;
            }
            if (i == 2)
            {
                offsetY += 20;
                offsetX -= 20;
            }
            if (i == 4)
            {
                offsetY += 30;
                offsetX += 20;
            }
            if (i == 5)
            {
                offsetY -= 30;
                offsetX -= 30;
            }
            if (i == 6)
            {
                offsetY -= 40;
                offsetX += 20;
            }
            if (i == 7)
            {
                offsetX -= 20;
                offsetY -= 10;
            }
            if (i == 9)
            {
                offsetX -= 20;
                offsetY += 20;
            }
            if (i == 11)
            {
                offsetY += 20;
                offsetX += 40;
            }
            // Each cell is a square one sixth of the screen width, centred in its holder.
            int cellSize = (int)(AppConfig.screenWidth / 6.f);
            FrameLayout.LayoutParams cellParams = new FrameLayout.LayoutParams(cellSize, cellSize, Gravity.CENTER);
            cell.setLayoutParams(cellParams);
            // Padding on one side pushes the centred cell toward the other. A negative offsetY
            // becomes bottom padding and moves the cell up; a positive offsetX becomes left
            // padding and moves it right.
            cellHolder.setPadding(offsetX > 0 ? offsetX : 0, offsetY > 0 ? offsetY : 0, offsetX < 0 ? offsetX * -1 : 0,
                    offsetY < 0 ? offsetY * -1 : 0);
        }
        for (LotteryPrize prize : prizeList)
        {
            // getPrizePlace must be 0 to 12 to index the 13 slots, and the prize's dial image
            // replaces that slot's default URL.
            int pos = prize.getPrizePlace();
            rollImages[pos] = (ImageView)rollImageViews.get(pos);
            imageUrls[pos] = AppConfig.htmlUrl + prize.getDialImage();
        }
        for (int i = 0; i < 13; ++i)
        {
            // Universal Image Loader fetches each URL and sets the image on the matching slot
            // view.
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrls[i], rollImages[i]);
        }
    }

    @Override
    public boolean onResponse(String response) throws JSONException
    {
        // The pending callback handles the reply first, so the session items are expected to be
        // filled before hasPrizeList checks them.
        if (pendingCallback != null)
            pendingCallback.onResponse(response);
        if (hasPrizeList())
        {
            buildWheel();
        }
        return false;
    }

    @Override
    public Context getReceiverContext()
    {
        return this.getSelf();
    }

}
