package com.naver.webtoon.toonviewer.internal

import java.util.HashMap

class Sound {
    /**
     * Request headers for the sound sources (MediaPlayer.setDataSource).
     */
    val header: HashMap<String, String> = HashMap()
}
