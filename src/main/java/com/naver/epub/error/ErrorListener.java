package com.naver.epub.error;

/**
 * epub 처리시 발생한 에러를 처리하기 위한 리스너
 * 
 */
public interface ErrorListener
{
	/**
	 * 에러가 발생하였을때 발생한 에러를 접근자에게 넘겨주기 위한 메서드
	 * @param errorCode 에러코드
	 * @param msg 메세지
	 */
	public void reportError(String errorCode, String msg);
}
