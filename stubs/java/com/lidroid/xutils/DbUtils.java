// Stand-in for xUtils 2's DbUtils: a small ORM over android.database.sqlite (see com.lidroid.xutils.db.EntityStore).
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.EntityStore;
import com.lidroid.xutils.db.sqlite.DbModelSelector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

public class DbUtils {

	private final Context context;

	private DbUtils(Context context) {
		this.context = context.getApplicationContext();
	}

	public static DbUtils create(Context context) {
		return new DbUtils(context);
	}

	public void saveOrUpdate(Object entity) throws DbException {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, entity.getClass());
			if (EntityStore.update(db, entity) == 0) {
				EntityStore.insert(db, entity);
			}
		} catch (SQLException e) {
			throw new DbException(e);
		} finally {
			db.close();
		}
	}

	public void save(Object entity) throws DbException {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, entity.getClass());
			EntityStore.insert(db, entity);
		} catch (SQLException e) {
			throw new DbException(e);
		} finally {
			db.close();
		}
	}

	public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, entityType);
			db.delete("\"" + EntityStore.table(entityType) + "\"", where.getSql(), where.getArgs());
		} catch (SQLException e) {
			throw new DbException(e);
		} finally {
			db.close();
		}
	}

	/** The first row the selector finds; null when no row matches. */
	public DbModel findDbModelFirst(DbModelSelector selector) throws DbException {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, selector.getEntityType());
			Cursor cursor = db.rawQuery(selector.getSql(), selector.getArgs());
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				DbModel row = new DbModel();
				for (int k = 0; k < cursor.getColumnCount(); k++) {
					row.add(cursor.getColumnName(k), cursor.getString(k));
				}
				return row;
			} finally {
				cursor.close();
			}
		} catch (SQLException e) {
			throw new DbException(e);
		} finally {
			db.close();
		}
	}
}
