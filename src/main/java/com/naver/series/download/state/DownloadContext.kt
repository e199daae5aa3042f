/*
 * Runs one volume download as a chain of state objects, starting with device registration unless
 * the caller skips it, and reports progress and completion through LiveData. Each state reports
 * back through doOnNext on success, which moves to nextState and runs it until EndState, or
 * through doOnError on failure. start must be called to run the first state. cancel and pause set
 * flags that stop the chain from advancing. Results are written to the download, its request and
 * the in-memory session on the IO scheduler.
 */
package com.naver.series.download.state

import android.os.SystemClock

import androidx.lifecycle.MutableLiveData

import com.google.firebase.perf.FirebasePerformance
import com.naver.series.common.livedata.SingleLiveEvent
import com.naver.series.download.model.ContentRight
import com.naver.series.download.model.Download
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.state.model.DownloadProgress
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeMaybe
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.database.SeriesMemoryDatabase

import io.reactivex.Maybe
import io.reactivex.Single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class DownloadContext(
	override val userId: String,
	override val contentsNo: Int,
	override val volumeNo: Int,
	override val contentLength: Long? = null,
	needToCheckDevice: Boolean = true,
	val reqId: Long
) : StateInfoGettable {

	override var contentRight: ContentRight? = null
	override var purchaseSequence = 0L
	override var fileUrl = ""

	override val downloadProgrssLiveData = MutableLiveData<DownloadProgress>()
	val downloadCompleteLiveData = SingleLiveEvent<DownloadProgress>()

	private val trace = FirebasePerformance.getInstance().newTrace("download_trace")
	private var state: DownloadStatable
	private var startTime: Long? = null
	private var cancelled = false
	private var paused = false

	init {
		val startState = RegisterDeviceStatable(::doOnNext, ::doOnError, this)
		// When the device check is skipped, the chain starts at the state after registration, and
		// that state is read once here.
		state = if (needToCheckDevice) startState else startState.nextState
	}

	private fun doOnNext() {
		// Reaching EndState counts as success: it records the result with a null error and posts
		// 100 percent to both LiveData objects.
		if (state is EndState) {
			Timber.d("downloadContext STATE COMPLETE")
			onCompletedDownload(null)
			trace.stop()
			startTime?.let {
				val d =
					"Download Elapsed Time(" + contentsNo + "_" + volumeNo + "). " + (SystemClock.elapsedRealtime() - it)
				startTime = 0L
				Timber.tag("DOWNLOAD").d(d)
			}
			DownloadProgress(contentsNo, volumeNo, 100).apply {
				downloadProgrssLiveData.postValue(this)
				downloadCompleteLiveData.postValue(this)
			}
			return
		}
		// The flags are checked before advancing, so a state that finishes after cancel or pause
		// ends the chain here and only logs.
		if (!cancelled && !paused) {
			state = state.nextState
			state.doAction()
			return
		}
		Timber.d(CancelException("downloadContext"))
	}

	private fun doOnError(e: Throwable) {
		trace.stop()
		startTime = null

		// A pause is expected to make the running state fail, so the volume is set back to
		// pending. onCompletedDownload is skipped, which leaves the request and the session
		// untouched.
		if (paused) {
			val pause = Maybe.fromCallable {
				SeriesDatabase.getInstance().downloadDao().updateToPendingVolume(
					userId,
					contentsNo,
					volumeNo
				)
			}
			pause.subscribeOnIO().observeOnMain()
				.subscribeMaybe(
					{},
					{},
					{
						Timber.e(it)
					}
				)
		} else {
			onCompletedDownload(e)
		}
	}

	private fun onCompletedDownload(error: Throwable?) {
		Single.fromCallable {
			if (error != null) {
				SeriesDatabase.getInstance().downloadDao().getDownload(userId, contentsNo, volumeNo)
					?.let {
						// An InterruptedException keeps the volume resumable as PENDING, and any
						// other error marks it as FAILURE.
						it.status = if (error is InterruptedException)
							DownloadStatus.PENDING else DownloadStatus.FAILURE
						SeriesDatabase.getInstance().downloadDao().updateDownloadContents(it)
					}
			}

			var volCount =
				SeriesDatabase.getInstance().downloadDao().getPendingOrInProgressRequests(reqId)
			// The request is marked completed only when the count is exactly 0. A null count
			// leaves the request as it is.
			volCount?.takeIf { it == 0 }?.also {
				SeriesDatabase.getInstance().downloadRequestDao.updateCompleted(userId, reqId)
			}

			SeriesMemoryDatabase.getInstance().downloadSessionDao.updateSessionState(
				userId, contentsNo
			)
		}.subscribeOnIO().subscribeSingle(
			{},
			{
				Timber.e(it)
			}
		)
	}

	/**
	 * This returns true once the chain has ended, or as soon as either flag is set.
	 */
	fun isCompleted(): Boolean = state is EndState || cancelled || paused

	fun start() {
		trace.start()
		startTime = SystemClock.elapsedRealtime()

		// This runs on the Main dispatcher because setting LiveData.value directly must happen on
		// the main thread.
		CoroutineScope(Dispatchers.Main).launch {
			val localDownload = getLocalDownload(userId, contentsNo, volumeNo)

			// A volume already stored as COMPLETE reports 100 percent and runs no states.
			if (localDownload != null && localDownload.status == DownloadStatus.COMPLETE) {
				Timber.d(volumeNo.toString() + " : " + localDownload.status)
				DownloadProgress(contentsNo, volumeNo, 100).apply {
					downloadProgrssLiveData.value = this
					downloadCompleteLiveData.value = this
				}
				return@launch
			}
			downloadProgrssLiveData.value = DownloadProgress(contentsNo, volumeNo, 0)
			state.doAction()
		}
	}

	internal suspend fun getLocalDownload(
		userId: String,
		contentsNo: Int,
		volumeNo: Int
	): Download? = withSafetyIOContext {
		SeriesDatabase.getInstance().downloadDao().getDownload(userId, contentsNo, volumeNo)
	}

	fun cancel() {
		cancelled = true
		Timber.tag("DOWNLOAD").d("cancel")
		// The cancelled flag stays set even when the download has already ended, so isCompleted
		// still returns true.
		if (state is EndState) {
			Timber.d("cancel but complete")
			return
		}
		state.cancel()
	}

	fun pause() {
		paused = true
		Timber.tag("DOWNLOAD").d("pause $reqId")
		if (state is EndState) {
			Timber.d("pause but complete")
			return
		}
		state.cancel()
	}
}
