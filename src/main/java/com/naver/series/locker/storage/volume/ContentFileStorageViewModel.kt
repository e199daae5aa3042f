/*
 * Lists and deletes the downloaded volumes of one contents number for the logged-in user on the
 * selected storage. Changes to the sort type and the storage go through PreparedDataTrigger, and
 * each change rebuilds a paged Room query over completed downloads, debounced by 300 ms. The file
 * size, total count and expired count are queried again each time that paged list emits. Deletion
 * runs on the IO dispatcher: for each volume the DRM license, the file or directory, the temp
 * files and then the record are removed. deleteAllItems and deleteWithoutItems only choose volume
 * numbers and hand them to deleteItems, and every delete path does nothing without a user id from
 * loginState.
 */
package com.naver.series.locker.storage.volume

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.sqlite.db.SimpleSQLiteQuery
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.contents.ContentsFileManager
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.ui.livedata.PreparedDataTrigger
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.database.download.DownloadWithVolumeMetaEntity
import com.naver.series.domain.member.ListenLoginStateUseCase
import com.naver.series.domain.model.login.LoginState
import com.navercorp.nid.login.NidLoginManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.drm.DRMServiceFactory
import timber.log.Timber

/**
 * The assisted factory passes in contentsNo at runtime, and the other constructor parameters come
 * from injection.
 */
