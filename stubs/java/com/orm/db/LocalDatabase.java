// Stand-in for the download records ORM's LocalDatabase: reads the tables xUtils' DbUtils (com.lidroid.xutils.DbUtils) writes, in the same database file.
package com.orm.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.EntityStore;
import com.orm.db.exception.DatabaseException;
import com.orm.db.sql.builder.QueryBuilder;

import java.util.List;

public class LocalDatabase {

	private final Context context;

	private LocalDatabase(Context context) {
		this.context = context.getApplicationContext();
	}

	public static LocalDatabase getInstance(Context context) {
		return new LocalDatabase(context);
	}

	/** The matching rows as entity objects of the builder's class. */
	public List<Object> findAll(QueryBuilder query) throws DatabaseException {
		SQLiteDatabase db = EntityStore.open(context);
		try {
			EntityStore.createTable(db, query.getEntityType());
			return EntityStore.query(db, query.getEntityType(), query.getWhere(), query.getArgs());
		} catch (SQLException e) {
			throw new DatabaseException(e);
		} finally {
			db.close();
		}
	}
}
