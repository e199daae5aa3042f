/*
 * Fetches, once at construction, other contents by the author of a given contents number through
 * the legacy remote service. It exposes them as a LiveData list of domain Contents. The contentsNo
 * arrives at runtime through the assisted Factory, and provideFactory adapts that factory to
 * ViewModelProvider.Factory for the fragment. Results come back through an asynchronous Retrofit
 * callback that maps each item with ContentsMapper.
 */
package com.naver.series.contentsintro.authorothers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.mapper.contents.ContentsMapper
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
    @Assisted
    private val contentsNo: Int,
    private val contentsMapper: ContentsMapper,
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(@Assisted contentsNo: Int): AuthorOthersViewModel
    }

    val contentsLiveData = MutableLiveData<List<Contents>>()

    companion object {
        fun provideFactory(assistedFactory: Factory, contentsNo: Int): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T: ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and an AuthorOthersViewModel is always built, so the
                    // unchecked cast holds only when this class is requested.
                    return assistedFactory.create(contentsNo) as T
                }
            }
        }
    }

    init {
        // Zero or negative numbers, including the fragment's default of 0, skip the request and
        // leave the LiveData unset.
        if (contentsNo > 0) {
            SeriesApiRepository.getLegacyService()
                .getAuthorOtherContents(contentsNo, 0, 500)
                .enqueue(object : Callback<GetContentsPagingResponse> {
                    override fun onFailure(call: Call<GetContentsPagingResponse>?, t: Throwable?) {
                        // Failures are only logged, and the LiveData keeps whatever value it had.
                        Timber.w(t)
                    }

                    override fun onResponse(call: Call<GetContentsPagingResponse>?, response: Response<GetContentsPagingResponse>) {
                        if (!response.isSuccessful) {
                            return
                        }

                        // Retrofit on Android delivers callbacks on the main thread, which allows
                        // a direct value assignment. A missing body or list sets null, which the
                        // fragment shows as empty.
                        contentsLiveData.value = response.body()?.contentsList?.map {
                            contentsMapper.map(it.data)
                        }
                    }
                })
        }
    }
}
