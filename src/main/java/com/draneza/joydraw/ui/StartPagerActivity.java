/*
 * Runs the intro: a ViewPager of image pages with one row of indicator dots. onCreate builds the
 * prefs, the BitmapHandler, the page and dot lists and the adapter, and only then starts
 * BitmapLoaderThread. setPageBitmap is synchronized and puts one bitmap on one page. The last page
 * also gets a StartButtonListener. enterApp writes the "first" flag, sets started and finishes
 * with a fade, and started tells onDestroy to recycle the page bitmaps.
 */
package com.draneza.joydraw.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.draneza.joydraw.R;
import com.draneza.joydraw.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Intro pager with one page and one indicator dot per entry in imageIds. The bitmaps are loaded
 * on a separate thread.
 */
public class StartPagerActivity extends Activity {
	
	/**
	 * One path per page. The array length fixes the number of pages and dots, and its last index
	 * is the page that gets the start listener.
	 */
	final String[] imageIds = { //
			"pics/intro1.png", //
			"pics/intro2.png", //
			"pics/intro3.png", //
	};
	
	ViewPager viewPager;
	private LinearLayout pointContainer;
	PagerAdapter pagerAdapter;
	Handler handler;
	/**
	 * views, imageViews and indicators are filled in step by createPoints. Index i of each holds
	 * page i's inflated layout, its ImageView and its dot.
	 */
	List views;
	List imageViews;
	List indicators;
	SharedPreferences prefs;
	/**
	 * Set only by enterApp. onDestroy recycles bitmaps only when this is true, so leaving by Back
	 * keeps them.
	 */
	boolean started;

    private void loadImages() {
        Thread thread = new BitmapLoaderThread(this);
        thread.start();
    }
    
	final synchronized void setPageBitmap(int index, Bitmap bitmap){
		// An index with no page yet, or out of range, is ignored. After the bitmap is set, the
		// adapter is notified. When the index is the last page, which is 2 for three images, the
		// start listener is attached there.
		if(imageViews!=null && imageViews.size() > index){
			ImageView image=(ImageView) imageViews.get(index);
			image.setImageBitmap(bitmap);
			if(pagerAdapter != null){
				pagerAdapter.notifyDataSetChanged();
			}
			if(index == imageIds.length-1){
				image.setOnClickListener(new StartButtonListener(this));
			}
		}
	}
	
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.start_viewpager);
		pointContainer = (LinearLayout) findViewById(R.id.start_point_linear);
		// Order matters. createPoints fills the lists that the adapter and setPageBitmap read, and
		// prefs must exist for enterApp to do anything.
		initPrefs();
		createHandler();
		createPoints();
		createAdapter();
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageIndicatorListener(this));
	}
	
	private void initPrefs(){
		// Private preferences file "start". enterApp writes the "first" key into it.
		prefs=getSharedPreferences("start", MODE_PRIVATE);
	}
	
	private void createPoints() {
		views = new ArrayList();// 将要分页显示的View装入数组中
		imageViews = new ArrayList();
		indicators=new ArrayList();
		for (int i = 0; i < imageIds.length; i++) {
			ImageView point = new ImageView(this);
			point.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// Each dot is 12dp square with a 12dp left margin. The top margin of 10 is passed as
			// raw pixels, not through dpToPx.
			LinearLayout.LayoutParams pointLayout = new LinearLayout.LayoutParams(
					AppUtils.dpToPx(this,12.0F), AppUtils.dpToPx(this,12.0F));
			pointLayout.setMargins(AppUtils.dpToPx(this,12.0F), 10, 0,
					0);
			point.setLayoutParams(pointLayout);
			// Dot 0 gets point_big2 and the others point_big1, so the first page is marked at
			// start.
			if(i==0){
				point.setImageResource(R.drawable.point_big2);
			}else{
				point.setImageResource(R.drawable.point_big1);
			}
			final LayoutInflater layoutInflater=LayoutInflater.from(this);
			final View imgView=layoutInflater.inflate(R.layout.layout_start_img, null);
			ImageView startImg=(ImageView) imgView.findViewById(R.id.img_start);
			startImg.setScaleType(ImageView.ScaleType.FIT_XY);
			// findViewById returns the same view as startImg, so the FIT_XY scale type applies to
			// the image that setPageBitmap fills.
			imageViews.add(imgView.findViewById(R.id.img_start));
			views.add(imgView);
			indicators.add(point);
			pointContainer.addView(point);
			
		}
		
	}
	
	private void createAdapter() {
		pagerAdapter = new StartPagerAdapter(this);
	}
	
	private void createHandler(){
		handler = new BitmapHandler(this);
	}
	
	final void enterApp() {
		// Does nothing while prefs is null. Otherwise it sets started, commits "first" = true
		// synchronously with commit, then finishes with a fade.
		if (prefs != null) {
			started=true;
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("first", true);
			editor.commit();
			finish();
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_start);
		initViews();
		// Loading starts only after the views exist, because setPageBitmap writes into imageViews.
		loadImages();
	}
	@Override
	protected void onDestroy() {
		// Bitmaps are recycled only after enterApp. By then every image must hold a
		// BitmapDrawable.
		if(started){
			for(Iterator iter = imageViews.iterator();iter.hasNext();){
				ImageView image=(ImageView) iter.next();
				Bitmap bitmap=((BitmapDrawable)image.getDrawable()).getBitmap();
				if(!bitmap.isRecycled()){
					bitmap.recycle();
				}
			}
		}
		super.onDestroy();
	}
	
}
