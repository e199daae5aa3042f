/*
 * Runs one raw SQL statement inside a transaction. On any exception the transaction ends without
 * being marked successful and execute returns false; for work type 4 the library list is also
 * refreshed and code 13 is sent to each listener.
 */
package com.nhn.android.nbooks.database;

import android.database.sqlite.SQLiteDatabase;

import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;

public class DBRequestQuery implements DBRequest {
	private static final String TAG = "DBRequestQuery";
	private String query;
	private ArrayList<DBInvalidRequestListener> mListenerList = new ArrayList<DBInvalidRequestListener>();//추가한 리스너 들
	private int mWorkType = 1;				// 해당 리퀘스트의 작업 성격
	
	public DBRequestQuery(String query, ArrayList<DBInvalidRequestListener> listenerList, int workType){
		this.query = query;
		this.mListenerList = listenerList;
		this.mWorkType = workType;
	}
	
	private void broardcastListener() {
		if (null != mListenerList) {
			switch (mWorkType) {
			case 4:
				MyLibraryList.getInstance().refreshListFromDb();
				
				for (DBInvalidRequestListener listener : mListenerList) {
					listener.onInvalidRequest(13);
				}
				break;

				
			default:
				break;
			}
		}
	}
	
	@Override
	public boolean execute(SQLiteDatabase db) {
		boolean returnValue = true;
		if(db == null) {
			DebugLogger.e(TAG, "DBRequestQuery.execute(). db is null.");
			return returnValue;
		}
		
		db.beginTransaction();
		try {
			db.execSQL(query);
			db.setTransactionSuccessful();
		} catch(Exception e) {
			// Catching Exception, not only SQLException, sends runtime failures down the same
			// false-and-notify path.
			e.printStackTrace();
			returnValue = false;
			broardcastListener();
			return returnValue;
		}finally{
			// Runs even after the early return in the catch block. Because
			// setTransactionSuccessful was skipped there, the statement's changes are rolled back.
			db.endTransaction();
		}
		return returnValue;
	}
}
