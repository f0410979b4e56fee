// Stand-in for xUtils 2's DbModel: one result row, column name to text.
package com.lidroid.xutils.db.table;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class DbModel {

	private final Map<String, String> dataMap = new HashMap<String, String>();

	public void add(String columnName, String value) {
		dataMap.put(columnName, value);
	}

	public String getString(String columnName) {
		return dataMap.get(columnName);
	}

	public boolean isEmpty(String columnName) {
		return TextUtils.isEmpty(dataMap.get(columnName));
	}
}
