/*
 * Drives an audio player screen by turning a chosen volume number into a repository request and
 * fanning its result out as LiveData for data, errors, network state, the current volume, star
 * scores and local play logs. A player event listener is registered on ON_START and removed on
 * ON_STOP. While registered, it mirrors playback state into LiveData, opens the next volume on
 * completion when continuous play is on, and flags the end of the list. It also saves a play log
 * on every state change and records recent-open history when the item changes. Star-score
 * submission runs through RxJava on the IO scheduler, and the returned average flows back through
 * the mediators. contentsNoLiveData should be set before openContents, because the request and the
 * database queries read it and fall back to 0.
 */
package com.naver.series.audible.player.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.naver.audio.SoriPlayerManager
import com.naver.playback.PlaybackSnapshot
import com.naver.playback.PlaybackState
import com.naver.playback.TrackItem
import com.naver.playback.exception.PlaybackException
import com.naver.series.audible.AudibleContentsRepository
import com.naver.series.audible.model.AudiblePlayData
import com.naver.series.audible.model.AudiblePlayLog
import com.naver.series.auth.SLoginManager
import com.naver.series.extension.withSafetyIOContext
import com.naver.series.recommend.RecentOpenContentsRepository
import com.naver.series.recommend.getUserIdOrEmpty
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.ErrorUtils
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.SeriesApiException
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.viewer.ViewerViewModel
import com.naver.series.viewer.model.StartScoreResult

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Audible 플레이어 뷰모델
 * TODO: Base 로 묶을수 있는건 최대한 묶어야 한다.
 */
