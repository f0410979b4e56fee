/*
 * Manages one SQLite database file in the jalmedex/db folder on external storage and keeps a
 * single writable handle to it. The static block creates the folder when the class loads. The
 * constructor fixes the path and schema version 1. openDatabase opens the file, runs table
 * creation or upgrade inside a transaction when the stored version differs, and caches the handle
 * until close is called. openDatabase and close are both synchronized on the instance, so the
 * cached handle and the initializing flag are guarded by one lock.
 */
package com.jalmedex.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.jalmedex.MyApplication;
import com.jalmedex.util.Logger;

import java.io.File;

public class DatabaseHelper {
    
    private final String dbPath;  
    private final Context context;  
    private final SQLiteDatabase.CursorFactory cursorFactory;
    private final int version;
    private SQLiteDatabase database;
    private boolean initializing;
	
    static {
		// Runs once per class load, so a card mounted later does not get the folder from here;
		// mkdirs also creates any missing parent folders.
		if (MyApplication.isSdCardMounted()) {
			StringBuffer sBuffer = new StringBuffer(Environment
					.getExternalStorageDirectory().getAbsolutePath());
			sBuffer.append("/jalmedex/db/");
			
			File file = new File(sBuffer.toString());
			if (!file.exists()) {
			    file.mkdirs();
			}
		}
	}
    
    /**
     * The path is always set here, so dbPath is never null for helpers made by this constructor.
     */
    public DatabaseHelper() {
        context = MyApplication.getInstance();
        cursorFactory = null;
    	version = 1;
    	database = null;
    	initializing = false;
    	StringBuffer sBuffer = new StringBuffer(Environment
				.getExternalStorageDirectory().getAbsolutePath());
    	sBuffer.append("/jalmedex/db/jalmedex.db");
    	dbPath = sBuffer.toString();
    }
    
	/**
	 * Returns the cached handle while it is open and writable, and otherwise opens a new one. The
	 * initializing flag makes a nested call from createTables, upgradeTables or onOpen throw
	 * instead of opening the file a second time.
	 */
	private synchronized SQLiteDatabase openDatabase() {  
	    if (database != null && database.isOpen() && !database.isReadOnly()) {  
	    	return database;
	    }  
	    if (initializing) {  
	        throw new IllegalStateException("getWritableDatabase called recursively");  
	    }  
	    boolean success = false;  
	    SQLiteDatabase db = null;  
	    try {  
	        initializing = true;  
	        if (dbPath == null) //有时为NULL,将创建内存中的数据库  
	            db = SQLiteDatabase.create(null);  
	        else  
	            db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE, cursorFactory);  
	        // A fresh database reports version 0 and gets createTables; any other mismatch, lower
	        // or higher, goes to upgradeTables. The version is set inside the same transaction, so
	        // if a step throws, the old version stays and the step runs again on the next open.
	        int version = db.getVersion();  
	        if (version != this.version) {  
	            db.beginTransaction();  
	            try {  
	                if (version == 0) {  
	                	createTables(db);
	                } else {  
	                	upgradeTables(db, version, this.version);
	                }  
	                db.setVersion(this.version);  
	                db.setTransactionSuccessful();  
	            } finally {  
	                db.endTransaction();  
	            }  
	        }  
	        onOpen(db);  
	        success = true;  
	        return db;  
	    } finally {  
	        initializing = false;  
	        if (success) {  
	            if (database != null)  
	                try { database.close(); } catch (Exception e) { }  
	            database = db;  
	        } else {  
	            if (db != null)  
	                try { db.close(); } catch (Exception e) { }  
	        }  
	    }  
	}  
	
	public synchronized void close() {  
	    if (initializing)  
	        throw new IllegalStateException("Closed during initialization"); 
	    
	    // If database.close throws, the exception is dropped and the field keeps the handle, so
	    // the next openDatabase checks isOpen on it again.
	    if (database != null && database.isOpen()) {  
	        try {  
	        	database.close();  
	        	database = null;  
	        } catch (Exception e) {  }  
	    }  
	}
	
	private void createTables(SQLiteDatabase sqLiteDatabase) {
		Logger.debug("TODO", "to be continue...");
	}
	
	private void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.debug("TODO", "to be continue...");
	}
	
	private void onOpen(SQLiteDatabase db) {
		Logger.debug("TODO", "to be continue...");
	}
	
	public void iterateRecords() {
		SQLiteDatabase db = openDatabase();  
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(null, null);
			for (boolean suc =cursor.moveToFirst(); suc; suc =cursor.moveToNext()) {
			}
		} catch (Exception e) {
			Logger.debug("TODO", "to be continue...");
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
			} catch (Exception e) {
				Logger.debug("Exception", ":" + e.toString());
			}
		}
	}

}
