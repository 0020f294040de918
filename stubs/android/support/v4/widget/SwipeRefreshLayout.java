// Stand-in for the support library's SwipeRefreshLayout (support-v4 r7 lacks it): a pull down calls onRefresh.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private final ProgressBar indicator;
	private final int touchSlop;
	private final float pullDistance;
	private OnRefreshListener listener;
	private float startX, startY;
	private boolean pulling;

	public SwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		pullDistance = 64 * getResources().getDisplayMetrics().density;
		indicator = new ProgressBar(context);
		indicator.setVisibility(View.GONE);
		addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows a plain ProgressBar at the top instead of the support library's animated circular
	 * spinner; as in the library, passing true does not call onRefresh.
	 */
	public void setRefreshing(boolean refreshing) {
		if (refreshing)
			indicator.bringToFront();
		indicator.setVisibility(refreshing ? View.VISIBLE : View.GONE);
	}

	// a pull starts when the finger moves down past the slop while the content is at its top
	private boolean track(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startX = ev.getX();
			startY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - startY;
			if (!pulling && dy > touchSlop && dy > Math.abs(ev.getX() - startX)
					&& indicator.getVisibility() != View.VISIBLE && !contentCanScrollUp())
				pulling = true;
			break;
		case MotionEvent.ACTION_UP:
			if (pulling && ev.getY() - startY > pullDistance) {
				setRefreshing(true);
				if (listener != null)
					listener.onRefresh();
			}
			pulling = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			break;
		}
		return pulling;
	}

	private boolean contentCanScrollUp() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != indicator && child.canScrollVertically(-1))
				return true;
		}
		return false;
	}

	/**
	 * Never checks isEnabled(), unlike the support library, where a disabled layout never starts a
	 * pull.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return track(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		track(ev);
		return true;
	}
}
