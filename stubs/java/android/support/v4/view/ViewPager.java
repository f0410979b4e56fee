// Stand-in for the support library's ViewPager: shows the adapter's current page; setCurrentItem or a swipe changes it.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	/** OnPageChangeListener under its shortened names. */
	public interface f {
		/** onPageSelected */
		void a(int position);

		/** onPageScrolled */
		void a(int position, float positionOffset, int positionOffsetPixels);

		/** onPageScrollStateChanged */
		void b(int state);
	}

	/** OnPageChangeListener with its readable onPageScrolled. */
	public interface OnPageChangeListener extends f {
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		@Override
		default void a(int position, float positionOffset, int positionOffsetPixels) {
			onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	private y adapter;
	private int curItem;
	private Object curObject;
	private f listener;
	private final int touchSlop;
	private float downX;
	private boolean dragging;

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** Drops the old adapter's page and shows the new adapter's first page. */
	public void setAdapter(y adapter) {
		if (this.adapter != null && curObject != null) {
			this.adapter.a(this);
			this.adapter.a(this, curItem, curObject);
			this.adapter.b(this);
		}
		removeAllViews();
		this.adapter = adapter;
		curItem = 0;
		curObject = null;
		if (adapter != null) {
			adapter.a(this);
			if (adapter.b() > 0) {
				curObject = adapter.a(this, 0);
			}
			adapter.b(this);
		}
	}

	public void setOnPageChangeListener(f listener) {
		this.listener = listener;
	}

	public int getCurrentItem() {
		return curItem;
	}

	/** Shows page item (kept within the adapter's pages) and calls onPageSelected when it changes. */
	public void setCurrentItem(int item) {
		if (adapter == null || adapter.b() <= 0) {
			return;
		}
		item = Math.max(0, Math.min(item, adapter.b() - 1));
		if (item == curItem && curObject != null) {
			return;
		}
		adapter.a(this);
		if (curObject != null) {
			adapter.a(this, curItem, curObject);
		}
		curItem = item;
		curObject = adapter.a(this, item);
		adapter.b(this);
		if (listener != null) {
			listener.a(item);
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
