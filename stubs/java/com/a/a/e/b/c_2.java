// Stand-in for xUtils 2's HttpRequest (only its nested HttpMethod is used).
package com.a.a.e.b;

public class c_2 {

	/** HttpMethod */
	public enum a_2 {
		POST
	}
}
