/*
 * Checks whether one payment can be refunded and requests that refund, publishing each outcome
 * through LiveData for a screen to observe. The payment sequence and market type name are fixed
 * when the assisted factory builds the instance, so every call on it targets the same payment.
 * Each call starts a coroutine on the IO dispatcher inside viewModelScope. On success it posts its
 * result; on any exception it logs and posts a CookieRefundError tagged with the failing stage.
 * The class does not require validate to run before refund, and the two calls do not depend on
 * each other.
 */
package com.naver.series.feature.cookie.history.refund

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.cookie.CookieRefundRepositoryImpl
import com.naver.series.data.model.network.cookie.CookieRefundValidationResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 쿠키 환불 뷰모델 - (환불 가능 여부 조회 & 환불요청) api 통신을 담당합니다.
 *
 * [paySequence]: 결제 내역 시퀀스 번호
 * [platformGroupTypeName]: 마켓 종류
 * */
class CookieRefundViewModel @AssistedInject constructor(
    @Assisted private val paySequence: Long,
    @Assisted private val platformGroupTypeName: String,
    private val cookieRefundRepositoryImpl: CookieRefundRepositoryImpl
) : ViewModel() {

    /**
     * Shared by both calls, so an observer must read stage to tell a validation failure from a
     * refund failure.
     */
    val errorLiveData = MutableLiveData<CookieRefundError>()
    /**
     * Only ever receives true; a failed refund is reported through errorLiveData and never as
     * false here.
     */
    val refundResultLiveData = MutableLiveData<Boolean>()
    val validationLiveData = MutableLiveData<CookieRefundValidationResponse>()

    // SeriesApiException인 경우 서버가 내려준 에러 메시지를 꺼냅니다.
    private fun parseErrorMessage(exception: Exception): String? {
        // Returns null for any other exception type or when apiError is absent, so the posted
        // error then has no server message.
        return (exception as? SeriesApiException)?.apiError?.message
    }

    fun refund() {
        // postValue is needed because the body runs off the main thread. Each call launches a new
        // coroutine, so repeated taps send repeated requests.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                cookieRefundRepositoryImpl.requestRefund(paySequence, platformGroupTypeName)
                // Reached only if requestRefund returned without throwing.
                refundResultLiveData.postValue(true)
            } catch (e: Exception) {
                Timber.e(e, "환불 요청 실패. paySequence=$paySequence")
                errorLiveData.postValue(
                    CookieRefundError(
                        stage = CookieRefundError.Stage.REFUND,
                        message = parseErrorMessage(e)
                    )
                )
            }
        }
    }

    fun validate() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The whole validation response is posted unchanged, so the screen decides what to
                // show from its fields.
                val validation = cookieRefundRepositoryImpl.validateRefund(paySequence, platformGroupTypeName)
                validationLiveData.postValue(validation)
            } catch (e: Exception) {
                Timber.e(e, "환불 가능 여부 조회 실패. paySequence=$paySequence")
                errorLiveData.postValue(
                    CookieRefundError(
                        stage = CookieRefundError.Stage.VALIDATION,
                        message = parseErrorMessage(e),
                    )
                )
            }
        }
    }

    companion object {
        /**
         * assisted 팩토리로 paySequence, platformGroupTypeName을 넘겨 뷰모델을 만드는 Factory를 제공합니다.
         */
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: CookieRefundViewModelFactory,
            paySequence: Long,
            platformGroupTypeName: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is not consulted, so the factory always returns a
                    // CookieRefundViewModel built from the values captured when provideFactory was
                    // called.
                    return assistedFactory.create(paySequence, platformGroupTypeName) as T
                }
            }
        }
    }

    @AssistedFactory
    interface CookieRefundViewModelFactory {
        fun create(
            paySequence: Long,
            platformGroupTypeName: String,
        ): CookieRefundViewModel
    }
}
