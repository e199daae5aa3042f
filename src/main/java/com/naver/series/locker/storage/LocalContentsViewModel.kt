/*
 * Backs the downloaded-contents list for the current user. Sort type, service type and storage
 * feed one trigger, and each firing rebuilds a paged list result whose list and empty flag are
 * exposed through switchMap, with a total count and an expired count beside them. The delete
 * methods run in viewModelScope. Each reads the current storage, gathers download rows from the
 * DAO and hands them to deleteDownloads, which clears the DRM license, the files, the temp files
 * and the stored state for each row. Exceptions are logged with Timber rather than rethrown.
 */
package com.naver.series.locker.storage

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.auth.SLoginManager
import com.naver.series.common.deleteExpiredItems
import com.naver.series.common.download.DownloadStoragePreference
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.contents.ContentsFileManager
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.network.paging.EmptyCheckBoundaryCallback
import com.naver.series.core.ui.livedata.PreparedDataTrigger
import com.naver.series.data.model.common.DownloadStorage
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.database.download.DownloadEntity
import com.naver.series.domain.model.common.ServiceType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import old.com.nhn.android.nbooks.drm.DRMServiceFactory
import timber.log.Timber

class LocalContentsViewModel(
	app: Application,
	private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {
	companion object {
		private const val KEY_SORT_TYPE = "sortType"
		private const val KEY_SERVICE_TYPE = "serviceType"
		private const val CONTENTS_FILE_TAG = "CONTENTS_FILE"
	}

	/**
	 * Taken from the database singleton at construction, and used for every query and delete
	 * below.
	 */
	private val downloadStateDao = SeriesDatabase.getInstance().getDownloadStateDao()

	/**
	 * Backed by the saved state handle, so sort and service choices outlive process recreation,
	 * and the defaults apply when nothing is saved.
	 */
	val sortTypeLiveData = savedStateHandle.getLiveData(
		KEY_SORT_TYPE,
		ListOptions.DownloadSort.defaultSort,
	)
	val serviceTypeLiveData = savedStateHandle.getLiveData(KEY_SERVICE_TYPE, ServiceType.ALL)
	/**
	 * Public and mutable, so callers can switch storage. Its first value comes from the stored
	 * preference.
	 */
	val downloadStorageLiveData = MutableLiveData(DownloadStoragePreference.getStorage(app))

	// Fires whenever sort type, service type or storage changes
	private val preparedDataTrigger = PreparedDataTrigger.create(
		sortTypeLiveData,
		serviceTypeLiveData,
		downloadStorageLiveData,
	)

	/**
	 * Every trigger emission builds a brand new result, and the switchMaps below then stop
	 * observing the previous list and flag.
	 */
	private val pagedListResult = preparedDataTrigger.map {
		createPagedListResult()
	}

	val pagedListLiveData = pagedListResult.switchMap { it.pagedList }
	val isEmptyLiveData = pagedListResult.switchMap { it.isEmpty }

	/**
	 * Recounts on each new paged list, reading the filter values current at that moment rather
	 * than the list contents.
	 */
	val contentsCountLiveData = pagedListLiveData.switchMap {
		getDownloadContentsCount()
	}

	val expiredCountLiveData = downloadStorageLiveData.switchMap {
		getExpiredContentsCount(it)
	}

	/**
	 * The server time is captured once per call, so later emissions of the returned data keep
	 * comparing against that fixed cutoff until storage emits again.
	 */
	private fun getExpiredContentsCount(downloadStorage: DownloadStorage) : LiveData<Int?> {
		val loginId = SLoginManager.getUserIdOrEmptyString()
		return downloadStateDao.getExpiredContentsCount(loginId, downloadStorageLiveData.value ?: DownloadStorage.default, ServerTimeManager.getCurrentTimeMillis())
	}

	private fun createPagedListResult(): LocalContentsPagedListResult {
		// Loads rows from the DAO's data source 100 at a time.
		val builder = PagedList.Config.Builder().setPageSize(100)
		val dataSourceFactory = downloadStateDao.getSortedDownloadContents(
			SLoginManager.getUserIdOrEmptyString(),
			serviceTypeLiveData.value ?: ServiceType.ALL,
			sortTypeLiveData.value,
			downloadStorageLiveData.value?.name ?: ""
		)
		// Starts false and is given to the boundary callback as its output.
		val isEmpty = MutableLiveData(false)
		// Debounced so that rapid list updates are delivered once
		val pagedList = LivePagedListBuilder(dataSourceFactory, builder.build())
			.setBoundaryCallback(EmptyCheckBoundaryCallback(isEmpty))
			.build()
			.asFlow()
			.debounce(300L)
			.asLiveData()
		return LocalContentsPagedListResult(pagedList, isEmpty)
	}

	private fun getDownloadContentsCount(): LiveData<Int?> {
		val currentDownloadStorage = downloadStorageLiveData.value ?: DownloadStorage.default
		// A non-null type other than ALL counts only that service, passed by name. A null type or
		// ALL counts every download in the storage.
		return if (serviceTypeLiveData.value != null && serviceTypeLiveData.value != ServiceType.ALL) {
			downloadStateDao.getFilteredDownloadContentsCount(
				SLoginManager.getUserIdOrEmptyString(),
				serviceTypeLiveData.value!!.name,
				currentDownloadStorage,
			)
		} else {
			downloadStateDao.getDownloadContentsCount(SLoginManager.getUserIdOrEmptyString(), currentDownloadStorage)
		}
	}

	/**
	 * Writing to the handle updates serviceTypeLiveData, which fires the trigger and rebuilds the
	 * list.
	 */
	fun setServiceType(serviceType: ServiceType) {
		savedStateHandle.set(KEY_SERVICE_TYPE, serviceType)
	}

	fun setSortType(sortType: ListOptions.SortTypeUiState) {
		savedStateHandle.set(KEY_SORT_TYPE, sortType)
	}

	/**
	 * Deletes every download in the current storage that matches the current service type, working
	 * on the IO dispatcher.
	 */
	fun deleteAll(context: Context) {
		viewModelScope.launch(Dispatchers.IO) {
			// Without a logged-in user this returns before anything is read or deleted.
			val loginId = SLoginManager.getUserId() ?: return@launch
			try {
				val currentDownloadStorage = downloadStorageLiveData.value ?: return@launch
				val currentServiceType = serviceTypeLiveData.value

				deleteDownloads(
					context = context,
					downloadStorage = currentDownloadStorage,
					downloadList = downloadStateDao.getDownloadContents(
						userId = loginId,
						storage = currentDownloadStorage,
						serviceType = currentServiceType ?: ServiceType.ALL
					)
				)
			} catch (e: Exception) {
				Timber.e(e)
			}
		}
	}

	private val contentsFileManager = ContentsFileManager()

	/**
	 * The try wraps the whole loop, so an exception for one contents number stops the numbers
	 * after it. For example, a failure on the second of [5, 7, 9] leaves 9 untouched.
	 */
	fun deleteByContentsNo(context: Context, deleteItem: List<Int>) {
		viewModelScope.launch(Dispatchers.IO) {
			try {
				val currentDownloadStorage = downloadStorageLiveData.value ?: return@launch
				for (contentNo in deleteItem) {
					deleteDownloads(
						context = context,
						downloadStorage = currentDownloadStorage,
						downloadList = downloadStateDao.getDownloadListForDelete(
							SLoginManager.getUserIdOrEmptyString(),
							contentNo,
							currentDownloadStorage
						)
					)
				}
			} catch (e: Exception) {
				Timber.e(e)
			}
		}
	}

	fun deleteExpiredItems(context: Context) {
		// No dispatcher is given, unlike the other deletes, so this runs on viewModelScope's
		// default dispatcher.
		viewModelScope.launch {
			try {
				val loginId = SLoginManager.getUserId() ?: return@launch
				val currentDownloadStorage = downloadStorageLiveData.value ?: return@launch
				// With five arguments this call binds to the imported helper, not to this
				// one-parameter method. It passes the current server time.
				deleteExpiredItems(
					downloadStateDao,
					context,
					loginId,
					currentDownloadStorage,
					ServerTimeManager.getCurrentTimeMillis()
				)
			} catch (e: Exception) {
				Timber.e(e)
			}
		}
	}

	/**
	 * Deletes every matching download except those whose contents number is in without. With rows
	 * 1, 2 and 3 and without = [2], rows 1 and 3 are deleted. An empty list deletes everything, as
	 * deleteAll does.
	 */
	fun deleteWithoutByContentsNo(context: Context, without: List<Int>) {
		viewModelScope.launch(Dispatchers.IO) {
			val loginId = SLoginManager.getUserId() ?: return@launch
			try {
				val currentDownloadStorage = downloadStorageLiveData.value ?: return@launch
				val currentServiceType = serviceTypeLiveData.value
				val deleteList = mutableListOf<DownloadEntity>()

				downloadStateDao.getDownloadContents(
					userId = loginId,
					storage = currentDownloadStorage,
					serviceType = currentServiceType ?: ServiceType.ALL
				).let { list ->
					for (item in list) {
						if (!without.contains(item.contentsNo)) {
							deleteList.add(item)
						}
					}
				}

				deleteDownloads(
					context = context,
					downloadStorage = currentDownloadStorage,
					downloadList = deleteList
				)
			} catch (e: Exception) {
				Timber.e(e)
			}
		}
	}

	// Removes the DRM data, the files on disk and the stored download state
	private fun deleteDownloads(
		context: Context,
		downloadStorage: DownloadStorage,
		downloadList: List<DownloadEntity>,
	) {
		// Nothing here catches exceptions. A failure in the license, file or DAO steps propagates
		// to the caller's catch, and later entries stay undeleted.
		for (download in downloadList) {
			val downloadFile = File(download.path)
			deleteDrmFile(download.drmType, downloadFile.absolutePath)
			// File.delete removes only files and empty directories, so a directory download needs
			// deleteRecursively.
			if (downloadFile.isDirectory) {
				downloadFile.deleteRecursively()
			} else {
				downloadFile.delete()
			}
			Timber.d("deleteByContentsNo ${download.path}")

			// Failures here are caught inside deleteContentFile, so they do not prevent the state
			// row from being deleted.
			deleteContentFile(
				context,
				download.contentsNo,
				download.volumeNo
			)

			// Keyed by contents number and storage, not by volume.
			downloadStateDao.deleteStateByContentsNo(SLoginManager.getUserIdOrEmptyString(), download.contentsNo, downloadStorage)
		}
	}

	private fun deleteDrmFile(drmType: String?, filePath: String) {
		DRMServiceFactory.createService(DRMServiceFactory.parseDrmType(drmType))
			.deleteLicense(filePath)
	}

	private fun deleteContentFile(context: Context, contentsNo: Int, volumeNo: Int) {
		try {
			contentsFileManager.deleteVolumeTempFiles(
				context,
				contentsNo,
				volumeNo
			)
		} catch (e: Exception) {
			// Logs a warning under its own tag and lets the delete loop continue.
			Timber.tag(CONTENTS_FILE_TAG)
				.w(e)
		}
	}
}
