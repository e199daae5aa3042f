/*
 * Callback pair for a thumbnail load: success with image info, or failure.
 */
package com.naver.android.books.v2.mylibrary;

public interface MyLibraryThumbnailListener {
	void onCompleteLoadMyLibraryThumbnailImage(ImageInfoContainer imageInfoContainer);
	void onFailLoadMyLibraryThumbnailImage();
}
