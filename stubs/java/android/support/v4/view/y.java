// Stand-in for the support library's PagerAdapter under its shortened name (the ViewPager stand-in calls only these).
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class y {

	/** getCount */
	public int b() {
		return 0;
	}

	/** startUpdate */
	public void a(View container) {
	}

	/** instantiateItem */
	public Object a(View container, int position) {
		return null;
	}

	/** destroyItem */
	public void a(View container, int position, Object object) {
	}

	/** finishUpdate */
	public void b(View container) {
	}

	/** isViewFromObject */
	public boolean a(View view, Object object) {
		return view == object;
	}

	/** saveState */
	public Parcelable a() {
		return null;
	}

	/** restoreState */
	public void a(Parcelable state, ClassLoader loader) {
	}
}
