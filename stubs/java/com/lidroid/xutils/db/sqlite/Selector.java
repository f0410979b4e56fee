// Stand-in for xUtils 2's Selector.
package com.lidroid.xutils.db.sqlite;

public class Selector {

	private final Class<?> entityType;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public DbModelSelector select(String... columnExpressions) {
		return new DbModelSelector(entityType, columnExpressions);
	}
}
