/*
 * Loads and sends the data the viewer needs, mostly through the legacy series API, and falls back
 * to local DAOs and preferences when a call fails. getContentsViewData is the main assembly path.
 * It gets contents meta and viewer setup online, rebuilding or reading each from local storage on
 * failure, and adds optional promotions and the scrap-sync time. getMetaInfos and
 * getMetaInfosSuspend are the RxJava and coroutine forms of the same cached-setup and contents
 * lookup. The remaining methods wrap one call each: some block the calling thread, some are
 * suspend functions and some are RxJava chains that report through LiveData-backed results.
 */
package com.naver.series.viewer

import com.naver.series.download.model.DownloadVolume
import com.naver.series.viewer.model.Volume
import androidx.lifecycle.MutableLiveData
import com.naver.series.auth.SLoginManager
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.core.device.id.DeviceIDProvider
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.end.DailyFreeParticipateResponse
import com.naver.series.download.dao.DownloadDao
import com.naver.series.download.model.ContentRight
import com.naver.series.extension.PairZipper
import com.naver.series.extension.getTAG
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.subscribeSingle
import com.naver.series.extension.unwrapResponse
import com.naver.series.extension.withIO
import com.naver.series.freebox.giftbox.ReceiveGiftBoxResponse
import com.naver.series.home.model.MetaVolume
import com.naver.series.home.model.MetaVolumeItem
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.database.end.EndContentsDao
import com.naver.series.repository.database.viewer.ViewerSetupModelDao
import com.naver.series.repository.remote.CommentApiService
import com.naver.series.repository.remote.LegacySeriesApiService
import com.naver.series.repository.remote.MutableResult
import com.naver.series.repository.remote.ObservableResult
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.viewer.model.Contents
import com.naver.series.viewer.model.ContentsPassEventPushReceivedInfo
import com.naver.series.viewer.model.ContentsPassEventResult
import com.naver.series.viewer.model.EndViewItem
import com.naver.series.viewer.model.MetaItem
import com.naver.series.viewer.model.RecommendBannerInfo
import com.naver.series.viewer.model.StartScoreResult
import com.naver.series.viewer.model.ViewerContentsMeta
import com.naver.series.viewer.model.ViewerContentsVO
import com.naver.series.viewer.model.ViewerData
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.viewer.model.ViewerPromotions
import com.naver.series.viewer.model.ViewerSetupModel
import com.naver.series.viewer.model.Volumes
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse
import timber.log.Timber

/**
 * Builds a viewer Volume from a downloaded volume for offline use. It is always marked
 * unavailable, and thumbnail falls back to titleThumbnail when null.
 */
fun DownloadVolume.convertToViewerVolume(): Volume {
    return Volume(
        contentsNo = contentsNo,
        volumeTitle = displayVolumeName,
        subtitle = subtitle,
        thumbnailUrl = thumbnail ?: titleThumbnail,
        serialNo = volumeNo,
        isAvailable = false,
        reviewStyle = null,
    )
}

