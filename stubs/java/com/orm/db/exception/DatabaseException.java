// Stand-in for the download records ORM's DatabaseException.
package com.orm.db.exception;

public class DatabaseException extends Exception {

	public DatabaseException(Throwable cause) {
		super(cause);
	}
}
