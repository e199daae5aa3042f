package com.naver.webtoon.toonviewer.internal.items.images.cut

import android.content.Context
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.EffectBaseInfo
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.model.RelativeRegion
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.util.Size
import java.lang.ref.WeakReference

// 한 cut 에 해당되는 설정값들을 담는 클래스
data class CutSetting(
    val context: WeakReference<out Context>,
    val effectBaseInfo: EffectBaseInfo,
    val resourceLoader: ResourceLoader?,
    val targetViewSize: Size,
    private val relativeRegion: RelativeRegion,
    val contentInfo: ContentsInfo?,
    val toonSetting: ToonSetting?,
    val cutSoundPlayer: BackgroundCutSoundPlayer
)