class AudiblePlayerViewModel @Inject constructor(
    private val recentOpenContentsRepository: RecentOpenContentsRepository,
    private val audibleContentsRepository: AudibleContentsRepository
) : ViewModel(), LifecycleObserver {

    /**
     * Holds only the latest star-score subscription; each putStarScore call replaces the
     * reference, and onCleared disposes whatever is held at that time.
     */
    var disposable: Disposable? = null

    // Base 타입
    val contentsNoLiveData = MutableLiveData<Int>()

    // 오디오블 요청값
    private val contentsVolumeId = MutableLiveData<Int>()

    // SoriPlayer 실시간 상태값
    // TODO: 이걸 화면에 띄우려면 dataBinding 안에서 reactive methods 를 사용해야 한다. 되도록이면 dataBinding 안쓰려고 하는데..
    val playbackState = MutableLiveData<PlaybackState>()

    // 별점 참여 여부
    // TODO: 초기값 isNull 로 판단하는 것이 이 값으로 판단하려고 하면 뭔가 코드를 까야 하는 문제가 생김. 나중에 수정하자
    val joinStarScore = MutableLiveData<Boolean>()

    // 별점 평균
    val starScoreAverage = MutableLiveData<Float>()

    // Repo 를 거치며 가공 없이 얻을 수 있는 데이터
    val result: LiveData<ObservableResult<AudiblePlayData>> = contentsVolumeId.map {
        // Runs once per new volume id and reads contentsNoLiveData at that moment; for example,
        // with contents number 12 set, openContents(3) requests contents 12, volume 3.
        audibleContentsRepository.getAudibleContentsVolume(contentsNoLiveData.value ?: 0, contentsVolumeId.value)
    }

    // Repo 를 통해 얻은 데이터를 각 결과에 따라 접근 할 수 있도록 프로퍼티화
    // 데이터가 잘 넘어오면 null 체크하지 않고 강제 언래핑..
    val audiblePlayData = result.switchMap { it.data }!!
    /**
     * switchMap follows only the newest result, so errors from an earlier volume's request stop
     * reaching observers once another volume is opened.
     */
    val apiError = result.switchMap { it.error }!!
    val networkState = result.switchMap { it.networkState }!!

    // 현재 재생 우데이터
    val currentVolume = audiblePlayData.map { it.volumes.curVolume }!!

    // 연속 듣기 여부
    val continuousPlay = MutableLiveData<Boolean>()

    // 재생목록 마지막 여부
    val endOfPlayList = MutableLiveData<Boolean>()

    // 별점 여부 미디에이터
    val joinStarScoreMediator = MediatorLiveData<Boolean>().apply {
        // Both sources write the same mediator, so the last emitter wins: a freshly loaded volume
        // overrides a score the user just submitted, and a submission overrides the loaded value.
        addSource(audiblePlayData) { audibleData ->
            audibleData?.let {
                value = audibleData.contents.joinStarScore
            }
        }
        addSource(joinStarScore) { joinStarScore ->
            joinStarScore?.let {
                value = joinStarScore
            }
        }
    }

    // 별점 평균 미디에이터
    val starScoreAverageMediator = MediatorLiveData<Float>().apply {
        // Same last-writer-wins rule as joinStarScoreMediator, applied to the average score.
        addSource(audiblePlayData) { audibleData ->
            audibleData?.let {
                value = audibleData.contents.starScoreAverage
            }
        }
        addSource(starScoreAverage) { starScoreAverage ->
            starScoreAverage?.let {
                value = starScoreAverage
            }
        }
    }

    // SoriPlayer 정보 라이브 데이터
    val playbackSnapshot = MutableLiveData<PlaybackSnapshot>()

    // 재생 위치
    val playingPosition = MutableLiveData<Long>()

    // 재생 Length
    val playingDuration = MutableLiveData<Long>()

    // Window 노출 여부
    val playerVisibility = MutableLiveData<Boolean>()

    /**
     * switchMap swaps to the play-log query for the newest contents number whenever that number
     * changes.
     */
    val latestListenVolume = contentsNoLiveData.switchMap {
        SeriesDatabase.getInstance().audiblePlayLogDao.getLatestListenVolume(it)
    }!!

    val listenVolumeList = contentsNoLiveData.switchMap {
        SeriesDatabase.getInstance().audiblePlayLogDao.getLogList(it)
    }!!

    // SoriPlayer 초기 상태 설정
    init {
        // Seeds the state from the player so the UI has a value before the listener, which is
        // attached only on ON_START, delivers any event.
        SoriPlayerManager.playbackSnapshot.playback.apply {
            playbackState.value = state
        }
    }

    // TODO: 최대한 SoriPlayerManager 를 사용하는 형식으로 만들어야 하지만, 코드를 까보니 사용이 불편하다. 전체적인 수정이 필요 한 듯.
    private val eventListener = object : SoriPlayerManager.EventListener {
        override fun onPlaybackStateChanged(playback: PlaybackSnapshot) {
            playbackState.value = playback.playback.state

            // 완료 시 다음 재생 여부 또는 리스트 종료 여부 처리
            playback.playback.state.apply {
                when (this) {
                    PlaybackState.COMPLETED -> {
                        // Opens the next volume only when the state is COMPLETED, a next volume
                        // exists and continuousPlay is explicitly true; a null continuousPlay
                        // counts as off.
                        audiblePlayData.value?.volumes?.nextVolume?.volumeNo?.let { nextVolumeNo ->
                            if (continuousPlay.value == true) {
                                openContents(nextVolumeNo)
                            }
                        }
                    }
                }
            }

            // Only for the last volume: endOfPlayList becomes true on COMPLETED and false on any
            // other state, so replaying clears it; nothing changes while data is not loaded.
            audiblePlayData.value?.volumes?.let { volumes ->
                if (volumes.nextVolume == null) {
                    endOfPlayList.value = playback.playback.state == PlaybackState.COMPLETED
                }
            }

            // 상태가 변경될 때마다 저장 함수를 직접 호출
            savePlayLog(playback)
        }

        // Publishes the new snapshot, then writes recent-open history through withSafetyIOContext
        // in viewModelScope, so the write is cancelled with the ViewModel and skipped while no
        // data is loaded.
        override fun onPlaybackItemChanged(playback: PlaybackSnapshot) {
            playbackSnapshot.value = playback

            audiblePlayData.value?.let { data ->
                viewModelScope.launch {
                    withSafetyIOContext {
                        saveToRecentOpenHistory(contentsNoLiveData.value ?: 0, data)
                    }
                }
            }
        }

        // These callbacks are required by the listener interface and deliberately ignored here.
        override fun onPlaybackSpeedChanged(speed: Float) {}
        override fun onPlayIndexChanged(index: Int) {}
        override fun onError(error: PlaybackException) {}
        override fun onQueItemsChanged(items: List<TrackItem>) {}
        override fun onMetadata(metadata: HashMap<String, String>?) {}
        override fun onSelectedPlayerChanged(playerId: String) {}
    }

    // 라이프 사이클 Activity.onStart
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun registerSoriPlayerEventListener() {
        // Paired with unregisterSoriPlayerEventListener; events arrive only between ON_START and
        // ON_STOP of whichever lifecycle this ViewModel is added to as an observer.
        SoriPlayerManager.registerEventListener(eventListener)
    }

    // Window 다시 떠 올 때 Play/Pause 상태 초기화
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResume() {
        // Re-reads the player's state because changes made while stopped were not delivered to the
        // listener.
        SoriPlayerManager.playbackSnapshot.playback.apply {
            playbackState.value = state
        }
    }

    // 라이프 사이클 Activity.onStop
    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun unregisterSoriPlayerEventListener() {
        SoriPlayerManager.unregisterEventListener(eventListener)
    }

    // TODO 컨텐츠 정보 보내는 부분 리펙토링 하기
    private fun saveToRecentOpenHistory(contentsNo: Int, audiblePlayData: AudiblePlayData) {
        // Performs a database read, so it must run off the main thread, as onPlaybackItemChanged
        // arranges.
        val lockerEndContents = SeriesDatabase.getInstance().endContentsDao().get(getUserIdOrEmpty(SLoginManager), contentsNo)
        recentOpenContentsRepository.addRecentContents(audiblePlayData, lockerEndContents)
    }

    // 재생할 volumeNo 설정, liveData 변경 -> 클라이언트 데이터 처리 구독 -> 재생
    fun openContents(volumeNo: Int) {
        // The map feeding result runs only while result or something derived from it is observed,
        // so setting this alone triggers no request.
        contentsVolumeId.value = volumeNo
    }

    // Play/Pause
    fun changePlaybackState() {
        // Decides from the mirrored state, not by querying the player: PLAYING pauses, PAUSED
        // plays, COMPLETED seeks to 0 and plays, and any other state or null does nothing.
        playbackState.value?.run {
            when (this) {
                PlaybackState.PLAYING -> SoriPlayerManager.pause()
                PlaybackState.PAUSED -> SoriPlayerManager.play()
                PlaybackState.COMPLETED -> {
                    SoriPlayerManager.seek(0L, false)
                    SoriPlayerManager.play()
                }
                else -> { /* nop */
                }
            }
        }
    }

    // 다음 재생 챕터 설정
    fun playNext() {
        // Does nothing when data is not loaded or there is no next volume.
        audiblePlayData.value?.volumes?.nextVolume?.run {
            openContents(volumeNo)
        }
    }

    // 이전 재생 챕터 설정
    fun playPrev() {
        // Does nothing when data is not loaded or there is no previous volume.
        audiblePlayData.value?.volumes?.preVolume?.run {
            openContents(volumeNo)
        }
    }

    // 재생 상태 Update
    fun updatePosition() {
        // Values are polled rather than pushed, so the caller must invoke this repeatedly for the
        // position to advance.
        playingPosition.value = SoriPlayerManager.getPosition()
        playingDuration.value = SoriPlayerManager.getDuration()
    }

    // 재생 로그 저장
    fun savePlayLog(playbackSnapshot: PlaybackSnapshot?) {
        // Reads LiveData on viewModelScope's main dispatcher and skips when data is not loaded or
        // the snapshot is null. For example, a snapshot at 30000 of 600000 is stored with the
        // current volume and the wall-clock time in milliseconds.
        viewModelScope.launch {
            audiblePlayData.value?.volumes?.curVolume?.run {
                playbackSnapshot?.let { snapshot ->
                    val log = AudiblePlayLog(
                        contentsNo = contentsNoLiveData.value ?: 0,
                        volumeNo = volumeNo,
                        audioSequence = audibleSequence,
                        volumeName = displayVolumeName,
                        duration = snapshot.duration,
                        position = snapshot.position,
                        savedDateTime = System.currentTimeMillis()
                    )
                    savePlayLogOnLocalDB(log)
                }
            }
        }
    }

    /**
     * Moves the insert to the IO dispatcher; any exception is logged and swallowed, so a failed
     * insert never propagates into the player callbacks.
     */
    private suspend fun savePlayLogOnLocalDB(log: AudiblePlayLog) {
        withContext(Dispatchers.IO) {
            try {
                SeriesDatabase.getInstance().audiblePlayLogDao.insert(log)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    // 별점 평가
    fun putStarScore(starScore: Int) {
        // Flowable.just emits the score once, and execute() makes the network call synchronously
        // on the IO scheduler.
        disposable = Flowable.just(starScore)
            .subscribeOn(Schedulers.io())
            .map {
                val response = SeriesApiRepository.getService().putStarScore(
                    contentNo = contentsNoLiveData.value ?: 0,
                    starScore = starScore
                ).execute()

                // A non-successful response is logged with its parsed error and thrown as
                // SeriesApiException, which ends in the error consumer.
                if (!response.isSuccessful) {
                    val error = ErrorUtils.parse(response)
                    Timber.tag(ViewerViewModel::class.java.name)
                    Timber.w("error on putStartScore. $error")
                    throw SeriesApiException(response)
                }

                // In RxJava 2 a null body returned from map becomes an error, so the success
                // callback only ever receives a non-null result.
                return@map response.body()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it: StartScoreResult? ->
                it?.run {
                    // Updates the source LiveData, which the mediators then forward to the UI.
                    starScoreAverage.value = it.starScoreAverage
                    joinStarScore.value = true
                }
            }, { t: Throwable ->
                Timber.w(t)
            })
    }

    fun switchContinuousPlay() {
        // Maps null to true, so the first toggle turns continuous play on; after that each call
        // flips the value.
        continuousPlay.value = continuousPlay.value?.let { !it } ?: true
    }

    /**
     * Builds the repositories by hand from the database singleton and casts without checking
     * modelClass, so it is only usable for AudiblePlayerViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = AudiblePlayerViewModel(
            RecentOpenContentsRepository(
                SeriesDatabase.getInstance().lockerUserRecentOpenContentDao,
                SeriesDatabase.getInstance().readHistoryDao()
            ),
            AudibleContentsRepository()
        ) as T
    }

    /**
     * Disposes the star-score request if it is still running; coroutines in viewModelScope are
     * cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
    }
}
