/*
 * Holds the identifier string for the default audible player.
 */
package com.naver.series.audible.player

const val PLAYER_ID_AUDIBLE_DEFAULT = "audible_player"
