/*
 * Factory returning a new default-constructed thumbnail container on every call.
 */
package com.naver.android.books.v2.mylibrary;

public class MyLibraryThumbnailImageContainerBuilder {

	public static MyLibraryThumbnailImageContainer container() {
        return new MyLibraryThumbnailImageContainerImpl();
	}

}
