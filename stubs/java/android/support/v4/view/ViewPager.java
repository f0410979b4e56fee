// Stand-in for the support library's ViewPager: shows the adapter's current page; setCurrentItem or a swipe changes it.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	public interface OnPageChangeListener {
		void onPageSelected(int position);

		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		void onPageScrollStateChanged(int state);
	}

	private PagerAdapter adapter;
	private int curItem;
	private Object curObject;
	private OnPageChangeListener listener;
	private final int touchSlop;
	private float downX;
	private boolean dragging;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Drops the old adapter's page and shows the new adapter's first page. */
	public void setAdapter(PagerAdapter adapter) {
		if (this.adapter != null && curObject != null) {
			this.adapter.startUpdate(this);
			this.adapter.destroyItem(this, curItem, curObject);
			this.adapter.finishUpdate(this);
		}
		removeAllViews();
		this.adapter = adapter;
		curItem = 0;
		curObject = null;
		if (adapter != null) {
			adapter.startUpdate(this);
			if (adapter.getCount() > 0) {
				curObject = adapter.instantiateItem(this, 0);
			}
			adapter.finishUpdate(this);
		}
	}

	public void setOnPageChangeListener(OnPageChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return curItem;
	}

	/** Shows page item (kept within the adapter's pages) and calls onPageSelected when it changes. */
	public void setCurrentItem(int item) {
		if (adapter == null || adapter.getCount() <= 0) {
			return;
		}
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		if (item == curItem && curObject != null) {
			return;
		}
		adapter.startUpdate(this);
		if (curObject != null) {
			adapter.destroyItem(this, curItem, curObject);
		}
		curItem = item;
		// Only this page is instantiated; the support library's ViewPager also instantiates
		// neighbouring pages, one each side by default.
		curObject = adapter.instantiateItem(this, item);
		adapter.finishUpdate(this);
		if (listener != null) {
			listener.onPageSelected(item);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			dragging = false;
			if (Math.abs(dx) > touchSlop) {
				setCurrentItem(curItem + (dx < 0 ? 1 : -1));
			}
		}
		return true;
	}
}
