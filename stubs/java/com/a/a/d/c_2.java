// Stand-in for xUtils 2's HttpException.
package com.a.a.d;

public class c_2 extends Exception {

	public c_2(String message) {
		super(message);
	}

	public c_2(Throwable cause) {
		super(cause);
	}
}
