/*
 * Turns stored extract settings and a loaded asset list into a stream of extraction results for
 * the viewer. The settings live in a state flow that is seeded synchronously during construction
 * and replaced by updateSettings, which also persists them. Assets are collected eagerly into
 * viewModelScope. Each new asset list has its URLs handed to the unused-background cleanup use
 * case. Combining settings with assets picks either the custom background URI or a fetched asset
 * image. Failures from loading or fetching are sent to errorFlow instead of being thrown.
 */
package com.naver.series.viewer.ui.novel.extract

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import `in`.ListenDeveloperSettingsUseCase
import gx.ImageAsset
import gx.ImageAssetMapper
import gx.ImageExtractResult
import com.naver.series.domain.model.viewer.extract.ImageExtractSettings
import gx.ImageSize
import gx.toImageExtractSettings
import gx.toUpdateParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import xp.DeleteUnusedBackgroundImageUseCase
import xp.FetchBackgroundImageUseCase
import xp.GetImageExtractAssetListUseCase
import xp.GetImageExtractSettingsUseCase
import xp.UpdateImageExtractSettingsUseCase

class ImageExtractViewModel @Inject constructor(
    getImageExtractSettingsUseCase: GetImageExtractSettingsUseCase,
    private val updateImageExtractSettingsUseCase: UpdateImageExtractSettingsUseCase,
    private val fetchBackgroundImageUseCase: FetchBackgroundImageUseCase,
    private val deleteUnusedBackgroundImageUseCase: DeleteUnusedBackgroundImageUseCase,
    getImageExtractAssetListUseCase: GetImageExtractAssetListUseCase,
    listenDeveloperSettingsUseCase: ListenDeveloperSettingsUseCase,
) : ViewModel() {
    /**
     * One-way marker: setFlagged only ever sets it to true, and nothing resets it while the
     * ViewModel lives.
     */
    private var flagged = false

    fun isFlagged(): Boolean = flagged

    fun setFlagged() {
        flagged = true
    }

    val developerModeFlow: Flow<Boolean> =
        listenDeveloperSettingsUseCase(Unit)
            .map { it.isDeveloperMode }

    /**
     * The synchronous read gives settingsFlow a value before anything collects it.
     */
    private val settingsState =
        MutableStateFlow(getImageExtractSettingsUseCase().toImageExtractSettings(false, null))
    val settingsFlow: StateFlow<ImageExtractSettings> = settingsState.asStateFlow()

    /**
     * With no replay or buffer, an error emitted while nobody collects errorFlow is lost.
     */
    private val errorChannel = MutableSharedFlow<Throwable>()
    val errorFlow: SharedFlow<Throwable> = errorChannel.asSharedFlow()

    /**
     * Eager sharing can start collecting during construction, so errorChannel has to stay declared
     * above this property.
     */
    val assetsFlow: StateFlow<List<ImageAsset>> = getImageExtractAssetListUseCase()
        .map { it.map(ImageAssetMapper::map) }
        .onEach {
            // Runs for each mapped list before stateIn publishes it.
            deleteUnusedBackgroundImageUseCase(it.map(ImageAsset::url))
        }
        .catch {
            // After an error the upstream ends, so assetsFlow keeps its last list, or the empty
            // list, and gets no more updates.
            errorChannel.emit(it)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val extractResultFlow: Flow<ImageExtractResult> = settingsFlow.combine(
        assetsFlow,
    ) { settings, assets ->
        val (backgroundImageUri, selectedAssetMeta) =
            if (settings.isCustomBackground) {
                settings.customBackgroundUri to null
            } else {
                // An out-of-range index falls back to the first asset; for example, index 5 with 3
                // assets picks asset 0. An empty list yields null, which filterNotNull drops.
                val asset = assets.getOrNull(settings.assetIndex) ?: assets.firstOrNull()
                ?: return@combine null
                fetchBackgroundUri(asset.url) to asset.meta
            }
        // This is null when no custom URI is set or the fetch failed.
        if (backgroundImageUri == null) return@combine null
        // sizeIndex counts from 1: 1 maps to 48×76 and 4 to 74×108.
        ImageExtractResult(
            id = settings.id,
            backgroundImageUri = backgroundImageUri,
            assetMeta = selectedAssetMeta,
            extractMode = settings.mode,
            sizeInfo = imageSizes[settings.sizeIndex - 1],
        )
    }.filterNotNull()

    fun isSettingsEnabled(): Boolean {
        return settingsFlow.value.isCustomBackground
    }

    fun isAssetSelected(index: Int): Boolean {
        return index == settingsFlow.value.assetIndex
    }

    fun updateSettings(newSettings: ImageExtractSettings) {
        // The new value does not depend on the old one, so the last writer wins. The in-memory
        // swap happens before persisting, so collectors see the change first.
        while (true) {
            val oldSettings = settingsState.value
            if (settingsState.compareAndSet(
                    oldSettings,
                    newSettings,
                )
            ) {
                break
            }
        }
        updateImageExtractSettingsUseCase(newSettings.toUpdateParams())
    }

    private val imageSizes: List<ImageSize> = listOf(
        ImageSize(48f, 76f),
        ImageSize(58f, 90f),
        ImageSize(64f, 102f),
        ImageSize(74f, 108f),
    )

    /**
     * Reports the failure on errorChannel and returns null, which leaves that combination without
     * a result.
     */
    private suspend fun fetchBackgroundUri(backgroundUrl: String): Uri? {
        return try {
            fetchBackgroundImageUseCase(backgroundUrl).toUri()
        } catch (ex: Throwable) {
            errorChannel.emit(ex)
            null
        }
    }
}
