/*
 * Loads the image of one layer and tracks its load status, storing each status change and
 * reporting it through LayerEvents.notifyResourceStatusChanged. A loaded drawable is written into
 * LayerState.image via updateLayer, so the owner is told to redraw. Loading is requested on cut
 * load and on every scroll step, which LayerEvents forwards only until status is Success. Cut exit
 * cancels the request.
 */
package com.naver.webtoon.toonviewer.internal.items.images.layer

import android.graphics.drawable.Drawable
import com.naver.webtoon.toonviewer.internal.items.images.cut.CutEvents
import com.naver.webtoon.toonviewer.model.ContentsInfo
import com.naver.webtoon.toonviewer.resource.Resource
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.util.Size

class LayerResource(
    private val layerEvents: LayerEvents,
    private val imageInfo: ImageInfo?,
    private val targetViewSize: Size,
    private val contentInfo: ContentsInfo?,
    private val resourceLoader: ResourceLoader?,
) : CutEvents {
    /**
     * Changes only through the onStatusChanged callback in requestLoadImage.
     */
    internal var status: Resource.Status = Resource.Status.None
        private set

    private fun unloadImage() {
        imageInfo?.let {
            resourceLoader?.imageLoader?.cancel(it)
        }
    }

    private fun loadImage(
        onImageLoaded: (Drawable?) -> Unit,
        onStatusChanged: (Resource.Status) -> Unit
    ) {
        // A layer without an image counts as loaded at once. Otherwise an image that is not yet
        // loaded drops back to None before a new request, while a loaded one keeps Success.
        if (imageInfo == null) {
            onStatusChanged.invoke(Resource.Status.Success)
        } else if (status != Resource.Status.Success) {
            onStatusChanged.invoke(Resource.Status.None)
        }

        if (imageInfo == null)
            return
        if (status == Resource.Status.Success)
            return

        onStatusChanged.invoke(Resource.Status.Progress)
        // With no loader or image loader the call is skipped, and status stays Progress.
        resourceLoader?.imageLoader?.load(
            imageInfo,
            targetViewSize,
            contentInfo,
            { drawable, successImageInfo ->
                // results for a different image are ignored
                if (imageInfo.uri.toString() == successImageInfo.uri.toString()) {
                    onImageLoaded.invoke(drawable)
                    onStatusChanged.invoke(Resource.Status.Success)
                }
            },
            { _, _ ->
                onStatusChanged.invoke(Resource.Status.Fail)
            },
            {
                // The third callback clears the drawable and resets status to None, so a later
                // call loads again.
                onImageLoaded.invoke(null)
                onStatusChanged.invoke(Resource.Status.None)
            }
        )
    }

    private fun requestLoadImage() {
        loadImage(
            onImageLoaded = { imageResource ->
                layerEvents.updateLayer {
                    it.image = imageResource
                }
            },
            onStatusChanged = { statusUpdate ->
                status = statusUpdate
                layerEvents.notifyResourceStatusChanged()
            }
        )
    }

    override fun onCutLoad() {
        requestLoadImage()
    }

    override fun onCutExit() {
        unloadImage()
    }

    override fun onScroll(percentagePastBaseLine: Float, reverseScroll: Boolean) {
        requestLoadImage()
    }
}
