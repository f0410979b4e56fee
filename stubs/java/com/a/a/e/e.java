// Stand-in for xUtils 2's http ResponseInfo<T>.
package com.a.a.e;

public class e<T> {

	/** result */
	public final T a;

	public e(T result) {
		this.a = result;
	}
}
