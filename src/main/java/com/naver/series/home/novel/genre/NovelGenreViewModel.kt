/*
 * Exposes the genre home list and a loading state to the UI, and reloads both each time
 * refreshTrigger is set. switchMap builds a new stream per trigger and drops the previous one.
 * networkState goes to LOADING when a load starts, then LOADED or an error state. The init block
 * and refresh() set the trigger on the main thread.
 */
package com.naver.series.home.novel.genre

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.home.novel.genre.model.GenreHomeItem
import com.naver.series.repository.remote.model.NetworkState
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NovelGenreViewModel(var genreNo: Int, var sectionType: String) : ViewModel() {

    val repository = NovelGenreRepository()

    private val refreshTrigger = MutableLiveData<Unit>()
    /**
     * The load runs only once this LiveData has an active observer, even though the trigger is
     * already set in init.
     */
    val genreNovelLiveData: LiveData<List<GenreHomeItem>> =
        refreshTrigger.switchMap { createGenreNovelLiveData() }

    val networkState = MutableLiveData<NetworkState>()

    private fun createGenreNovelLiveData(): LiveData<List<GenreHomeItem>> {
        Timber.tag("GenreNovel")
        // setValue is called here on the main thread, since switchMap runs this function on the
        // main thread.
        networkState.value = NetworkState.LOADING
        // genreNo and sectionType are read at each load, so changing them takes effect on the next
        // refresh().
        val source = repository.getNovelGenreHomeData(genreNo, sectionType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { e ->
                Timber.w(e)
                networkState.value = NetworkState.fromError(e)
            }
            .doOnComplete { networkState.value = NetworkState.LOADED }
            .onErrorResumeNext(Flowable.empty())

        return LiveDataReactiveStreams.fromPublisher(source)
    }

    init {
        refreshTrigger.value = Unit
    }

    fun refresh() {
        refreshTrigger.value = Unit
    }

    /**
     * Gives the ViewModel its constructor arguments, and passes any other class on to the default
     * no-argument creation.
     */
    class NovelGenreViewModelFactory(var genreNo: Int, var sectionType: String) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return if (modelClass == NovelGenreViewModel::class.java) {
                NovelGenreViewModel(genreNo, sectionType) as T
            } else super.create(modelClass)
        }
    }
}
