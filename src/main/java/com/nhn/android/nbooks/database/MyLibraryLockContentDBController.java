/*
 * Reads and writes locked-content entries in MyLibraryLockContentTable through the shared DBHelper
 * instance. getList loads every row into a map keyed by content id, reading each cursor row by
 * column positions 0 to 3. Insert and delete build ContentValues or a selection string, pass them
 * to DBHelper, and return its boolean.
 */
package com.nhn.android.nbooks.database;

import old.com.nhn.android.nbooks.database.DBHelper;

import android.content.ContentValues;
import android.database.Cursor;

import com.naver.android.books.v2.mylibrary.MyLibraryLockContentItemData;

import java.util.HashMap;
import java.util.Map;

public class MyLibraryLockContentDBController {

	private Map<Integer, MyLibraryLockContentItemData> getMapFromDB(){

		Map<Integer,MyLibraryLockContentItemData> myLibraryLockContentItemDataMap = new HashMap<Integer, MyLibraryLockContentItemData>();
		DBHelper dataBaseHelper = DBHelper.getInstance();
		Cursor cursor = dataBaseHelper.queryTable("MyLibraryLockContentTable"
				, DBData.DB_COLUMN_MYLIBRAYR_LOCK_CONTENT
				, null, null, null, null, null);

		// A null cursor or an empty table yields an empty map, never null.
		if(cursor != null && cursor.getCount() > 0){
			int dataNum = cursor.getCount();
			for(int i=0; i<dataNum; i++){
				// Each pass advances one row starting from before the first, so exactly getCount
				// rows are read.
				cursor.moveToNext();
				MyLibraryLockContentItemData myLibraryData = createMyLibraryLockContentItemData(cursor);
				if(null != myLibraryData) {
					// A later row with the same content id replaces the earlier entry.
					myLibraryLockContentItemDataMap.put(myLibraryData.getContentId(), myLibraryData);
				}
			}
		}

		if(cursor != null){
			cursor.close();
		}

		return myLibraryLockContentItemDataMap;
	}

	private MyLibraryLockContentItemData createMyLibraryLockContentItemData(Cursor cursor){
		MyLibraryLockContentItemData myLibraryOwnViewItemData = null;
		if(cursor != null){
			myLibraryOwnViewItemData = new MyLibraryLockContentItemData();
			// These positions must match the column order of DB_COLUMN_MYLIBRAYR_LOCK_CONTENT: id,
			// name, cover key, then password.
			myLibraryOwnViewItemData.setContentId(cursor.getInt(0));
			myLibraryOwnViewItemData.setContentName(cursor.getString(1));
			myLibraryOwnViewItemData.setCoverImageEnumKey(cursor.getInt(2));
			myLibraryOwnViewItemData.setPassword(cursor.getString(3));

		}

		return myLibraryOwnViewItemData;
	}

	public Map<Integer, MyLibraryLockContentItemData> getList(){
		return getMapFromDB();
	}

	public boolean insertLockContentData(int lockContentId,
			String lockContentName,
			int coverImageEnumKey,
			String password){

		DBHelper dataBaseHelper = DBHelper.getInstance();
		ContentValues values = new ContentValues();
		values.put("contentId", lockContentId);
		values.put("contentName", lockContentName);
		// The cover image key is stored in the thumbnail column.
		values.put("thumbnail", coverImageEnumKey);
		values.put("password", password);

		return dataBaseHelper.insertMyLibraryLockContentData("MyLibraryLockContentTable", values);

	}

	public boolean deleteLockContentData(int lockContentId){
		DBHelper dataBaseHelper = DBHelper.getInstance();
		// The selection is built by concatenation; for example, id 42 gives contentId=42, which
		// targets every row with that id.
		String selection = "contentId"+"="+lockContentId;
		return dataBaseHelper.deleteMyLibraryLockContentData("MyLibraryLockContentTable", selection);
	}


}
