/*
 * Main tab: an ad banner above a three-page ViewPager holding FuncRecoFrag, FuncPrizFrag and
 * FuncRollFrag, switched by radio buttons with a sliding indicator under the selected one.
 * onLoadContent requests the banner, builds the tabs and pages, and wires the survey button. Tab
 * clicks and page swipes both end in moveIndicator. The banner shows only on page 0, reloads when
 * the tab becomes visible after the throttle window, and is registered with DispatcherRegistry
 * only while the fragment is resumed.
 */
package com.draneza.joydraw.ui.tabs.main;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.http.ad.AdPlaceRequest;
import com.draneza.joydraw.ui.ContentAbstractFragment;
import com.draneza.joydraw.ui.adapter.MyFragmentPagerAdapter;
import com.draneza.joydraw.ui.common.DispatcherRegistry;
import com.draneza.joydraw.ui.custom.getter.ViewPagerGetter;
import com.draneza.joydraw.util.RequestThrottle;

import java.util.ArrayList;
import java.util.List;

public class TabFragMain
extends ContentAbstractFragment
implements ViewPager.OnPageChangeListener,View.OnClickListener
{
	/**
	 * Static, so shared across instances; onResume reads it to show or hide the survey button.
	 */
	public static boolean hideSurvey=false;
	ViewPagerGetter bannerGetter;
	private final int indicatorDuration=300;
	/**
	 * Left edge of the indicator for each tab, a third of the screen apart, computed when the
	 * fragment is constructed. Example: a screenWidth of 1080 gives 0, 360 and 720.
	 */
	private final float indicatorOffsets[]=
	{
			AppConfig.screenWidth/3f*0,
			AppConfig.screenWidth/3f*1,
			AppConfig.screenWidth/3f*2
	};
	private View surveyButton;
	private float indicatorX; // 标志图片的位移
	private RadioButton[] tabButtons;
	private ViewPager viewPager;
	private MyFragmentPagerAdapter pagerAdapter;
	private RadioGroup tabGroup;
	private ImageView indicator;
	
	/**
	 * Animates from the previous offset to the new one over 300 ms. setFillAfter keeps the
	 * indicator at the end position, and indicatorX stores that position as the next start.
	 * Checking index+0x0100 matches the ids that initTabs assigns.
	 */
	private void moveIndicator(final int index)
	{
		float lastX=indicatorX;
		indicatorX=indicatorOffsets[index];
		// 平移
		TranslateAnimation an=new TranslateAnimation(lastX,indicatorX,0f,0f);
		an.setFillAfter(true);
		an.setDuration(indicatorDuration);
		// 滚入效果
		an.setInterpolator(new DecelerateInterpolator());
		indicator.setAnimation(an);
		indicator.startAnimation(an);
		// 设置tab状态
		tabGroup.check(index+0x0100);
	}
	
	/**
	 * Sets each button's id to 0x0100 plus its index so onClick and moveIndicator can convert
	 * between id and page index; ids must list the buttons in page order.
	 */
	private void initTabs(final int ids[])
	{
		tabGroup=(RadioGroup)rootView.findViewById(R.id.radiogroup_usercenter);
		int length=ids.length;
		tabButtons=new RadioButton[length];
		// 设置选项Id
		for(int i=0;i<length;i++)
		{
			tabButtons[i]=(RadioButton)rootView.findViewById(ids[i]);
			tabButtons[i].setId(0x0100+i);
			tabButtons[i].setOnClickListener(this);
		}
		// 关联FragmentViewPager
		viewPager=(ViewPager)rootView.findViewById(R.id.viewpager_user);
		
		FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
		List fragmentList=new ArrayList();
		
		ContentFuncAbsFragment fragReco=new FuncRecoFrag();
		fragmentList.add(fragReco);
		
		ContentFuncAbsFragment fragPriz=new FuncPrizFrag();
		fragmentList.add(fragPriz);
		
		ContentFuncAbsFragment fragRoll=new FuncRollFrag();
		fragmentList.add(fragRoll);
		
		// Each page gets its own BannerVisibilityListener bound to this fragment for swipe
		// callbacks.
		for(int i=0;i<fragmentList.size();i++)
		{
			((ContentFuncAbsFragment)fragmentList.get(i)).setSwipeListener(new BannerVisibilityListener(this));
		}
		pagerAdapter=new MyFragmentPagerAdapter(fragmentManager,fragmentList);
		
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		// 首先显示
		viewPager.setCurrentItem(0);
		// 预初始化滚屏
		viewPager.setOffscreenPageLimit(2);
		// 红色背景图
		indicator=(ImageView)rootView.findViewById(R.id.img_user_red);
		
		FrameLayout.LayoutParams imageLP=(FrameLayout.LayoutParams)indicator.getLayoutParams();
		// 按屏幕计算长度
		imageLP.width=(int)(AppConfig.screenWidth/3f);
		// 位于底部
		imageLP.gravity=Gravity.BOTTOM;
		
		// The indicator is one third of the screen wide, matching the spacing in indicatorOffsets.
		indicator.setLayoutParams(imageLP);
		moveIndicator(0);
	}
	
	private void updateSurveyVisibility()
	{
		if(surveyButton!=null)
		{
			surveyButton.setVisibility(hideSurvey?View.GONE:View.VISIBLE);
		}
	}
	
	public int getLayoutId()
	{
		return R.layout.fragment_tabs_main;
	}
	
	public void onLoadContent()
	{
		if(bannerGetter==null)
		{
			loadAdvert();
		}
		initTabs(new int[]{R.id.btn_user_rec,R.id.btn_user_prz,R.id.btn_user_rol});
		surveyButton=rootView.findViewById(R.id.btn_survey);
		surveyButton.setOnClickListener(new MainClickListener(this));
	}
	
	protected void loadAdvert()
	{
		// Records the "adv" timestamp that onHiddenChanged later checks.
		RequestThrottle.getInstance().recordTimestamp("adv");
		AdPlaceRequest adv=new AdPlaceRequest("android_mobile_hp_adv_palce_no",3);
		BannerLoadHandler bannerHandler=new BannerLoadHandler(this,getActivity());
		RequestManager.getInstance().send(adv,bannerHandler);
	}
	
	public void onClick(final View view)
	{
		// 更新切换按钮
		int index=view.getId()-0x0100;
		// Example: the third button has id 0x0102 (258), which gives index 2; the page jumps there
		// without smooth scrolling.
		viewPager.setCurrentItem(index,false);
		moveIndicator(index);
	}
	
	public void onHiddenChanged(final boolean hidden)
	{
		if(!hidden)
		{
			Log.i("NOW","main onHiddenChanged");
			// Reloads only when RequestThrottle reports the "adv" timestamp, set in loadAdvert, as
			// expired for a 3600000 ms (one hour) window.
			if(RequestThrottle.getInstance().isExpired("adv",3600000L))
			{
				loadAdvert();
			}
		}
		super.onHiddenChanged(hidden);
	}
	
	public void onPageScrollStateChanged(final int state)
	{
	}
	
	public void onPageScrolled(final int position,final float positionOffset,final int positionOffsetPixels)
	{
	}
	
	public void onPageSelected(final int index)
	{
		// Pages 1 and 2 hide the banner's parent view, and page 0 shows it again; while there is
		// no banner, only the indicator moves.
		switch(index)
		{
		case 1:
		case 2:
			if(bannerGetter!=null)
			{
				((View)bannerGetter.getPager().getParent()).setVisibility(View.GONE);
			}
			break;
		default:
			if(bannerGetter!=null)
			{
				((View)bannerGetter.getPager().getParent()).setVisibility(View.VISIBLE);
			}
			break;
		}
		// 更新切换按钮
		moveIndicator(index);
	}
	
	public void onPause()
	{
		if(bannerGetter!=null)
		{
			// Paired with the register call in onResume with the same 3000L argument, so the
			// banner stays registered only while the fragment is resumed.
			DispatcherRegistry.getInstance().unregister(3000L,bannerGetter);
		}
		super.onPause();
	}
	
	public void onResume()
	{
		if(bannerGetter!=null)
		{
			DispatcherRegistry.getInstance().register(3000L,bannerGetter);
		}
		updateSurveyVisibility();
		super.onResume();
	}
}
