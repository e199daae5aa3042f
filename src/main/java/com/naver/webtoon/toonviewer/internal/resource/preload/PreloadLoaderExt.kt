package com.naver.webtoon.toonviewer.internal.resource.preload

import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.internal.items.effect.effects.sprite.SpriteEffect
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Layer
import com.naver.webtoon.toonviewer.internal.items.images.ImageDataModel
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.resource.preload.PreloadImageInfo
import com.naver.webtoon.toonviewer.util.Size
import com.naver.webtoon.widget.recycler.ItemAdapter

/**
 * Returns the indices within [offset] of this range, excluding the range itself.
 *
 * @receiver the range to expand.
 * @param offset amount to expand by on each side.
 * @return indices around the range.
 */
internal fun IntRange.expandRange(offset: Int): Set<Int> =
    (IntRange(first - offset, last + offset))
        .subtract(this)

/**
 * Extracts every [ImageInfo] referenced by [Layer] 's effect list.
 * Currently, only the `sprite` type is considered.
 *
 * @return effect [ImageInfo] list (may be empty).
 */
internal fun Layer.extractEffectImages(): List<ImageInfo> =
    this.effectList.filterIsInstance<SpriteEffect>().flatMap { effect ->
        effect.imageUris.map { imageUri ->
            ImageInfo(
                uri = Uri.parse(imageUri),
                size = Size(effect.cutWidth, effect.cutHeight),
            )
        }
    }

/**
 * Extracts every preloadable [PreloadImageInfo] from the [ItemAdapter]'s item at [position].
 */
internal fun RecyclerView.Adapter<*>.preloadImageInfosAt(
    position: Int,
): List<PreloadImageInfo> =
    when (this) {
        is ItemAdapter<*> -> {
            // Only ItemAdapter items that are ImageDataModel yield images; any other item type at
            // this position returns an empty list.
            when (val itemData = this.getItemData(position)) {
                is ImageDataModel -> {
                    // A single ContentsInfo is built per item and shared by every image of that
                    // item, so all of them carry the same dataInfo.
                    val contentsInfo = ContentsInfo(
                        itemType = 16777216,
                        itemTypeIndex = itemData.positionInType,
                    )
                    // Images come out layer by layer in page order, each layer's main image before
                    // its sprite frames. Null layers give an empty list, and a layer whose
                    // toImageInfo is null adds only its sprite frames.
                    itemData.extractImageInfos().map {
                        // Each ImageInfo is wrapped unchanged; sprite frames keep their effect's
                        // cutWidth by cutHeight as imageSize.
                        PreloadImageInfo(
                            imageInfo = it,
                            contentsInfo = contentsInfo,
                        )
                    }
                }

                else -> emptyList()
            }
        }

        else -> emptyList()
    }

/**
 * Returns the first visible item position, or null if none is available.
 */
private fun RecyclerView.firstVisiblePosition(): Int? =
    (layoutManager as? LinearLayoutManager)
        ?.findFirstVisibleItemPosition()
        ?.takeIf { it != RecyclerView.NO_POSITION }

/**
 * Returns the last visible item position, or null if none is available.
 */
private fun RecyclerView.lastVisiblePosition(): Int? =
    (layoutManager as? LinearLayoutManager)
        ?.findLastVisibleItemPosition()
        ?.takeIf { it != RecyclerView.NO_POSITION }

/**
 * Returns the visible item range.
 * Returns [IntRange.EMPTY] if the first or last position is unavailable.
 */
internal fun RecyclerView.visibleRange(): IntRange {
    return IntRange(
        firstVisiblePosition() ?: return IntRange.EMPTY,
        lastVisiblePosition() ?: return IntRange.EMPTY,
    )
}

/**
 * Returns the full data range of the adapter (`0` to `itemCount - 1`).
 * Returns [IntRange.EMPTY] if the adapter is unset.
 */
internal fun RecyclerView.adapterRange(): IntRange {
    return IntRange(
        0,
        (adapter ?: return IntRange.EMPTY).itemCount - 1,
    )
}

/**
 * Collects all preloadable [ImageInfo] items from this [Layer].
 * Combines:
 * - The main layer image from [toImageInfo]
 * - Effect images extracted via [extractEffectImages]
 */
internal fun Layer.layerImageInfos(): List<ImageInfo> =
    listOfNotNull(
        this.toImageInfo(),
        *extractEffectImages().toTypedArray(),
    )

/**
 * Extracts every preloadable [ImageInfo] from this [ImageDataModel].
 * Traverses all [Layer] data in [ImageDataModel] and aggregates their image info
 * (main layer image + effect images).
 */
internal fun ImageDataModel.extractImageInfos(): List<ImageInfo> =
    page.layerList?.flatMap { it.layerImageInfos() } ?: emptyList()
