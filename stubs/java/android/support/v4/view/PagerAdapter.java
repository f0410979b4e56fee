// Stand-in for the support library's PagerAdapter (readable names; each shortened name of y hands on to its readable twin).
package android.support.v4.view;

import android.os.Parcelable;
import android.view.View;

public abstract class PagerAdapter extends y {

	public int getCount() {
		return 0;
	}

	public Object instantiateItem(View container, int position) {
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}

	public void destroyItem(View container, int position, Object object) {
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	public abstract boolean isViewFromObject(View view, Object object);

	public Parcelable saveState() {
		return null;
	}

	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public int b() {
		return getCount();
	}

	@Override
	public Object a(View container, int position) {
		return instantiateItem(container, position);
	}

	@Override
	public void a(View container, int position, Object object) {
		destroyItem(container, position, object);
	}
}
