/*
 * Prepares a volume for download. It fetches its viewer setup from the API, stores it, and copies
 * its name, subtitle, thumbnail and mobile file size into any existing download-volume and
 * download rows. Network and database work run on IO inside a Main-dispatched coroutine, so
 * doOnNext and doOnError are called on Main. The canceled flag is checked between steps; a cancel
 * caught at one of these checks ends the work without calling either callback. getNextState hands
 * both callbacks and stateInfo to a DownloadState.
 */
package com.naver.series.download.state

import com.naver.series.download.state.model.DownloadProgress
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.remote.SeriesApiException
import com.naver.series.repository.remote.SeriesApiRepository
import com.naver.series.viewer.model.ViewerSetupModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class SetUpApiState(private val doOnNext: () -> Unit, val doOnError: (Throwable) -> Unit,private val stateInfo: StateInfoGettable): DownloadStatable{

    private var canceled = false

    override fun cancel() {
        Timber.d(CancelException("SetupApi"))
        canceled = true
    }

    override fun doAction() {
        // Progress for this contents/volume pair is reset to 0 before any network call.
        stateInfo.downloadProgrssLiveData.postValue(DownloadProgress(stateInfo.getContentsNo(), stateInfo.getVolumeNo(), 0))
        CoroutineScope(Dispatchers.Main).launch {
            val setupApiDeferred = async(Dispatchers.IO) {
                var model: ViewerSetupModel? = null
                try {
                    // execute blocks, which is why this runs on Dispatchers.IO.
                    val response = SeriesApiRepository.service.getViewerSetup(stateInfo.getContentsNo(), stateInfo.getVolumeNo()).execute()
                    if (response.isSuccessful) {
                        model = response.body()
                        // A 2xx response with a null body leaves model null, so neither doOnNext
                        // nor doOnError is called.
                        model?.apply {
                            // The requested contents and volume numbers overwrite the server's
                            // values, so the row inserted below carries the numbers that were
                            // asked for.
                            this.contentsNo = stateInfo.getContentsNo()
                            this.volumeNo = stateInfo.getVolumeNo()
                        }
                    } else {
                        throw SeriesApiException(response)
                    }
                } catch (e: Exception) {
                    // Failures are logged and reported through doOnError, and leave model null so nothing below runs for them.
                    Timber.e(e)
                    // This launch is a child of the async block, so the await below returns only
                    // after doOnError has run.
                    launch(Dispatchers.Main) { doOnError(e) }
                }
                model
            }
            // Anything that escapes the async block is reported here and treated as a missing
            // model.
            val setupApiModel = try {
                setupApiDeferred.await()
            } catch (e: Exception) {
                doOnError(e)
                null
            }
            setupApiModel?.apply viewerSetup@{
                if (canceled) {
                    Timber.d("SetUP API Canceled return3")
                    return@launch
                }
                val insertVolumeAndApiDeferred = async(Dispatchers.IO) {
                    if(canceled) {
                        Timber.d(CancelException("setupApi-1"))
                        // Returning early yields Unit; the canceled check after await then stops
                        // doOnNext.
                        return@async
                    }
                    // The setup row is inserted before the volume and download updates, so a later
                    // cancel leaves it stored.
                    SeriesDatabase.getInstance().viewerSetupModelDao.insert(this@viewerSetup)
                    var dvolume = try {
                        // A failed read is logged and treated like a missing row; missing rows are
                        // skipped without an error.
                        SeriesDatabase.getInstance().downloadVolumeDao().getVolume(stateInfo.getUserId(), stateInfo.getContentsNo(), stateInfo.getVolumeNo())
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                    dvolume?.apply {
                        this.displayVolumeName = this@viewerSetup.displayVolumeName
                        this.subtitle = this@viewerSetup.subtitle
                        this.thumbnail = this@viewerSetup.thumbnailUrl
                        if(canceled) {
                            Timber.d(CancelException("setupApi-2"))
                            return@async
                        }
                        SeriesDatabase.getInstance().downloadVolumeDao().update(this)
                    }

                    var download = try {
                        SeriesDatabase.getInstance().downloadDao().getDownload(stateInfo.getUserId(), stateInfo.getContentsNo(), stateInfo.getVolumeNo())
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                    download?.apply {
                        // The download's contentLength is taken from the setup's mobileFileSize.
                        this.contentLength = this@viewerSetup.mobileFileSize
                        if(canceled) {
                            Timber.d(CancelException("setupApi-3"))
                            return@async
                        }
                        SeriesDatabase.getInstance().downloadDao().updateDownloadContents(this)
                    }

                }
                insertVolumeAndApiDeferred.await()
                // A cancel during the database work ends the state silently, with no callback.
                if (canceled) return@launch
                doOnNext()
            }
        }
    }

    override fun getNextState(): DownloadStatable = DownloadState(doOnNext, doOnError, stateInfo)
}
