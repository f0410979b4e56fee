// Stand-in for xUtils 2's HttpException.
package com.a.a.d;

public class c_2 extends Exception {

	private final int exceptionCode;

	public c_2(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public c_2(Throwable cause) {
		super(cause);
		this.exceptionCode = 0;
	}

	/** getExceptionCode (the HTTP status, 0 for a network error) */
	public int a() {
		return exceptionCode;
	}
}
