package com.naver.android.books.v2.urischeme.exception;

/**
 * Scheme에 버전 정보가 없는 지 체크하기 위한 예외
 */
public class SchemeVersionNotFoundException extends Exception {

	/**
	 * Exception is Serializable; a fixed serialVersionUID keeps the serialized form stable.
	 */
	private static final long serialVersionUID = 1L;

}
