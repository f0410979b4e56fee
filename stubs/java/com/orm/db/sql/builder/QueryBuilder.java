// Stand-in for the download records ORM's QueryBuilder.
package com.orm.db.sql.builder;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {

	private final Class<?> entityType;
	private final StringBuilder where = new StringBuilder();
	private final List<String> args = new ArrayList<String>();

	private QueryBuilder(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static QueryBuilder from(Class<?> entityType) {
		return new QueryBuilder(entityType);
	}

	/** Adds "column op value"; several conditions are joined with AND. */
	public QueryBuilder where(String column, String op, Object value) {
		if (where.length() > 0) {
			where.append(" AND ");
		}
		where.append('"').append(column).append("\" ").append(op).append(" ?");
		args.add(String.valueOf(value));
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public String getWhere() {
		return where.length() == 0 ? null : where.toString();
	}

	public String[] getArgs() {
		return args.isEmpty() ? null : args.toArray(new String[args.size()]);
	}
}
