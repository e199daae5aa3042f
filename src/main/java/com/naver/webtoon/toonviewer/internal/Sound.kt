package com.naver.webtoon.toonviewer.internal

import java.util.HashMap

class Sound {
    /**
     * Star-projected type: entries can be read through this property but not added.
     */
    val sounds: HashMap<*, *> = HashMap<Any, Any>()
}
