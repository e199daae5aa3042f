/*
 * Exposes a paged list of the current user's recently opened contents that is rebuilt each time
 * sortOption is set. A non-null value filters the list by service type. Each page read from the
 * database also triggers a remote refresh through the repository, and those subscriptions are
 * disposed when the view model is cleared.
 */
package com.naver.series.locker.recentOpen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.naver.series.auth.SLoginManager
import com.naver.series.extension.subscribeMaybe
import com.naver.series.recommend.RecentOpenContentsRepository
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.RecentOpenContents
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class RecentOpenViewModel : ViewModel() {

    private val className = javaClass.name
    private val disposables = CompositeDisposable()
    private val repository = RecentOpenContentsRepository(
            SeriesDatabase.getInstance().lockerUserRecentOpenContentDao,
            SeriesDatabase.getInstance().readHistoryDao())
    val sortOption = MutableLiveData<String>()
    /**
     * switchMap emits nothing until sortOption holds a value, so observers get no list before the
     * first assignment.
     */
    val modelList: LiveData<PagedList<RecentOpenContents>> = sortOption.switchMap { getRecentContents() }
    val networkStateLiveData: MutableLiveData<NetworkState> = repository.networkStateLiveData

    private fun getRecentContents(): LiveData<PagedList<RecentOpenContents>> {

        val daoData = sortOption.value?.let {
            SeriesDatabase.getInstance().lockerUserRecentOpenContentDao.getContentsByServiceType(SLoginManager.getUserId() ?: "", it)
        } ?: SeriesDatabase.getInstance().lockerUserRecentOpenContentDao.getAll(SLoginManager.getUserId() ?: "")

        /**
         * 페이지를 불러올 때마다 해당 목록으로 리모트 데이터 갱신 요청
         */
        return daoData.mapByPage {
            // Errors are only logged. The page is returned unchanged, so the list shows database
            // rows whatever the remote call does.
            disposables.add(subscribeMaybe(
                    repository.updateRemoteData(it),
                    {},
                    {},
                    { Timber.tag("RECENT").w(it) }
            ))
            it
        }.let {
            LivePagedListBuilder(it, PAGE_SIZE).build()
        }
    }

    companion object {
        val PAGE_SIZE = 20
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
