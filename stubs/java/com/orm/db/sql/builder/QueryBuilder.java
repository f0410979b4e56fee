// Stand-in for the download records ORM's QueryBuilder.
package com.orm.db.sql.builder;

public class QueryBuilder {

	private final Class<?> entityType;
	private String where;
	private String[] args;

	private QueryBuilder(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static QueryBuilder from(Class<?> entityType) {
		return new QueryBuilder(entityType);
	}

	/** The condition "column op value". */
	public QueryBuilder where(String column, String op, Object value) {
		where = "\"" + column + "\" " + op + " ?";
		args = new String[] { String.valueOf(value) };
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public String getWhere() {
		return where;
	}

	public String[] getArgs() {
		return args;
	}
}
