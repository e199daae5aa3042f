package com.naver.audio;

/**
 * interface for host side
 */
public interface SoriPlayerHost {

	/**
	 * Implemented by SoriPlayerManager and passed to every player factory, so players can query or
	 * change the selection.
	 */
	void setCurrentPlayer(String playerId);

	String getCurrentPlayerId();

	void resetDefaultPlayer();
}
