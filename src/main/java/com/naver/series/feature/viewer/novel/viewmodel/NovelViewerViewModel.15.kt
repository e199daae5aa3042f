package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.ViewModel
import com.naver.series.domain.model.viewer.MetaVolume
import com.cymenix.android.compose.epubreader.model.WebtoonEPubScrap
import com.cymenix.android.compose.epubreader.tts.model.TTSSpeechNode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NovelViewerViewModel @Inject constructor(
) : ViewModel() {

    /**
     * Plain interface, not sealed, so a when over commands cannot be exhaustive and needs an else
     * branch. Implementations can also be added anywhere.
     */
    interface ViewerCommand {
        data class SetAutoReadSpeed(val cpm: Int) : ViewerCommand
        data class MoveToCfi(val cfi: String) : ViewerCommand
        data class MoveToProgress(val progress: Float) : ViewerCommand
        data class MoveToEndView(val index: Int) : ViewerCommand
        data class RemoveAllBookmarksFromTopBar(val bookmarkCfis: List<String>) : ViewerCommand
        data class AddScrapToSdk(val scrap: WebtoonEPubScrap) : ViewerCommand
        data class RemoveScrapFromList(val scrap: WebtoonEPubScrap) : ViewerCommand
        data class Highlight(
            val startOffset: Int,
            val endOffset: Int,
            val node: TTSSpeechNode,
            val isTts: Boolean
        ) : ViewerCommand

        /**
         * Data objects are singletons with a generated toString, so equality needs no fields.
         */
        data object MoveNext : ViewerCommand
        data object MovePrev : ViewerCommand
        data object MovePromptNext : ViewerCommand
        data object MovePromptPrev : ViewerCommand
        data object ClearSpeechHighlight : ViewerCommand
        data object PauseAutoRead : ViewerCommand
        data object ResumeAutoRead : ViewerCommand
        data object StopAutoRead : ViewerCommand
        /**
         * The properties are var, so equals and hashCode follow their current values. Changing one
         * after the command is stored in a hashed collection breaks lookup.
         */
        data class PlayAutoRead(
            var nodes: List<TTSSpeechNode>,
            var startIndex: Int,
            var startOffset: Int
        ) : ViewerCommand

        data class PlayPrompt(val cfi: String?) : ViewerCommand
    }

    private data class VolumeSetupInfo(
        val volume: MetaVolume,
        val title: String,
        val genreNo: Int,
        val volumeUnitName: String?
    )
}
