// Stand-in for xUtils 2's DbModelSelector.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.EntityStore;

public class DbModelSelector {

	private final Class<?> entityType;
	private final String[] columnExpressions;
	private WhereBuilder where;

	DbModelSelector(Class<?> entityType, String[] columnExpressions) {
		this.entityType = entityType;
		this.columnExpressions = columnExpressions;
	}

	public DbModelSelector where(String columnName, String op, Object value) {
		where = WhereBuilder.b(columnName, op, value);
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	/** The first-row query and its arguments. */
	public String getSql() {
		StringBuilder sql = new StringBuilder("SELECT ");
		for (int k = 0; k < columnExpressions.length; k++) {
			if (k > 0) {
				sql.append(", ");
			}
			sql.append(columnExpressions[k]);
		}
		sql.append(" FROM \"").append(EntityStore.table(entityType)).append('"');
		if (where != null) {
			sql.append(" WHERE ").append(where.sql);
		}
		return sql.append(" LIMIT 1").toString();
	}

	public String[] getArgs() {
		return where == null ? null : where.args;
	}
}
