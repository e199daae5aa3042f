/*
 * Loads the in-progress multi-reward ads for the my-page screen in the view model scope. It
 * publishes the list through a state flow and one-off UI events through a channel. Each load first
 * emits a progress event. It may refresh the publisher app config when VellezoGlobalCore.nUid2 is
 * null, then requests the ads. On success it hides progress and the error view and stores the
 * list; on failure it hides progress and shows the error view. The state stays null until the
 * first successful load.
 */
package co.vellezo.offerwall.ui.mypage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.PubAppConfigRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.data.repo.AdsRepository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class AOMyPageViewModel(private val adsRepository: AdsRepository) : ViewModel() {
    private val mutableState = MutableStateFlow<List<AOGPubAd>?>(null)
    val state: StateFlow<List<AOGPubAd>?> = mutableState.asStateFlow()
    /**
     * Because the channel is exposed with receiveAsFlow, each event reaches only one collector.
     * Buffering lets send return without waiting while the buffer has room.
     */
    private val eventChannel = Channel<AOMyPageEvent>(Channel.BUFFERED)
    val sharedFlow: Flow<AOMyPageEvent> = eventChannel.receiveAsFlow()

    private val pubAppConfigRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject<PubAppConfigRepository>()
    private val pubAppConfigRepository by pubAppConfigRepositoryLazy

    private suspend fun sendHideNetworkErrorView() {
        eventChannel.send(AOMyPageEvent.HideNetworkErrorView)
    }

    private suspend fun sendHideProgress() {
        eventChannel.send(AOMyPageEvent.HideProgress)
    }

    private suspend fun sendShowNetworkErrorView() {
        eventChannel.send(AOMyPageEvent.ShowNetworkErrorView)
    }

    private suspend fun sendShowProgress() {
        eventChannel.send(AOMyPageEvent.ShowProgress)
    }

    fun loadInProgressMultiRewardAds() {
        viewModelScope.launch {
            sendShowProgress()

            // nUid2가 없으면 앱 설정을 먼저 조회해 갱신한다.
            if (VellezoGlobalCore.nUid2 == null) {
                // The config result is ignored; it is only awaited so the refresh finishes before
                // the ads request.
                pubAppConfigRepository.getPubAppConfig(true)
            }

            val result = adsRepository.getInProgressMultiRewardAds()

            if (result.isSuccess) {
                sendHideProgress()
                sendHideNetworkErrorView()
                mutableState.value = result.getOrNull()
            } else {
                sendHideProgress()
                sendShowNetworkErrorView()
            }
        }
    }
}