class ContentFileStorageViewModel @AssistedInject constructor(
    @ApplicationContext context: Context,
    @Assisted private val contentsNo: Int,
    listenLoginStateUseCase: ListenLoginStateUseCase,
    private val serviceClock: ServiceClock
) : ViewModel() {
    /**
     * The DAO comes from the database singleton rather than through the constructor.
     */
    private val downloadStateDao: DownloadStateDao =
        SeriesDatabase.getInstance().getDownloadStateDao()
    private val contentsFileManager = ContentsFileManager()

    /**
     * Starts with no value, and any value other than PUBLISH_DATE, including null, gives ascending
     * order.
     */
    val sortType = MutableLiveData<ListOptions.SortTypeUiState>()
    /**
     * The preference is read once at construction, so later storage changes reach the queries only
     * through this LiveData.
     */
    val downloadStorage = MutableLiveData(DownloadStoragePreference.getStorage(context))

    /**
     * Each trigger emission builds a fresh paged list, and switchMap stops observing the previous
     * one.
     */
    private fun buildVolumePagedList() = PreparedDataTrigger.create(sortType, downloadStorage)
        .switchMap {
            // Pages of 200 rows with placeholders enabled, so the list reports the full row count
            // and holds nulls for rows not yet loaded.
            val config = PagedList.Config.Builder()
                .setPageSize(200)
                .setPrefetchDistance(0)
                .setEnablePlaceholders(true)
                .build()

            // For example, volumes 1, 2 and 3 are listed as 3, 2, 1 under PUBLISH_DATE and as 1,
            // 2, 3 otherwise.
            val sortQuery = when (sortType.value) {
                ListOptions.SortTypeUiState.PUBLISH_DATE -> "ORDER BY Download.volumeNo DESC"
                else -> "ORDER BY Download.volumeNo ASC"
            }
            // The three placeholders bind userId, contentsNo and the storage name in that order,
            // and only COMPLETE rows joined to DownloadVolume on user, contents and volume are
            // selected.
            val query = SimpleSQLiteQuery(
                "SELECT DownloadVolume.*, status, downloadLength, contentLength FROM Download " +
                        "INNER JOIN DownloadVolume ON " +
                        "Download.userId = DownloadVolume.userId AND Download.contentsNo = DownloadVolume.contentsNo AND Download.volumeNo = DownloadVolume.volumeNo " +
                        "WHERE Download.userId = ? AND DownloadVolume.contentsNo = ? AND Download.status in ('COMPLETE') AND Download.storage = ? $sortQuery",
                arrayOf(
                    loginState.value?.userId ?: "", contentsNo, downloadStorage.value?.name ?: ""
                )
            )

            // Debounce rapid paged list updates
            LivePagedListBuilder(downloadStateDao.getDownloadFinishedVolumes(query), config)
                .build()
                .asFlow()
                .debounce(300L)
                .asLiveData()
        }

    /**
     * The three counts below hang off this list, so every page emission also re-runs those
     * queries.
     */
    val volumes: LiveData<PagedList<DownloadWithVolumeMetaEntity>> = buildVolumePagedList()

    /**
     * This query is given only contentsNo and the storage, and falls back to
     * DownloadStorage.default when no storage is set.
     */
    val downloadFileSize = volumes.switchMap {
        downloadStateDao.getDownloadFileSize(
            contentsNo, downloadStorage.value ?: DownloadStorage.default
        )
    }

    /**
     * The user id comes from NidLoginManager here, not from loginState as in the paged query.
     */
    val totalCount = volumes.switchMap {
        downloadStateDao.getTotalCount(
            NidLoginManager.getEffectiveId() ?: "",
            contentsNo,
            downloadStorage.value ?: DownloadStorage.default
        )
    }

    /**
     * This re-queries each time volumes emits, so the storage and the current time used here are
     * read at that point.
     */
    val expiredVolumeCount = volumes.switchMap {
        downloadStateDao.getExpiredVolumeCount(
            NidLoginManager.getEffectiveId() ?: "", contentsNo, downloadStorage.value ?: DownloadStorage.default,
            serviceClock.getCurrentTimeMillis()
        )
    }

    /**
     * Eagerly starts collecting at construction and keeps going until viewModelScope ends. The
     * value is null until the first login state arrives, and while it is null every delete method
     * returns without doing anything.
     */
    val loginState: StateFlow<LoginState?> =
        listenLoginStateUseCase(Unit)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val processing = MutableLiveData<Boolean>(false)

    /**
     * Gathers the volume numbers of this user's downloads on the current storage and passes them
     * to deleteItems. It stops early if the storage is null.
     */
    fun deleteAllItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            // Failures in the DAO lookup are logged with Timber, not rethrown.
            try {
                loginState.value?.userId?.let { userId ->
                    val items = downloadStateDao.getDownloadListForDelete(
                        userId,
                        contentsNo,
                        downloadStorage.value ?: return@launch
                    )

                    // deleteItems launches its own coroutine, so this one ends before the deletion
                    // runs, and errors there are caught inside deleteItems.
                    deleteItems(context, items.map { it.volumeNo })
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Removes files, licenses and temp files for the expired downloads of this contents, then
     * deletes their records in one DAO call.
     */
    fun deleteExpiredItems(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loginState.value?.userId?.let { userId ->
                    val downloadStorage = this@ContentFileStorageViewModel.downloadStorage.value
                        ?: return@launch
                    // The same timestamp drives both the selection and the bulk delete, so a
                    // volume that expires between the two calls is not dropped from the database
                    // while its files remain.
                    val now = serviceClock.getCurrentTimeMillis()
                    Timber.d("deleteExpiredItems")
                    downloadStateDao.getExpiredDownloadForContents(
                        userId, contentsNo, downloadStorage, now
                    ).forEach {
                        val path = it.path
                        Timber.d("deleteExpiredItems $path")
                        val file = File(path)
                        // The DRM service is chosen per row from its drmType, and its license is
                        // removed before the file.
                        val drmService = DRMServiceFactory.createService(
                            DRMServiceFactory.parseDrmType(it.drmType)
                        )
                        drmService.deleteLicense(path)
                        // A download is either a directory or a single file, so each case uses its
                        // own delete call.
                        if (file.isDirectory) {
                            file.deleteRecursively()
                        } else {
                            file.delete()
                        }

                        // A temp-file failure is only logged, so the loop goes on to the next
                        // volume.
                        runCatching {
                            contentsFileManager.deleteVolumeTempFiles(
                                context,
                                it.contentsNo,
                                it.volumeNo
                            )
                        }.onFailure {
                            Timber.tag("CONTENTS_FILE").w(it)
                        }
                    }

                    // This runs only after every row's files are handled. If the loop throws, the
                    // catch below skips it and all the records stay.
                    downloadStateDao.deletionExpiredForContents(
                        userId, contentsNo, downloadStorage, now
                    )
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Volumes without a record are skipped. A temp-file failure is only logged, so that volume's
     * record and all later volumes are still deleted.
     */
    fun deleteItems(context: Context, volumeNos: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loginState.value?.userId?.let { userId ->
                    volumeNos.forEach { volumeNo ->
                        downloadStateDao.getDownloadLegacy(userId, contentsNo, volumeNo)?.let {
                            val path = it.path
                            val file = File(path)
                            val drmService = DRMServiceFactory.createService(
                                DRMServiceFactory.parseDrmType(it.drmType)
                            )
                            drmService.deleteLicense(path)
                            if (file.isDirectory) {
                                file.deleteRecursively()
                            } else {
                                file.delete()
                            }
                            Timber.d("deleteItems $path")

                            runCatching {
                                contentsFileManager.deleteVolumeTempFiles(
                                    context,
                                    it.contentsNo,
                                    it.volumeNo
                                )
                            }.onFailure { e ->
                                Timber.tag("CONTENTS_FILE").w(e)
                            }

                            // The record is deleted last. If deleteLicense or the file delete
                            // throws, the catch ends the whole loop, and this record and those of
                            // all later volumes stay.
                            downloadStateDao.deleteLegacy(it)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Deletes every download of this contents on the current storage except the volume numbers in
     * without.
     */
    fun deleteWithoutItems(context: Context, without: List<Int>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loginState.value?.userId?.let { userId ->
                    val downloadStorage =
                        this@ContentFileStorageViewModel.downloadStorage.value ?: return@launch
                    val items = downloadStateDao.getDownloadListForDelete(
                        userId,
                        contentsNo,
                        downloadStorage
                    )

                    // For example, stored volumes 1, 2, 3 and 4 with without = [2, 4] give
                    // deleteItems([1, 3]).
                    val volumeNos = items.map { it.volumeNo }.filter {
                        !without.contains(it)
                    }

                    deleteItems(context, volumeNos)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Hilt uses this to build the view model with a runtime contentsNo.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(contentsNo: Int): ContentFileStorageViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always builds this view model through an
         * unchecked cast.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            contentsNo: Int
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(contentsNo) as T
            }
        }
    }
}
