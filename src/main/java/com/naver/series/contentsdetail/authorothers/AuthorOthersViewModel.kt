/*
 * Loads the author's other works for one contents number once, when the view model is created. The
 * request is made through Retrofit's asynchronous callback. On success, each response item is
 * mapped to Contents and published through the LiveData. provideFactory wraps the
 * assisted-injection Factory so that ViewModelProvider can pass in the contents number.
 */
package com.naver.series.contentsdetail.authorothers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.model.network.contents.GetContentsPagingResponse
import com.naver.series.domain.model.contents.Contents
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class AuthorOthersViewModel @AssistedInject constructor(
    @Assisted private val contentsNo: Int,
    private val contentsMapper: ContentsMapper,
) : ViewModel() {

    /**
     * Stays unset until a successful response arrives. It becomes null if the body or its
     * contentsList is null.
     */
    val authorOthersLiveData = MutableLiveData<List<Contents>>()

    @AssistedFactory
    interface Factory {
        fun create(contentsNo: Int): AuthorOthersViewModel
    }

    init {
        // A contents number of zero or below sends no request, so the LiveData is never set.
        if (contentsNo > 0) {
            SeriesApiRepository.getLegacyService().getAuthorOtherContents(contentsNo, 0, 500).enqueue(object : Callback<GetContentsPagingResponse> {
                override fun onFailure(call: Call<GetContentsPagingResponse>?, t: Throwable?) {
                    // Failures are only logged. The LiveData keeps its previous state, so
                    // observers get no update.
                    Timber.w(t)
                }

                override fun onResponse(call: Call<GetContentsPagingResponse>?, response: Response<GetContentsPagingResponse>) {
                    // Non-successful HTTP responses are dropped the same way as failures, without
                    // notifying observers.
                    if (!response.isSuccessful) return
                    authorOthersLiveData.value = response.body()?.contentsList?.map { contentsMapper.map(it.data) }
                }
            })
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            contentsNo: Int,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The unchecked cast holds only when modelClass is AuthorOthersViewModel,
                    // which is the class the fragment requests.
                    return assistedFactory.create(contentsNo) as T
                }
            }
    }
}
