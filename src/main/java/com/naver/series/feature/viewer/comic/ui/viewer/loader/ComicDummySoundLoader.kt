/*
 * Reports each sound as played at once, passing the SoundInfo's uri as a string path without
 * loading anything.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.loader

import com.naver.webtoon.toonviewer.resource.sound.SoundInfo
import com.naver.webtoon.toonviewer.resource.sound.SoundLoader

class ComicDummySoundLoader : SoundLoader<SoundInfo> {
    override fun play(
        soundInfo: SoundInfo,
        success: (path: String?, soundInfo: SoundInfo) -> Unit
    ) {
        // 실제 로드 없이 사운드 정보의 문자열을 그대로 전달
        success(soundInfo.uri.toString(), soundInfo)
    }
}
