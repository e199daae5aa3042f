/*
 * Wraps a settings fragment so that its volume-item click handler can be passed around as a plain
 * one-argument lambda.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import com.naver.series.feature.viewer.comic.ui.setting.volume.ViewerVolumeListItemUiState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to ComicViewerSettingsFragment.onClickVolume.
internal class OnClickVolumeFunction(thisRef: ComicViewerSettingsFragment) :
    FunctionReferenceImpl(1, thisRef, ComicViewerSettingsFragment::class.java, "onClickVolume", "onClickVolume(Lcom/naver/series/feature/viewer/comic/ui/setting/volume/ViewerVolumeListItemUiState;)V", 0),
    (ViewerVolumeListItemUiState) -> Unit {
    /**
     * Casts the stored receiver back to the fragment and forwards the item. The arity 1 and the
     * JVM signature given to the superclass describe this same call.
     */
    override fun invoke(item: ViewerVolumeListItemUiState) {
        (receiver as ComicViewerSettingsFragment).onClickVolume(item)
    }
}
