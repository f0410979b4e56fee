// Stand-in for xUtils 2's RequestParams.
package com.a.a.e;

import java.util.ArrayList;
import java.util.List;

public class d {

	private final List<String[]> queryParams = new ArrayList<String[]>();

	/** addQueryStringParameter */
	public void c(String name, String value) {
		queryParams.add(new String[] { name, value });
	}

	public List<String[]> getQueryParams() {
		return queryParams;
	}
}
