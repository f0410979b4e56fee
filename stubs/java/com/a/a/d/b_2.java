// Stand-in for xUtils 2's DbException.
package com.a.a.d;

public class b_2 extends Exception {

	public b_2(Throwable cause) {
		super(cause);
	}
}
