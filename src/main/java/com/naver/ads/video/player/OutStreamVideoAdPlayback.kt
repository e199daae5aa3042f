/*
 * A FrameLayout that plays a video ad on a texture view and puts a thumbnail, a buffering spinner,
 * a dimmed layer and an overlay over it. The adPlayer object, passed out through
 * getAdDisplayContainer, turns ad commands into VideoPlayer calls. The playerListener turns player
 * PlaybackState callbacks into adState changes, cover visibility and VideoAdPlayerListener events.
 * The fields adState, currentAdProgress, pendingPlayWhenReady, muted and currentAdMediaInfo
 * outlive a player release, so resumeOrPauseAds can reload the same media at the saved position.
 * startAdPlayback has to run first, because it applies the cover options and registers
 * playerListener; resetPlayback removes that listener again.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.naver.ads.internal.video.CustomVideoPlayer
import com.naver.ads.util.MeasureUtils
import com.naver.ads.video.AudioFocusManager
import com.naver.ads.video.R
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdPlayError
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.VideoAdPlayer.VideoAdPlayerListener
import com.naver.ads.video.player.VideoPlayer.PlayerListener
import com.naver.ads.video.vast.ResolvedAdMediaInfo
import com.naver.ads.video.vast.ResolvedAdPodInfo

class OutStreamVideoAdPlayback @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @VisibleForTesting
    internal val textureView: ResizableTextureView
    @VisibleForTesting
    internal val bufferingView: ProgressBar
    @VisibleForTesting
    internal val thumbnailView: TransformImageView
    private val videoPlayer: VideoPlayer
    private val dimmedView: View
    private val adOverlayView: ViewGroup

    /**
     * The play-when-ready flag to apply on the next load. It is set from the request, copied from
     * the player by getPlayWhenReady and saveStateAndRelease, and cleared by stopAndRelease and
     * resetPlayback.
     */
    private var pendingPlayWhenReady = false
    private var muted = false
    /**
     * Cleared on PREPARING and set by onRenderedFirstFrame. isPlayingAndRendered reads it so the
     * cover stays up until a frame has really been drawn.
     */
    internal var firstFrameRendered = false
    /**
     * The cached progress. Its currentTimeMillis is the position that loadAd and resumeOrPauseAds
     * seek to when media is loaded again.
     */
    private var currentAdProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY
    /**
     * Reads live position, buffer and duration from the player only while media is loaded.
     * Otherwise it returns the cached value, for example the restored position set by
     * startAdPlayback, or NOT_READY after stop.
     */
    val adProgress: VideoProgressUpdate
        get() {
            if (currentAdMediaInfo != null) {
                currentAdProgress = VideoProgressUpdate(
                    videoPlayer.currentPosition,
                    videoPlayer.bufferedPosition,
                    videoPlayer.duration
                )
            }
            return currentAdProgress
        }
    private var adState = VideoAdState.STATE_NONE
    private var coverOption: CoverOption = CoverOption.NoneVisible
    private var currentAdMediaInfo: ResolvedAdMediaInfo? = null
    /**
     * True only between a PREPARED callback and the next PREPARING, stop, release or save.
     */
    private var prepared = false

    private val listeners: MutableList<VideoAdPlayerListener> = ArrayList()

    /**
     * Each display container built by getAdDisplayContainer shares this one control object, so
     * every ad command ends up on the same videoPlayer.
     */
    private val adPlayer: VideoAdPlayer = object : VideoAdPlayer {

        override fun loadAd(
            adMediaInfo: ResolvedAdMediaInfo,
            adPodInfo: ResolvedAdPodInfo,
        ) {
            textureView.clearLastFrame()
            currentAdMediaInfo = adMediaInfo
            // The stored mute and play-when-ready values are applied before playback starts, so
            // state kept across a release carries over to the new media.
            videoPlayer.mute(muted)
            videoPlayer.setVideoPath(adMediaInfo.mediaFileUrl)
            videoPlayer.setMaxBitrateKbps(adMediaInfo.maxBitrateKbps)
            videoPlayer.playWhenReady = pendingPlayWhenReady
            // Starts from the cached position. For example, a progress of 12000 ms passed to
            // startAdPlayback makes the ad continue at 12 s.
            videoPlayer.seekTo(currentAdProgress.currentTimeMillis)
        }

        override fun play(adMediaInfo: ResolvedAdMediaInfo) {
            videoPlayer.play()
        }

        override fun stop(adMediaInfo: ResolvedAdMediaInfo) {
            prepared = false
            adState = VideoAdState.STATE_NONE
            currentAdProgress = VideoProgressUpdate.NOT_READY
            videoPlayer.stop()
        }

        override fun seekTo(adMediaInfo: ResolvedAdMediaInfo, positionMillis: Long) {
            videoPlayer.seekTo(positionMillis)
        }

        override fun pause(adMediaInfo: ResolvedAdMediaInfo) {
            videoPlayer.pause()
        }

        // Unlike the outer setMuted, this does not write the muted field; that field changes here
        // only through onMuteChanged.
        override fun setMuted(mute: Boolean) {
            videoPlayer.mute(mute)
        }

        override fun isPlaying() = videoPlayer.isPlaying

        override fun isPrepared(): Boolean {
            return prepared
        }

        override fun addPlayerListener(listener: VideoAdPlayerListener) {
            listeners.add(listener)
        }

        override fun removePlayerListener(listener: VideoAdPlayerListener) {
            listeners.remove(listener)
        }

        override val adProgress: VideoProgressUpdate
            get() = this@OutStreamVideoAdPlayback.adProgress

        // Resets the same state as stop, but releases the player instead of only stopping it.
        override fun release() {
            prepared = false
            adState = VideoAdState.STATE_NONE
            currentAdProgress = VideoProgressUpdate.NOT_READY
            videoPlayer.release()
        }
    }

    private val playerListener = object : PlayerListener {
        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            // Callbacks are dropped while no media is loaded, for example after resetPlayback
            // clears currentAdMediaInfo.
            val adMediaInfo = currentAdMediaInfo ?: return
            when (playbackState) {
                PlaybackState.PREPARING -> {
                    prepared = false
                    firstFrameRendered = false
                    setCoverState(CoverState.THUMBNAIL_OR_BUFFERING)
                    listeners.forEach { it.onBuffering(adMediaInfo) }
                }
                PlaybackState.PREPARED -> {
                    prepared = true
                    // An ended state whose progress stops more than a second short of the duration is reset
                    val adProgress = adProgress
                    // Example: with a duration of 30000 ms, an ended ad at 25000 ms passes the
                    // test (25000 <= 29000), so it goes back to NONE and can play again. At 29500
                    // ms it stays ENDED.
                    if (isEnded() && adProgress.currentTimeMillis <= adProgress.durationMillis - 1000) {
                        adState = VideoAdState.STATE_NONE
                    }
                    // An ended ad keeps the cover set in the ENDED branch rather than being
                    // switched here.
                    if (!isEnded()) {
                        setCoverState(CoverState.THUMBNAIL_ONLY)
                    }
                    listeners.forEach { it.onPrepared(adMediaInfo) }
                }
                PlaybackState.PLAYING -> {
                    val prevAdState = adState
                    adState = VideoAdState.STATE_PLAYING
                    // Case - onRenderedFirstFrame is not supported
                    resetTextureIfNotRendered()
                    // The cover is lifted only once playback has begun and a frame is known to be
                    // on screen.
                    if (isPlayingAndRendered()) {
                        setCoverState(CoverState.NONE)
                    }
                    // PAUSED leads to onResume. NONE, PLAYING and ENDED lead to onPlay, so a
                    // repeated PLAYING callback emits onPlay again.
                    when (prevAdState) {
                        VideoAdState.STATE_PAUSED -> listeners.forEach { it.onResume(adMediaInfo) }
                        VideoAdState.STATE_NONE,
                        VideoAdState.STATE_PLAYING,
                        VideoAdState.STATE_ENDED -> listeners.forEach { it.onPlay(adMediaInfo) }
                        else -> {}
                    }
                }
                PlaybackState.PAUSED -> {
                    // onPause fires only when the ad was playing. A restored PAUSED state, or an
                    // ENDED one, gives no pause event.
                    if (adState == VideoAdState.STATE_PLAYING) {
                        adState = VideoAdState.STATE_PAUSED
                        listeners.forEach { it.onPause(adMediaInfo) }
                    }
                }
                PlaybackState.ENDED -> {
                    // The last frame is captured before the cover switches to the thumbnail.
                    showTextureView()
                    adState = VideoAdState.STATE_ENDED
                    setCoverState(CoverState.THUMBNAIL_ONLY)
                    listeners.forEach { it.onEnded(adMediaInfo) }
                    // Clearing the cache makes a later load or resumeOrPauseAds seek from
                    // NOT_READY's position instead of the end. While media is loaded, the
                    // adProgress getter still reports live values.
                    currentAdProgress = VideoProgressUpdate.NOT_READY
                }
                else -> {}
            }
        }

        override fun onRenderedFirstFrame() {
            firstFrameRendered = true
            resetTextureView()
            if (isPlayingAndRendered()) {
                setCoverState(CoverState.NONE)
            }
        }

        override fun onMuteChanged(muted: Boolean) {
            // The mute state is stored even with no media loaded; listeners hear of it only while
            // an ad is loaded.
            this@OutStreamVideoAdPlayback.muted = muted
            val adMediaInfo = currentAdMediaInfo ?: return
            listeners.forEach { it.onMuteChanged(adMediaInfo, muted) }
        }

        override fun onError(error: Throwable) {
            val adMediaInfo = currentAdMediaInfo ?: return
            listeners.forEach {
                it.onError(
                    adMediaInfo,
                    VideoAdPlayError(VideoAdErrorCode.VIDEO_PLAY_ERROR, error)
                )
            }
        }
    }

    init {
        // The layout must be inflated before the findViewById lookups below can find their views.
        LayoutInflater.from(context)
            .inflate(R.layout.naver__ads__outstream_video_ad_playback, this)
        setBackgroundColor(Color.BLACK)
        contentDescription = resources.getString(R.string.naver__ads__player_video_ad_description)

        textureView = findViewById(R.id.texture_view)
        bufferingView = findViewById(R.id.buffering_view)
        thumbnailView = findViewById(R.id.thumbnail_view)

        videoPlayer = VideoPlayer.create(context)
        // The player draws into the inflated texture view for its whole lifetime.
        videoPlayer.setVideoTextureView(textureView)

        dimmedView = findViewById(R.id.dimmed_view)
        adOverlayView = findViewById(R.id.ad_overlay_view)
    }

    @JvmOverloads
    fun getAdDisplayContainer(
        companionAdSlot: CompanionAdSlot? = null
    ): VideoAdDisplayContainer {
        // Each call builds a new container around the same overlay and the shared adPlayer.
        return VideoAdDisplayContainer(adOverlayView, adPlayer, companionAdSlot)
    }

    fun getAudioFocusManager(): AudioFocusManager? {
        return videoPlayer.audioFocusManager
    }

    fun getCurrentFrame(): Bitmap? {
        return textureView.getCurrentFrame()
    }

    fun getPlayWhenReady(): Boolean {
        // Reading this also saves the player's current flag as the pending value for a later
        // reload.
        pendingPlayWhenReady = videoPlayer.playWhenReady
        return pendingPlayWhenReady
    }

    /**
     * The texture view sets the size. Example: a texture measured at 1080x608 under AT_MOST specs
     * of 1080x1920 gives 1080x608. The thumbnail, dimmed and overlay views are then forced to
     * exactly that size, while the spinner gets the parent's specs.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChild(textureView, widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = textureView.measuredWidth
        val measuredHeight = textureView.measuredHeight
        val resultWidth = View.resolveSize(
            suggestedMinimumWidth.coerceAtLeast(measuredWidth),
            widthMeasureSpec
        )
        val resultHeight = View.resolveSize(
            measuredHeight,
            heightMeasureSpec
        )
        MeasureUtils.measureExactly(thumbnailView, resultWidth, resultHeight)
        MeasureUtils.measureExactly(dimmedView, resultWidth, resultHeight)
        MeasureUtils.measureExactly(adOverlayView, resultWidth, resultHeight)
        measureChild(bufferingView, widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(resultWidth, resultHeight)
    }

    private fun resetTextureIfNotRendered() {
        // Without first-frame callbacks the stale frame is cleared when PLAYING arrives, because
        // onRenderedFirstFrame will not do it.
        if (videoPlayer.isOnRenderedFirstFrameSupported.not()) {
            textureView.clearLastFrame()
        }
    }

    private fun showTextureView() {
        textureView.captureLastFrame()
    }

    private fun resetTextureView() {
        textureView.clearLastFrame()
    }

    /** Returns the view to its initial state and detaches it from the player. */
    fun resetPlayback() {
        textureView.clearLastFrame()
        // This runs while coverOption still holds the old option, but NONE hides both cover views
        // whatever the option is.
        setCoverState(CoverState.NONE)
        coverOption = CoverOption.NoneVisible
        thumbnailView.setImageDrawable(null)
        hideOverlay()
        pendingPlayWhenReady = false
        muted = false
        currentAdProgress = VideoProgressUpdate.NOT_READY
        // With no media, the listener ignores callbacks and adProgress returns the cached
        // NOT_READY. The player itself is not released here.
        currentAdMediaInfo = null
        adState = VideoAdState.STATE_NONE
        videoPlayer.removePlayerListener(playerListener)
    }

    fun isEnded() = adState === VideoAdState.STATE_ENDED

    fun setAspectRatio(aspectRatio: Float) {
        textureView.aspectRatio = aspectRatio
    }

    @VisibleForTesting
    internal fun setCoverState(state: CoverState) {
        // The state is mapped through the current coverOption, so at most one of the thumbnail and
        // the spinner is visible at a time.
        val coverType = state.decideType(coverOption)
        when (coverType) {
            null -> {
                thumbnailView.isVisible = false
                bufferingView.isVisible = false
            }
            CoverType.THUMBNAIL -> {
                thumbnailView.isVisible = true
                bufferingView.isVisible = false
            }
            CoverType.BUFFERING -> {
                thumbnailView.isVisible = false
                bufferingView.isVisible = true
            }
        }
        // For a CustomVideoPlayer the texture alpha is left unchanged.
        if (videoPlayer !is CustomVideoPlayer) {
            // The texture is kept transparent while the thumbnail covers it
            if (coverType == CoverType.THUMBNAIL) {
                textureView.alpha = 0F
            } else {
                textureView.alpha = 1F
            }
        }
    }

    fun setResizeType(resizeType: Int) {
        textureView.resizeType = resizeType
    }

    fun setSaveLastFrameOnSuspend(saveLastFrameOnDetach: Boolean) {
        textureView.setSaveLastFrameOnSuspend(saveLastFrameOnDetach)
    }

    fun setTransformOptions(transformOption: TransformOption) {
        textureView.transformOption = transformOption
        thumbnailView.transform = transformOption
    }

    fun isPlaying(): Boolean {
        return videoPlayer.isPlaying
    }

    fun isPlayingAndRendered(): Boolean {
        // If the player cannot report the first frame, being in STATE_PLAYING is enough.
        return adState === VideoAdState.STATE_PLAYING &&
            (videoPlayer.isOnRenderedFirstFrameSupported.not() || firstFrameRendered)
    }

    fun setMuted(mute: Boolean) {
        // Stored as well, so a later loadAd or resumeOrPauseAds applies the same mute state.
        muted = mute
        videoPlayer.mute(mute)
    }

    fun hideOverlay() {
        // Hidden by alpha alone, so the overlay keeps its layout and visibility flag.
        adOverlayView.alpha = 0F
    }

    fun showOverlay() {
        adOverlayView.alpha = 1F
    }

    /**
     * Sets up cover, dim, overlay and player state, and registers playerListener. Media is loaded
     * later, through adPlayer.loadAd.
     */
    fun startAdPlayback(
        adsRequest: VideoAdsRequest,
        adProgress: VideoProgressUpdate = VideoProgressUpdate.NOT_READY,
        bufferDurationsMs: BufferDurationsMs = BufferDurationsMs(),
        coverOption: CoverOption = CoverOption.NoneVisible,
        dimmedColor: Int? = null,
        ended: Boolean = false,
    ) {
        this.coverOption = coverOption
        // The old thumbnail is cleared first, so a NoneVisible option or a null drawable leaves no
        // stale image behind.
        thumbnailView.setImageDrawable(null)
        if (coverOption is CoverOption.Visible) {
            coverOption.thumbnailDrawable?.run {
                thumbnailView.setImageDrawable(this)
            }
            thumbnailView.scaleType = coverOption.scaleType
        }
        setCoverState(CoverState.THUMBNAIL_OR_BUFFERING)

        dimmedView.isVisible = false
        // With no dim colour the dimmed layer stays hidden.
        if (dimmedColor != null) {
            dimmedView.isVisible = true
            dimmedView.setBackgroundColor(dimmedColor)
        }
        showOverlay()

        pendingPlayWhenReady = adsRequest.adWillAutoPlay
        muted = adsRequest.adWillPlayMuted
        // The buffered position is reset to -1, so a buffer value carried in from before is not
        // returned while no media is loaded.
        val progress = adProgress.copy(bufferedTimeMillis = -1L)
        currentAdProgress = progress

        // Ended takes priority. Otherwise, a position of 12000 ms gives PAUSED, so the first
        // PLAYING emits onResume; a position of 0 gives NONE, so it emits onPlay.
        adState = when {
            ended -> VideoAdState.STATE_ENDED
            progress.currentTimeMillis > 0 -> VideoAdState.STATE_PAUSED
            else -> VideoAdState.STATE_NONE
        }

        // The listener is taken off while mute, buffer durations and play-when-ready are applied,
        // and added back last.
        videoPlayer.removePlayerListener(playerListener)
        videoPlayer.mute(muted)
        videoPlayer.setBufferDurationsMs(bufferDurationsMs)
        videoPlayer.playWhenReady = pendingPlayWhenReady
        videoPlayer.addPlayerListener(playerListener)
    }

    fun resumeOrPauseAds(
        adsManager: VideoAdsManager,
        forcePlayWhenReady: Boolean? = null,
    ) {
        // Reloads the media that was loaded before a release, at the cached position and with the
        // stored mute state. With no media loaded, nothing is reloaded.
        currentAdMediaInfo?.run {
            videoPlayer.mute(muted)
            videoPlayer.seekTo(currentAdProgress.currentTimeMillis)
            videoPlayer.setVideoPath(mediaFileUrl)
            videoPlayer.setMaxBitrateKbps(maxBitrateKbps)
        }
        // A non-null forcePlayWhenReady overrides the stored flag. With null, the flag stored by
        // startAdPlayback, getPlayWhenReady or saveStateAndRelease is used.
        val promotedPlayWhenReady = forcePlayWhenReady ?: pendingPlayWhenReady
        videoPlayer.playWhenReady = promotedPlayWhenReady
        // An ended ad only gets its thumbnail cover; the ads manager is neither resumed nor
        // paused.
        if (adState == VideoAdState.STATE_ENDED) {
            setCoverState(CoverState.THUMBNAIL_ONLY)
        } else if (promotedPlayWhenReady) {
            adsManager.resume()
        } else {
            adsManager.pause()
        }
    }

    fun seekAdTo(positionMillis: Long): Boolean {
        // Returns false without seeking when no media is loaded.
        return if (currentAdMediaInfo != null) {
            videoPlayer.seekTo(positionMillis)
            true
        } else false
    }

    fun stopAndRelease(
        adsManager: VideoAdsManager
    ) {
        // The position and play intent are dropped but the mute state is kept. currentAdMediaInfo
        // stays set, so resumeOrPauseAds reloads the media from NOT_READY's position.
        pendingPlayWhenReady = false
        muted = videoPlayer.isMuted
        currentAdProgress = VideoProgressUpdate.NOT_READY
        prepared = false
        videoPlayer.release()
        adsManager.pause()
    }

    fun saveStateAndRelease(
        adsManager: VideoAdsManager
    ) {
        // Play intent, mute and position are saved before the player is released. adProgress is
        // read while the player still has live values, and the buffer is cleared to -1.
        pendingPlayWhenReady = videoPlayer.playWhenReady
        muted = videoPlayer.isMuted
        currentAdProgress = adProgress.copy(bufferedTimeMillis = -1L)
        adsManager.pause()
        prepared = false
        videoPlayer.release()
    }

    fun refreshMuted(): Boolean {
        muted = videoPlayer.isMuted
        return muted
    }

    /**
     * Decides whether a thumbnail can cover the texture and whether a spinner can appear while
     * preparing; NoneVisible turns off both the thumbnail and the spinner.
     */
    sealed interface CoverOption {

        class Visible(
            val thumbnailDrawable: Drawable?,
            val scaleType: ImageView.ScaleType,
            val showBufferingOnPreparing: Boolean
        ) : CoverOption {

            constructor(
                thumbnailDrawable: Drawable?,
                showBufferingOnPreparing: Boolean
            ) : this(thumbnailDrawable, ImageView.ScaleType.FIT_CENTER, showBufferingOnPreparing)

            constructor(
                thumbnailDrawable: Drawable?,
                scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER
            ) : this(thumbnailDrawable, scaleType, showBufferingOnPreparing = false)

            /**
             * A DrawableWrapper with no inner drawable counts as having no thumbnail.
             */
            val hasDisplayableThumbnail: Boolean
                get() = when (thumbnailDrawable) {
                    null -> false
                    is DrawableWrapper -> thumbnailDrawable.drawable != null
                    else -> true
                }

            /**
             * With showBufferingOnPreparing, an empty wrapper falls back to the spinner. Without
             * it, any non-null drawable is shown, even an empty wrapper.
             */
            val shouldShowThumbnail: Boolean
                get() = if (showBufferingOnPreparing) {
                    hasDisplayableThumbnail
                } else {
                    thumbnailDrawable != null
                }
        }

        object NoneVisible : CoverOption
    }

    @VisibleForTesting
    internal enum class CoverState {
        /**
         * Used while preparing. A Visible option with no showable thumbnail shows the spinner
         * instead.
         */
        THUMBNAIL_OR_BUFFERING {
            override fun decideType(option: CoverOption): CoverType? {
                return when (option) {
                    is CoverOption.Visible -> {
                        (
                            CoverType.THUMBNAIL.takeIf { option.shouldShowThumbnail }
                                ?: CoverType.BUFFERING
                            )
                    }
                    is CoverOption.NoneVisible -> null
                }
            }
        },
        /**
         * Used when prepared or ended. A Visible option with no showable thumbnail returns null,
         * which hides both cover views.
         */
        THUMBNAIL_ONLY {
            override fun decideType(option: CoverOption): CoverType? {
                return when (option) {
                    is CoverOption.Visible -> CoverType.THUMBNAIL.takeIf { option.shouldShowThumbnail }
                    is CoverOption.NoneVisible -> null
                }
            }
        },
        /**
         * Always returns null, which hides both cover views.
         */
        NONE {
            override fun decideType(option: CoverOption): CoverType? {
                return null
            }
        };

        abstract fun decideType(option: CoverOption): CoverType?
    }

    @VisibleForTesting
    internal enum class CoverType {

        THUMBNAIL,
        BUFFERING
    }

}
