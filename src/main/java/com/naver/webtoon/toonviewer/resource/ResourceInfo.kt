/*
 * Holds image and sound descriptions keyed by string. Both maps start null and can be assigned
 * only inside the class.
 */
package com.naver.webtoon.toonviewer.resource

import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.resource.sound.SoundInfo

class ResourceInfo {
    var images: Map<String, ImageInfo>? = null
        private set
    var sounds: Map<String, SoundInfo>? = null
        private set
}
