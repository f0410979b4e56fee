// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout around its child; a pull down at the top refreshes.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	private boolean refreshing;
	private final int touchSlop;
	private final float triggerDistance;
	private float downY;
	private boolean dragging;

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		triggerDistance = 64 * context.getResources().getDisplayMetrics().density;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		// Only stores the flag; the support library also shows or hides its spinner.
		this.refreshing = refreshing;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** The spinner's colours (this stand-in draws no spinner). */
	public void setColorSchemeResources(int... colorResIds) {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startsPull(ev)) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			dragging = false;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && startsPull(ev)) {
			dragging = true;
		} else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
			if (dragging && ev.getY() - downY > triggerDistance) {
				refreshing = true;
				if (listener != null) {
					listener.onRefresh();
				}
			}
			dragging = false;
		}
		return true;
	}

	/** A downward pull while the child shows its top. */
	private boolean startsPull(MotionEvent ev) {
		return !refreshing && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1)
				&& ev.getY() - downY > touchSlop;
	}
}
