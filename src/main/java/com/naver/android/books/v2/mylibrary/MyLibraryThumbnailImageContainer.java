/*
 * Contract for loading library thumbnails by URL, with results reported to a listener, and for
 * checking, reading, saving and deleting their local copies by key.
 */
package com.naver.android.books.v2.mylibrary;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

public interface MyLibraryThumbnailImageContainer {
	void getThumbnailImage(String imageUrl, ImageLoader imageLoader, MyLibraryThumbnailListener libraryThumbnailListener);
	void removeThumbnailImage(String key);
	boolean existFile(String key);
	Bitmap getLocalThumbnailImage(String key);
	void saveThumbnailImageToDisk(Bitmap bitmap, String key);
}
