// Stand-in for xUtils 2's Selector.
package com.a.a.c.c;

public class f {

	private final Class<?> entityType;

	private f(Class<?> entityType) {
		this.entityType = entityType;
	}

	/** from(entityType) */
	public static f a(Class<?> entityType) {
		return new f(entityType);
	}

	/** select(columnExpressions) */
	public c a(String... columnExpressions) {
		return new c(entityType, columnExpressions);
	}
}
