package com.draneza.joydraw.ui.common;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.data.GiftInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Shows gift items in a ViewPager, three per page. It listens to its own page changes so it can
 * loop from the last page back to the first.
 */
public class ImageRoll implements OnPageChangeListener{
	
	/** SD card path */
	public static final String storageDir = Environment.getExternalStorageDirectory()
			.toString();
	//pictures for slide
	private static final String imageDir = storageDir + File.separator + "demo"
			+ File.separator + "images" + File.separator;
	/**  the view containing the banner scroller */
	private int containerId;
	Activity activity;
	ViewPager pager;
	/**  items to display */
	GiftInfo[] items;
	/**  width of our screen */
	int screenWidth;
	/**  item count */
	int itemCount;
	private final int groupSize = 3;
	/**  list of all available banner */
	List viewList;
	private ScheduledExecutorService scheduler;
	int currentIndex = 0;
	/**
	 * RollHandler uses the looper of the thread that builds this object, so construct it on the UI
	 * thread. Page changes must happen there.
	 */
	Handler handler = new RollHandler(this);

	public ImageRoll(Activity activity, int containerId, List dataList) {
		this(activity,containerId, (GiftInfo[])dataList.toArray(new GiftInfo[dataList.size()]));
	}
	public ImageRoll(Activity activity, int containerId, GiftInfo[] itemList) {
		this.activity = activity;
		this.containerId = containerId;
		items = itemList;
		screenWidth = (int) AppConfig.screenWidth;
		itemCount = items.length;
		viewList = new ArrayList();
		setupViews();
	}

	/** build the pages, three items each */
	private void setupViews() {
		pager = (ViewPager) activity.findViewById(containerId);
		LayoutInflater inflater = activity.getLayoutInflater();
		// Each image is a square a quarter of the screen wide, e.g. 1080 px gives 270 px.
		int gWidth = screenWidth/4;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gWidth, gWidth);
		
		int[] imgViewIdArr = {
				R.id.img_lgs1,
				R.id.img_lgs2,
				R.id.img_lgs3
		};
		int[] titleViewIdArr = {
				R.id.tv_lgs1,
				R.id.tv_lgs2,
				R.id.tv_lgs3
		};
		int[] leftViewIdArr = {
				R.id.tv_left_num1,
				R.id.tv_left_num2,
				R.id.tv_left_num3
		};
		// Page count is items/3 plus two, e.g. 7 items give 2 + 2 = 4 pages and 12 slots.
		int iconViewNum = itemCount/groupSize;
		iconViewNum = iconViewNum + 2;// two extra pages
		// With no items, nothing is inflated and no adapter is set, so viewList stays empty.
		if (itemCount == 0){
			return;
		}
			
		for (int i = 0; i < iconViewNum; i++) {
			//build container view contains max 3 items
			View container = inflater.inflate(R.layout.layout_image_rolling, null);
			for (int j = 0; j < groupSize; j++) {
				ImageView imgView = (ImageView) container.findViewById(imgViewIdArr[j]);
				TextView titleView = (TextView) container.findViewById(titleViewIdArr[j]);
				TextView leftNumView = (TextView) container.findViewById(leftViewIdArr[j]);
				titleView.setSelected(true);
				leftNumView.setSelected(true);
				imgView.setLayoutParams(params);
				// One-based slot number across all pages, e.g. page 1, slot 2 gives 5.
				int pointer = i * groupSize + j + 1;
				// the last page wraps around to the first items
				int base = pointer <= (iconViewNum - 1)*groupSize ? itemCount : (iconViewNum - 1)*groupSize;
				// With 7 items and 4 pages, slots 1-9 map to 0..6,0,1 and slots 10-12 map to
				// 0,1,2. The last page therefore repeats the first page's indices.
				int index = ( pointer  - 1) % base % itemCount;
				String imageUri = getImageUrl(index);
				String itemName = getItemName(index);
				int giftId = getGiftId(index);
				int giftType = getGiftType(index);
				int leftNum = getLeftNum(index);
				int totalNum = getTotalNum(index);
				leftNumView.setText("剩余:" + leftNum + "/" + totalNum);
				if ( !imageUri.isEmpty() )
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUri, imgView);
				if ( !itemName.isEmpty() )
					titleView.setText(itemName);
				imgView.setOnClickListener(new GiftClickListener(this, imageUri, itemName, giftType, giftId));
			}
			viewList.add(container);
		}
		pager.setCurrentItem(0);
		pager.setPageMargin(20);
		pager.setAdapter(new RollPagerAdapter(this, viewList));
		pager.setOnPageChangeListener(this);
	}


	/**
	 * The last page shows the same items as page 0. Jumping without
	 * animation once the pager is idle is not visible.
	 */
	public void onPageScrollStateChanged(int state) {
		// when idle on the last page, jump back to the first one without animation
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			if (pager.getCurrentItem() == pager.getAdapter().getCount() - 1) {
				pager.setCurrentItem(0, false);
			}
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	
	/**
	 * Auto-scroll advances from this index, so it continues from a page the user swiped to.
	 */
	public void onPageSelected(int position) {
		currentIndex = position;
	}

	/** get the name of the item */
	public String getItemName(int index) {
		// An out-of-range index yields "", and setupViews then leaves the image or title
		// untouched.
		if ( index >= items.length )
			return "";
		return items[index].getName();
	}
	/** get the image url of the item */
	public String getImageUrl(int index) {
		if ( index >= items.length )
			return "";
		return items[index].getImageUrl();
	}
	/** get the giftId of the item */
	public int getGiftId(int index) {
		return items[index].getGiftId();
	}
	/** get the left Num of the item */
	public int getLeftNum(int index) {
		return items[index].getLeftNum();
	}
	/** get the total Num of the item */
	public int getTotalNum(int index) {
		return items[index].getTotalNum();
	}
	public int getGiftType(int index) {
		return items[index].getGiftType();
	}
	/**
	 * The first step runs immediately, then every 3 seconds. Each call makes a new executor, and
	 * stopAutoScroll shuts down only the latest.
	 */
	public void startAutoScroll() {
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate( new AutoScrollTask(this), 0, 3, TimeUnit.SECONDS );
	}
	/**
	 * Must follow startAutoScroll; scheduler is null before that.
	 */
	public void stopAutoScroll() {
		scheduler.shutdown();
	}

	
}
