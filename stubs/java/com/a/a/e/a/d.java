// Stand-in for xUtils 2's RequestCallBack<T> (every method is called on the main thread).
package com.a.a.e.a;

public abstract class d<T> {

	/** onStart */
	public void a() {
	}

	/** onLoading */
	public void a(long total, long current, boolean isUploading) {
	}

	/** onSuccess */
	public abstract void a(com.a.a.e.e<T> responseInfo);

	/** onFailure */
	public abstract void a(com.a.a.d.c_2 error, String msg);
}
