/*
 * Models each row of a volume list as one of three variants: a plain volume, a volume paired with
 * an event, or an empty placeholder. Every variant exposes a nullable volume number and two
 * checks, one for item identity and one for displayed content. EndVolumeWithEvent reuses its
 * wrapped EndVolume for both checks and adds event equality.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.domain.model.contentshome.VolumeDrmFileState

@Keep
sealed class EndVolumeSection {
    /**
     * Being a var, volumeDrmFileState can change in place, which also changes this instance's
     * equals result and its content check.
     */
    @Keep
    data class EndVolume(
        val volumeModel: VolumeModelVO,
        val isRead: Boolean = false,
        var volumeDrmFileState: VolumeDrmFileState? = null
    ) : EndVolumeSection() {
        override val volumeNo: Int
            get() = volumeModel.volumeNo

        override fun areItemsTheSame(volume: EndVolumeSection): Boolean {
            if (volume !is EndVolume) {
                return false
            }
            // Identity is the volume number alone, so a change in read or DRM state keeps the same
            // item.
            return volume.volumeModel.volumeNo == this.volumeModel.volumeNo
        }

        override fun areContentsTheSame(volume: EndVolumeSection): Boolean {
            val endVolumeWithEvent = volume as? EndVolume ?: return false
            // Content matches only if volumeModel, the read flag and the DRM state all match, and
            // a null DRM state equals only null.
            return (this.volumeModel == endVolumeWithEvent.volumeModel && this.isRead == endVolumeWithEvent.isRead) && this.volumeDrmFileState == endVolumeWithEvent.volumeDrmFileState
        }
    }

    @Keep
    data class EndVolumeWithEvent(
        val endVolume: EndVolume,
        val event: EventVO,
    ) : EndVolumeSection() {
        override val volumeNo: Int
            get() = endVolume.volumeModel.volumeNo

        override fun areItemsTheSame(volume: EndVolumeSection): Boolean {
            if (volume !is EndVolumeWithEvent) {
                return false
            }
            // A plain EndVolume never matches an EndVolumeWithEvent, even when both have the same
            // volume number.
            return this.endVolume.areItemsTheSame(volume.endVolume)
        }

        override fun areContentsTheSame(volume: EndVolumeSection): Boolean {
            val endVolumeWithEvent = volume as? EndVolumeWithEvent ?: return false
            return (this.event == endVolumeWithEvent.event) && this.endVolume.areContentsTheSame(
                endVolumeWithEvent.endVolume)
        }
    }

    @Keep
    class EndEmptyVolume : EndVolumeSection() {
        override val volumeNo: Int?
            get() = null

        override fun areItemsTheSame(volume: EndVolumeSection): Boolean {
            if (volume !is EndEmptyVolume) {
                return false
            }
            return true
        }

        override fun areContentsTheSame(volume: EndVolumeSection): Boolean {
            // Returns true for any argument, including the other variants.
            return true
        }
    }

    abstract val volumeNo: Int?

    abstract fun areItemsTheSame(volume: EndVolumeSection): Boolean

    abstract fun areContentsTheSame(volume: EndVolumeSection): Boolean
}
