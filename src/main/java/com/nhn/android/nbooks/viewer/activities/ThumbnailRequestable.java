package com.nhn.android.nbooks.viewer.activities;

import android.graphics.Point;

/**
 * 썸네일 이미지를 요청하기 위한 인터페이스.
 */
public interface ThumbnailRequestable {
	
	/**
	 * 썸네일 이미지를 요청한다. 미리 정의된 사이즈의 이미지가 요청된다.
	 */
	void requestThumbnailImage(int pageIndex, Point pageSize);

}
