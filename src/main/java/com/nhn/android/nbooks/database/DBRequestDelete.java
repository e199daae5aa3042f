/*
 * Deletes rows, either clearing a whole table or removing matching rows only after a check query
 * finds at least one. Failures are caught and make execute return false; for work type 4 they also
 * refresh the library list and then send code 11 to every listener.
 */
package com.nhn.android.nbooks.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class DBRequestDelete implements DBRequest{
	private static final String TAG = "DatabaseRequestDelete";
	
	private String hasItemQuery;
	private String tableName;
	private String selection;
	private ArrayList<DBInvalidRequestListener> mListenerList = new ArrayList<DBInvalidRequestListener>();//추가한 리스너 들
	/**
	 * Only 4 triggers notification on failure; with any other value a failure shows only as a
	 * stack trace.
	 */
	private int mWorkType = 1;				// 해당 리퀘스트의 작업 성격
	
	public DBRequestDelete(String querySelect, String table, String selection, ArrayList<DBInvalidRequestListener> listenerList, int workType){
		this.hasItemQuery = querySelect;
		this.tableName = table;
		this.selection = selection;
		// Keeps the caller's list object in place of the field's initial empty list; a null list
		// turns notification off.
		this.mListenerList = listenerList;
		this.mWorkType = workType;
	}
	
	private void broardcastListener() {
		if (null != mListenerList) {
			switch (mWorkType) {
			case 4:
				MyLibraryList.getInstance().refreshListFromDb();
				
				for (DBInvalidRequestListener listener : mListenerList) {
					listener.onInvalidRequest(11);
				}
				break;

				
			default:
				break;
			}
		}
	}
	
	public boolean execute(SQLiteDatabase db){
		boolean returnValue = true;
		if(db == null) {
			DebugLogger.e(TAG, "DBRequestDelete.execute(). db is null.");
			return returnValue;
		}
		// The whole-table path is taken only when both query and selection are null; every other
		// combination goes through check-then-delete.
		if(hasItemQuery == null && tableName != null && selection == null) {
			// 전체 삭제의 경우 사용한다.
			try {
				db.delete(tableName, null, null);
			} catch (SQLException e) {
				e.printStackTrace();
				returnValue = false;
				broardcastListener();
			}
		} else {
			// 가장 기본적인 부분 삭제
			Cursor checkExistance;

			try {				
				checkExistance = db.rawQuery(hasItemQuery, null);
				if(checkExistance ==null)
					return returnValue;
			} catch(SQLException e) {
				e.printStackTrace();
				returnValue = false;
				broardcastListener();
				return returnValue;
			}
			// If the check query returns zero rows there is nothing to delete, so the delete is
			// skipped and true is returned.
			if(checkExistance.getCount() > 0){
				// 해당 데이터가 존재하면 삭제를 한다.
				try {				
					db.delete(tableName, selection, null);
				} catch(SQLException e) {
					e.printStackTrace();
					returnValue = false;
					checkExistance.close();
					broardcastListener();
					return returnValue;
				}
			}
			
			checkExistance.close();
		}
		return returnValue;
	}
}
