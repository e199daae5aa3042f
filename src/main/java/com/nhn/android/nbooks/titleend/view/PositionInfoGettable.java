package com.nhn.android.nbooks.titleend.view;

/**
 * 포지션의 다른 정보를 얻기위한 인터페이스
 */
public interface PositionInfoGettable {
	/**
	 * Maps a row and column pair to a single position value.
	 */
	public int getPosition(int row,int col);
}
