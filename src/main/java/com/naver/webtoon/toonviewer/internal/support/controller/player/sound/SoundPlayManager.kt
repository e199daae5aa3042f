/*
 * Keeps one SoundPlayer per string key in insertion order, building a player only when the key is
 * absent, and pauses, stops or releases every stored player without removing it from the map.
 */
package com.naver.webtoon.toonviewer.internal.support.controller.player.sound

class SoundPlayManager {
    private val players = LinkedHashMap<String, SoundPlayer>()

    fun getPlayer(key: String): SoundPlayer? = players[key]

    fun getOrCreatePlayer(key: String, defaultValue: () -> SoundPlayer): SoundPlayer =
        players.getOrPut(key) { defaultValue() }

    fun pauseAll() {
        players.forEach { (_, player) ->
            player.pause()
        }
    }

    fun releaseAll() {
        players.forEach { (_, player) ->
            player.release()
        }
    }

    fun stopAll() {
        players.forEach { (_, player) ->
            player.stop()
        }
    }
}
