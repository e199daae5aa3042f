package com.naver.epub.api.etc;

import com.naver.epub.media.ImageHandlerFactoryForEPubInternalImageFileCopy;
import com.naver.epub.media.ImageHandlerFactoryForResize;
import com.naver.epub.media.MediaHandlerFactory;

/**
 * ePub 파일의 생성자.
 * 
 * 해당 ePub 파일을 특정하여 handling 하기 위해 사용됨.
 */
public enum EPubFileOrigin {
	
	/** 내부 이미지 파일을 복사하여 처리하는 ePub 책 */
	NAVER {
		// Each call builds a new factory; NAVER books copy their internal image files, while
		// SDCARD books use the resizing factory instead.
		@Override
		public MediaHandlerFactory imageConverterFactory(){
			return new ImageHandlerFactoryForEPubInternalImageFileCopy();
		}
	},
	/** SDCARD 위에 위치해 있는 ePub 책 */
	SDCARD {
		@Override
		public MediaHandlerFactory imageConverterFactory(){
			return new ImageHandlerFactoryForResize();
		}
	};
	
	/**
	 * 해당 ePub 책의 image 처리 담당 객체 반환. 
	 * @return	image fetch 등 media 관련 처리 핸들러 객체 
	 */
	abstract public MediaHandlerFactory imageConverterFactory();
	
}
