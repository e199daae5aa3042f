/*
 * Upserts one row: a check query decides between inserting the values and updating the rows
 * matched by the selection. Any SQLException makes execute return false; for work type 4 it also
 * refreshes the library list before sending code 12 to each listener.
 */
package com.nhn.android.nbooks.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class DBRequestInsert implements DBRequest{
	private static final String TAG = "DatabaseRequestInsert";
	
	private String hasItemQuery;
	private String tableName;
	private String selection;
	private ContentValues values;
	private ArrayList<DBInvalidRequestListener> mListenerList = new ArrayList<DBInvalidRequestListener>();//추가한 리스너 들
	private int mWorkType = 1;				// 해당 리퀘스트의 작업 성격
	
	public DBRequestInsert(String querySelect, String table, String selection, ContentValues values, ArrayList<DBInvalidRequestListener> listenerList, int workType){
		this.hasItemQuery = querySelect;
		this.tableName = table;
		this.selection = selection;
		this.values = values;
		// Keeps the caller's list object; a null list turns notification off.
		this.mListenerList = listenerList;
		this.mWorkType = workType;
	}
	
	private void broardcastListener() {
		if (null != mListenerList) {
			switch (mWorkType) {
			case 4:
				MyLibraryList.getInstance().refreshListFromDb();
				
				for (DBInvalidRequestListener listener : mListenerList) {
					listener.onInvalidRequest(12);
				}
				break;

				
			default:
				break;
			}
		}
	}
	
	public boolean execute(SQLiteDatabase db){
		Cursor cursor = null;
		boolean returnValue = true;
		if(db == null) {
			DebugLogger.e(TAG, "DBRequestInsert.execute(). db is null.");
			return returnValue ;
		}

		try {				
			cursor = db.rawQuery(hasItemQuery, null);
		} catch(SQLException e) {
			e.printStackTrace();
			returnValue = false;
			broardcastListener();
			return returnValue;
		}
		
		// A null cursor counts as an empty result, so the row is inserted. For example, a check
		// returning 0 rows inserts, while 1 or more rows updates.
		if(cursor == null || cursor.getCount() == 0) {
			// 해당하는 데이터가 없으면 insert를 한다.
			try {				
				// insert signals failure by returning -1 instead of throwing, so that case is
				// turned into an SQLException to share the failure path below.
				if (db.insert(tableName, null, values) == -1) {
					throw new SQLException("insert into " + tableName + " failed");
				}
			} catch(SQLException e) {
				e.printStackTrace();
				returnValue = false;
				if (cursor != null) {
					cursor.close();
				}
				broardcastListener();
				return returnValue;
			}
		}else{
			// 해당하는 데이터가 있으면 update를 한다.
			try {				
				// The affected-row count is ignored, so an update that matches zero rows still
				// returns true.
				db.update(tableName, values, selection, null);	
			} catch(SQLException e) {
				e.printStackTrace();
				returnValue = false;
				cursor.close();
				broardcastListener();
				return returnValue;
			}
		}
		
		if(cursor != null) {
			cursor.close();
		}
		return returnValue;
	}
}
