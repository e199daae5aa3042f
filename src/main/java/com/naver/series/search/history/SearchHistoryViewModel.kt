/*
 * Exposes the saved search history as a LiveData list read from the database DAO, and writes to it
 * off the main thread. Inserts and clears go through one single-thread executor, so they run one
 * at a time in the order they were called, and the executor is shut down when the ViewModel is
 * cleared.
 */
package com.naver.series.search.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.repository.database.SeriesDatabase
import com.naver.series.repository.model.SearchHistoryData
import java.util.concurrent.Executors

class SearchHistoryViewModel : ViewModel() {

    private val searchHistoryData: LiveData<List<SearchHistoryData>> =
            SeriesDatabase.getInstance().getSearchHistoryDataDao().getData()

    private val executor = Executors.newSingleThreadExecutor()

    private fun runInBackground(f: () -> Unit) = executor.execute { f() }

    fun getDataList(): LiveData<List<SearchHistoryData>> = searchHistoryData

    fun insertHistory(inputQuery: String) {
        runInBackground {
            // Empty queries are skipped, so only non-empty text is stored, stamped with the server
            // time.
            if (inputQuery != "") {
                val data = SearchHistoryData(inputQuery, ServerTimeManager.serverTime)
                SeriesDatabase.getInstance().getSearchHistoryDataDao().insert(data)
            }
        }
    }

    fun clearHistory() {
        runInBackground {
            SeriesDatabase.getInstance().getSearchHistoryDataDao().deleteAll()
        }
    }

    override fun onCleared() {
        super.onCleared()
        executor.shutdown()
    }

}
