package com.naver.epub.api.resource;

/**
 * 리소스 전역 설정
 */
public class EPubConfiguration {
	/**
	 * Process-wide mutable setting shared by every reader; it starts as an empty string until
	 * assigned.
	 */
	public static String basePath = "";
}
