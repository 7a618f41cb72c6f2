/*
 * Creates the SQLite user table in its database file. When the version is raised, it rebuilds that
 * table in one transaction: the old table is renamed, a fresh one is created and filled with the
 * old rows, and the renamed copy is dropped.
 */
package com.quatavo.sdk.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatavo.sdk.core2.Logger;

/**
 * This class is used to create the XSDK user table
 */
public final class UserDatabaseHelper extends SQLiteOpenHelper {

	private String renameTableSql = "alter table xsdk_user_table rename to temp_xsdk_user_table";
	/**
	 * The select appends one ' ' value to every old row, so the new table must have exactly one
	 * column more than the old one.
	 */
	private String copyDataSql = "insert into xsdk_user_table select *,' ' from temp_xsdk_user_table";
	private String dropTempSql = "drop table temp_xsdk_user_table";
	// data base version
	private static int version = 1;

	public UserDatabaseHelper(Context context) {
		super(context, "AGDataBase.db", null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table xsdk_user_table(_id integer primary key autoincrement,"
				+ "passport_id vachar(100),"
				+ "user_guid varchar(100),"
				+ "user_name varchar(100)," + "user_tel varchar(100),"
				+ "guid varchar(100)," + "token varchar(100),"
				+ "token_key varchar(100)," + "last_login varchar(100),"
				+ "sub_user_name varchar(100),"
				+ "tel_binded_status varchar(2)," + "this_login varchar(100),"
				+ "plat_id varchar(10)," + "input_account varchar(20))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.logMessage("AGSdkLog", "更新数据库");
		if (newVersion > oldVersion) {
			db.beginTransaction();
			try {
				Logger.logMessage("AGSdkLog", "更新数据库2");
				db.execSQL(renameTableSql);
				onCreate(db);
				db.execSQL(copyDataSql);
				db.execSQL(dropTempSql);
				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// If setTransactionSuccessful was not reached, ending the transaction rolls every
				// step back and leaves the original table in place.
				db.endTransaction();
			}
		}
	}

}
