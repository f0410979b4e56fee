// Stand-in for xUtils 2's WhereBuilder.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

	final String sql;
	final String[] args;

	private WhereBuilder(String sql, String[] args) {
		this.sql = sql;
		this.args = args;
	}

	/** The condition "columnName op value". */
	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder("\"" + columnName + "\" " + op + " ?", new String[] { String.valueOf(value) });
	}

	public String getSql() {
		return sql;
	}

	public String[] getArgs() {
		return args;
	}
}
