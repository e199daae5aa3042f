/*
 * Handles broadcast actions from the audible player's notification, turning each into a call on
 * the shared SoriPlayerManager instance. Play resumes only a paused playback, while pause and
 * cancel go straight to the player. Next fetches play data for the contents and volume numbers
 * carried as extras. That fetch runs on an IO thread and hands its result to play on the main
 * thread. Play opens a new track and then writes a play log to the local database on a separate
 * coroutine.
 */
package com.naver.series.audible.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.naver.audio.SoriPlayerManager
import com.naver.audio.track.audioplatform.AudioPlatformTrackFactory
import com.naver.playback.PlaybackState
import com.naver.series.audible.AudibleContentsMetaData
import com.naver.series.audible.model.AudiblePlayData
import com.naver.series.audible.model.AudiblePlayLog
import com.naver.series.common.log.ApplicationClock
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.SeriesApiException
import com.naver.series.repository.remote.SeriesApiRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AudibleNotiReceiver : BroadcastReceiver() {

    companion object {
        const val ACTION_PLAY = "com.naver.series.action.PLAY"
        const val ACTION_PAUSE = "com.naver.series.action.PAUSE"
        const val ACTION_PREV = "com.naver.series.action.PREV"
        const val ACTION_NEXT = "com.naver.series.action.NEXT"
        const val ACTION_CANCEL = "com.naver.series.action.CANCEL"

        /**
         * Only the play and pause actions are in this list; prev, next and cancel are not.
         */
        val ACTION_LIST = listOf(ACTION_PLAY, ACTION_PAUSE)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // When ApplicationClock flags a suspected trigger, the warning records that this receiver
        // started the app, and handling continues either way.
        if (ApplicationClock.isSuspectTrigger) {
            Timber.tag("Trigger").w("application start by AudibleNotiReceiver")
        }
        if (intent == null) return
        when (intent.action) {
            ACTION_PLAY -> {
                SoriPlayerManager.INSTANCE.playbackSnapshot.playback.run {
                    // Play is ignored unless the current state is PAUSED, so a playing, stopped or
                    // other state is left as it is.
                    if (state == PlaybackState.PAUSED) {
                        SoriPlayerManager.INSTANCE.play()
                    }
                }
            }
            ACTION_PAUSE -> SoriPlayerManager.INSTANCE.pause()
            // A missing extra falls back to 0 for either number, and that pair is sent to the
            // server unchanged.
            ACTION_NEXT -> loadPlayData(intent.getIntExtra("contentsNo", 0), intent.getIntExtra("volumeNo", 0))
            ACTION_CANCEL -> SoriPlayerManager.INSTANCE.stop(true)
        }
    }

    private fun loadPlayData(contentsNo: Int, volumeNo: Int) {
        SeriesApiRepository.service.getAudiblePlayData(contentsNo, volumeNo)
                .map { response ->
                    if (!response.isSuccessful) {
                        throw SeriesApiException(response)
                    }
                    response.body()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ playData ->
                    playData?.run(::play)
                }, Timber::e)
    }

    private fun play(playData: AudiblePlayData) {
        // The track is built from the current volume's audible sequence, while the metadata also
        // carries the previous and next volumes.
        val audiblePlayerTrackItem = AudioPlatformTrackFactory(playData.volumes.curVolume.audibleSequence)
                .setMetadataSource(AudibleContentsMetaData(
                        playData.contents.audibleContents.contentsNo,
                        playData.contents.title,
                        playData.volumes.curVolume,
                        playData.volumes.preVolume,
                        playData.volumes.nextVolume))
                .create()
        // The track is opened before the log is built, and the log write neither waits on playback
        // nor affects it.
        SoriPlayerManager.INSTANCE.open(audiblePlayerTrackItem)

        // Inside apply, volumeNo, audibleSequence, displayVolumeName and playTime refer to the
        // current volume's values.
        playData.volumes.curVolume.apply {
            // The log starts at timeSpot 0, uses the volume's full playTime as its duration and is
            // stamped with the current wall-clock time.
            val audiblePlayLog = AudiblePlayLog(
                    contentsNo = playData.contents.audibleContents.contentsNo,
                    volumeNo = volumeNo,
                    audioSequence = audibleSequence,
                    volumeName = displayVolumeName,
                    duration = playTime.toLong(),
                    timeSpot = 0,
                    latestEdited = System.currentTimeMillis()
            )
            // A new IO-dispatcher scope runs the insert off the main thread; any exception from
            // the DAO is logged and not rethrown.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    SeriesDatabase.getInstance().audiblePlayLogDao.insert(audiblePlayLog)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