class ViewerInfoRepository @Inject constructor(
    val seriesApiService: LegacySeriesApiService,
    val commentNewApiService: CommentApiService,
    val endContentsDao: EndContentsDao,
    val viewerSetupModelDao: ViewerSetupModelDao,
    val downloadDao: DownloadDao,
    val appPreferences: SeriesPreference,
    private val deviceIDProvider: DeviceIDProvider
) {

    /**
     * Starts the request immediately. Success fills data and any error fills networkState; the
     * returned error LiveData is never set here.
     */
    fun requestDailyFreeParticipate(
        contentsNo: Int,
        ticketSequence: Long
    ): ObservableResult<DailyFreeParticipateResponse> {
        val data = MutableLiveData<DailyFreeParticipateResponse>()
        val state = MutableLiveData<NetworkState>()
        // execute() blocks, so it runs inside fromCallable on the IO scheduler. Results are
        // delivered on main, which allows setting value directly.
        Single.fromCallable { seriesApiService.dailyFreeParticipate(contentsNo, ticketSequence).execute() }
            .unwrapResponse()
            .subscribeOnIO()
            .observeOnMain()
            .subscribeSingle(
                onSuccess = {
                    data.value = it
                },
                onError = {
                    state.value = NetworkState.fromError(it)
                })
        return ObservableResult(
            data = data,
            error = MutableLiveData(),
            networkState = state
        )
    }

    /**
     * Blocks the calling thread and has no error handling, so whatever the call or
     * getApiResultOrThrow throws reaches the caller.
     */
    fun getGiftBox(contentsNo: Int, sequence: Long): ReceiveGiftBoxResponse {
        return seriesApiService.getDailyFreeGift(contentsNo, sequence).execute().getApiResultOrThrow()
    }

    /**
     * An unsuccessful response is only logged, but exceptions thrown by execute() itself still
     * reach the caller.
     */
    suspend fun sendReadRecord(contentsNo: Int, volumeNo: Int) = withIO {
        seriesApiService.readRecord(contentsNo, volumeNo).execute().takeIf { it.isSuccessful.not() }?.let {
            Timber.e(SeriesApiException(it))
        }
    }

    suspend fun getContentsViewData(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
    ): ViewerData = withContext(Dispatchers.IO) {
        // 1) getViewerContents 호출
        val viewerContentsVO: ViewerContentsVO = try {
            // Any exception here switches to rebuilding the contents data from local tables.
            seriesApiService.getViewerContents(contentsNo, volumeNo).getApiResultOrThrow()
        } catch (e: Exception) {
            Timber.w(e)
            // The offline path needs the cached end contents for this user; without them the whole
            // load fails.
            val endContents = endContentsDao.get(userId, contentsNo) ?: throw IllegalStateException("EndContents is null")
            // The previous, next and current volumes come from downloads. Any of them may be null,
            // which leaves that slot of Volumes empty.
            val nextVolume = downloadDao.getNextVolume(userId, contentsNo, volumeNo)
            val prevVolume = downloadDao.getPrevVolume(userId, contentsNo, volumeNo)
            val current = downloadDao.getVolume(userId, contentsNo, volumeNo)
            val volume = Volumes(
                nextVolume = nextVolume?.let { it.convertToViewerVolume() },
                preVolume = prevVolume?.let { it.convertToViewerVolume() },
                curVolume = current?.let { it.convertToViewerVolume() }
            )
            val viewerContentsMeta = ViewerContentsMeta(volume, Contents.convert(endContents), false)
            ViewerContentsVO(
                viewerContentsMeta, listOf(
                    EndViewItem.Meta(
                        MetaItem(Contents.convert(endContents), volume, null, false)
                    )
                )
            )
        }

        // 2) viewerSetupApi 호출
        val viewerSetupModel: ViewerSetupModel = try {
            // Stamps the response with the requested contents and volume numbers before caching,
            // so a later offline lookup by that pair finds it.
            seriesApiService.getViewerSetup(contentsNo, volumeNo).getApiResultOrThrow().also {
                it.contentsNo = contentsNo
                it.volumeNo = volumeNo
                // saveLocalViewerSetup swallows insert errors, so a failed cache write doesn't
                // fail the load.
                saveLocalViewerSetup(it)
            }
        } catch (e: Exception) {
            Timber.w(e)
            // Falls back to the cached setup. If nothing is cached either, the
            // IllegalStateException below ends the load.
            viewerSetupModelDao.get(contentsNo, volumeNo)
        } ?: throw IllegalStateException()

        // 3) promotions 호출

        val promotions = try {
            // Promotions are optional; any Throwable, not only Exception, turns into null.
            getPromotions(contentsNo)
        } catch (t: Throwable) {
            Timber.w(t)
            null
        }

        // viewer 에서 scrap sync 에 사용할 업데이트 기준 날짜
        val viewerScrapSyncInfo = appPreferences.getViewerScrapSyncLastUpdatePageParams(userId)

        // 5) 리턴
        return@withContext ViewerData.from(viewerContentsVO, viewerSetupModel, promotions, viewerScrapSyncInfo?.lastUpdateTime)
    }

    /**
     * Both sources run on the io scheduler and are zipped, so the result emits one pair once both
     * have produced a value.
     */
    fun getMetaInfos(contentsNo: Int, volumeNo: Int, contents: ContentsVO?): Flowable<Pair<ViewerSetupModel, ContentsVO>> {
        val viewerSetupModelResult = Flowable.fromCallable {
            // A missing cache entry yields the default setup instead of null.
            SeriesDatabase.getInstance().viewerSetupModelDao.get(contentsNo, volumeNo)
                ?: ViewerSetupModel.getDefaultValue()
        }.subscribeOn(Schedulers.io())

        val requireContentsVO = Flowable.fromCallable {
            // contents 정보가 null이면 네트워크를 타고 가져오도록 합니다.
            contents
                ?: try {
                    val response =
                            seriesApiService.getContentsList(listOf(contentsNo))
                                    .execute()
                    // A non-success response, an empty list and any exception all resolve to
                    // ContentsVO.defaultValue, so this source never emits an error.
                    if (!response.isSuccessful) {
                        Timber.e(SeriesApiException(response))
                        return@fromCallable ContentsVO.defaultValue
                    }
                    if ((response.body()?.contentsList?.size ?: 0) < 1) {
                        ContentsVO.defaultValue
                    } else {
                        // Only the first entry is used; the request asks for this single
                        // contentsNo.
                        response.body()!!.contentsList[0].data
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    ContentsVO.defaultValue
                }
        }.subscribeOn(Schedulers.io())

        return Flowable.zip(viewerSetupModelResult, requireContentsVO, PairZipper())
    }

    suspend fun getMetaInfosSuspend(
        contentsNo: Int,
        volumeNo: Int,
        currentContents: ContentsVO?
    ): Pair<ViewerSetupModel, ContentsVO> {
        val viewerSetupModelResult = withIO {
            SeriesDatabase.getInstance().viewerSetupModelDao.get(contentsNo, volumeNo)
                ?: ViewerSetupModel.getDefaultValue()
        }

        val requireContentsVO = withIO {
            currentContents ?: try {
                val response =
                    seriesApiService.getContentsList(listOf(contentsNo))
                        .execute()
                // Unlike the Flowable version, a non-success response is thrown here and caught
                // below. It still ends in defaultValue, but logged with the class tag.
                if (!response.isSuccessful) {
                    throw SeriesApiException(response)
                }

                if ((response.body()?.contentsList?.size ?: 0) < 1) {
                    ContentsVO.defaultValue
                } else {
                    response.body()!!.contentsList[0].data
                }
            } catch (e: Exception) {
                Timber.tag(getTAG()).e(e)
                ContentsVO.defaultValue
            }
        }

        // The first value is the cached or default setup, the second the given, fetched or default
        // contents.
        return viewerSetupModelResult to requireContentsVO
    }

    /**
     * Insert errors are only logged, so the caller can continue.
     */
    private suspend fun saveLocalViewerSetup(setupModel: ViewerSetupModel) {
        try {
            viewerSetupModelDao.insert(setupModel)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private suspend fun requestLocalMetaVolume(contentsNo: Int): MetaVolume? {
        return try {
            val downloadVolumeList = withIO {
                // Reads downloaded volumes for the logged-in user; an empty result means no local
                // episode list.
                SeriesDatabase.getInstance().downloadVolumeDao().getVolumes(SLoginManager.userId ?: "'", contentsNo)
            }

            if (downloadVolumeList.isEmpty()) {
                return null
            }

            MetaVolume(volumes = downloadVolumeList.map {
                MetaVolumeItem.convert(it)
            })
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Tries the network first, then downloaded volumes, then an empty MetaVolume, so a network
     * failure never reaches the caller.
     */
    suspend fun getEpisodeList(
        contentsNo: Int,
    ): MetaVolume = withContext(Dispatchers.IO) {
        val metaVolume = try {
            seriesApiService.getMetaVolumes(contentsNo).execute()
                .getApiResultOrThrow()
        } catch (e: Exception) {
            Timber.tag(getTAG()).e(e)
            requestLocalMetaVolume(contentsNo)
        }

        return@withContext metaVolume ?: MetaVolume()
    }

    /**
     * A synchronous database read that returns null when this volume has no cached setup.
     */
    fun getSetupModel(contentsNo: Int, volumeNo: Int): ViewerSetupModel? {
        return SeriesDatabase.getInstance().viewerSetupModelDao
                .get(contentsNo, volumeNo)
    }

    /**
     * Blocks and doesn't catch, so failures reach the caller; getContentsViewData catches them.
     */
    fun getPromotions(contentsNo: Int): ViewerPromotions {
        return seriesApiService.getViewerPromotions(contentsNo).execute().getApiResultOrThrow()
    }

    suspend fun hidePromotionBanner(bannerNo: Int) = withIO {
        seriesApiService.hidePromotionBanner(bannerNo).execute().getApiResultOrThrow()
    }

    // 끝 페이지 추천 띠배너 발급
    fun issueRecommendBanner(recommendBannerInfo: RecommendBannerInfo?): ObservableResult<ViewerEndRecommendBannerIssueResponse> {
        // With null info no request starts, and none of the returned LiveData ever gets a value.
        val result = MutableResult<ViewerEndRecommendBannerIssueResponse>()
        if (recommendBannerInfo != null) {
            seriesApiService.issueRecommendBanner(
                    recommendBannerInfo.recommendBannerNo,
                    recommendBannerInfo.mappingContentsNo
            )
                    .unwrapResponse()
                    .subscribeOnIO()
                    .observeOnMain()
                    .subscribeSingle(
                            onSuccess = { it ->
                                result.data.value = it
                            },
                            onError = {
                                if (it is SeriesApiException) {
                                    // API errors go to error and all other failures go to
                                    // networkState, matching the separate observers in
                                    // ViewerEndRecommendDialogFragment.
                                    result.error.value = it.apiError
                                } else {
                                    result.networkState.value = NetworkState.fromError(it)
                                }
                            }
                    )
        }
        return result.toImmutable()
    }

    suspend fun hideRecommendBanner(recommendBannerNo: Int, mappingContentsNo: Int) = withIO {
        seriesApiService.hideRecommendBanner(recommendBannerNo, mappingContentsNo).execute().getApiResultOrThrow()
    }

    suspend fun getParticipateContentsPassMission(contentsNo: Int): ContentsPassEventResult = withIO {
        seriesApiService.participateContentsPassMission(
            contentsNo = contentsNo,
            hasLatestVolume = true
        ).execute().getApiResultOrThrow()
    }


    /**
     * Uses Retrofit's suspending awaitResponse and sends the device ID along with the contents and
     * volume numbers.
     */
    suspend fun checkRight(contentsNo: Int, volumeNo: Int): ContentRight = withContext(Dispatchers.IO) {
        seriesApiService.checkRight(
                contentsNo,
                volumeNo,
                deviceIDProvider.getDeviceID()
        ).awaitResponse().getApiResultOrThrow()
    }

    suspend fun checkContentsPassMissionPushReceived(targetKey: String): ContentsPassEventPushReceivedInfo = withIO {
        seriesApiService.postContentsPassMissionPushReceived(targetKey = targetKey).execute().getApiResultOrThrow()
    }

    /**
     * Blocks the calling thread; no error handling, so failures reach the caller.
     */
    fun putStarScore(contentsNo: Int, score: Int): StartScoreResult {
        return seriesApiService.putStarScore(contentsNo, score).execute().getApiResultOrThrow()
    }
}
