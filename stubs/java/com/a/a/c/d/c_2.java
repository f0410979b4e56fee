// Stand-in for xUtils 2's DbModel: one result row, column name to text.
package com.a.a.c.d;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class c_2 {

	private final Map<String, String> dataMap = new HashMap<String, String>();

	public void add(String columnName, String value) {
		dataMap.put(columnName, value);
	}

	/** getString */
	public String a(String columnName) {
		return dataMap.get(columnName);
	}

	/** isEmpty */
	public boolean i(String columnName) {
		return TextUtils.isEmpty(dataMap.get(columnName));
	}
}
