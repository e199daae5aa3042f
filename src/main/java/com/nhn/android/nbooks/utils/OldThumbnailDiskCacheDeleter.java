/*
 * Deletes two old thumbnail directories and a thumbnail database file under the app's
 * external-storage data folder, but only while a preference flag says this has not been done yet.
 */
package com.nhn.android.nbooks.utils;

import android.os.Environment;

import old.com.nhn.android.nbooks.controller.PreferenceHelper;

import java.io.File;

public class OldThumbnailDiskCacheDeleter {
	private final String MYLIB_THUMBNAIL_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.nhn.android.nbooks/images/";
	private final String THUMBNAIL_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.nhn.android.nbooks/.nomedia/";
	private final String DB_FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.nhn.android.nbooks/thumbnail.db";
	
	public void deleteOldThumbnailDiskCache() {
		if(!PreferenceHelper.getInstance().isMigratedOldThumbnailCache()) {
			FileUtil.deleteFile(new File(MYLIB_THUMBNAIL_DIR_PATH));
			FileUtil.deleteFile(new File(THUMBNAIL_DIR_PATH));
			FileUtil.deleteFile(new File(DB_FILE_PATH));
			// The flag is set only after all three delete calls return, so an exception from any
			// of them leaves it unset and the next call tries again.
			PreferenceHelper.getInstance().setIsMigratedOldThumbnailCache(true);
		}
	}
}
