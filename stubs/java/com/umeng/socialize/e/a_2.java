// Stand-in for Umeng social's SocializeException.
package com.umeng.socialize.e;

public class a_2 extends RuntimeException {

	public a_2(String message) {
		super(message);
	}
}
