/*
 * String constants for the two play types, kept as plain values rather than an enum.
 */
package com.naver.audio.service.music;

public class PlayType {

	/**
	 * 전곡재생
	 */
	public static final String TYPE_ALL_PLAY = "ALL_PLAY";
	/**
	 * 미리듣기
	 */
	public static final String TYPE_PRE_PLAY = "PRE_PLAY";
}
