// Stand-in for xUtils 2's WhereBuilder.
package com.a.a.c.c;

public class i {

	final String sql;
	final String[] args;

	private i(String sql, String[] args) {
		this.sql = sql;
		this.args = args;
	}

	/** WhereBuilder.b(columnName, op, value) */
	public static i a(String columnName, String op, Object value) {
		return new i("\"" + columnName + "\" " + op + " ?", new String[] { String.valueOf(value) });
	}

	public String getSql() {
		return sql;
	}

	public String[] getArgs() {
		return args;
	}
}
