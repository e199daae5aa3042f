package com.naver.android.books.v2.urischeme.exception;

/**
 * URI-scheme에서 사용되지 않는 호스트와 핸들러를 체크하기 위한 예외
 */
public class UnkownHostException extends Exception {

	/**
	 * Exception is Serializable; a fixed serialVersionUID keeps the serialized form stable.
	 */
	private static final long serialVersionUID = 1L;

}
