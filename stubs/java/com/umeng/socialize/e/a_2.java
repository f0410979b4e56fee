// Stand-in for Umeng social's SocializeException.
package com.umeng.socialize.e;

public class a_2 extends RuntimeException {
}
