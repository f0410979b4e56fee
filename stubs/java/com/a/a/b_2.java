// Stand-in for xUtils 2's DbUtils: a small ORM over android.database.sqlite (see com.a.a.c.EntityStore).
package com.a.a;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.a.a.c.EntityStore;

public class b_2 {

	private final Context context;

	private b_2(Context context) {
		this.context = context.getApplicationContext();
	}

	/** create(context) */
	public static b_2 a(Context context) {
		return new b_2(context);
	}

	/** saveOrUpdate(entity) */
	public void a(Object entity) throws com.a.a.d.b_2 {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, entity.getClass());
			if (EntityStore.update(db, entity) == 0) {
				EntityStore.insert(db, entity);
			}
		} catch (SQLException e) {
			throw new com.a.a.d.b_2(e);
		} finally {
			db.close();
		}
	}

	/** save(entity) */
	public void c(Object entity) throws com.a.a.d.b_2 {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, entity.getClass());
			EntityStore.insert(db, entity);
		} catch (SQLException e) {
			throw new com.a.a.d.b_2(e);
		} finally {
			db.close();
		}
	}

	/** delete(entityType, whereBuilder) */
	public void a(Class<?> entityType, com.a.a.c.c.i where) throws com.a.a.d.b_2 {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, entityType);
			db.delete("\"" + EntityStore.table(entityType) + "\"", where.getSql(), where.getArgs());
		} catch (SQLException e) {
			throw new com.a.a.d.b_2(e);
		} finally {
			db.close();
		}
	}

	/** findDbModelFirst(selector); null when no row matches. */
	public com.a.a.c.d.c_2 a(com.a.a.c.c.c selector) throws com.a.a.d.b_2 {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, selector.getEntityType());
			Cursor cursor = db.rawQuery(selector.getSql(), selector.getArgs());
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				com.a.a.c.d.c_2 row = new com.a.a.c.d.c_2();
				for (int k = 0; k < cursor.getColumnCount(); k++) {
					row.add(cursor.getColumnName(k), cursor.getString(k));
				}
				return row;
			} finally {
				cursor.close();
			}
		} catch (SQLException e) {
			throw new com.a.a.d.b_2(e);
		} finally {
			db.close();
		}
	}
}
