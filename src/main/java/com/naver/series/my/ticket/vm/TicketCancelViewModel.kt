/*
 * Runs two ticket-cancellation network calls off the main thread and reports results through
 * LiveData. getCancelTicketData loads a validation model into ticketModel. cancelTicket posts true
 * to baseModel on success. Both send a parsed error response to apiError, but only cancelTicket
 * also posts null there when the call throws. Each call is a blocking execute() inside a coroutine
 * on Dispatchers.Default, so every result is delivered with postValue.
 */
package com.naver.series.my.ticket.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.my.ticket.TicketRepository
import com.naver.series.my.ticket.model.TicketCancelValidation
import com.naver.series.repository.remote.SeriesApiRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class TicketCancelViewModel : ViewModel() {
    val repository = TicketRepository()
    val apiError = MutableLiveData<ApiError>()

    val ticketModel = MutableLiveData<TicketCancelValidation>()
    val baseModel = MutableLiveData<Boolean>()

    fun cancelTicket(userCostTicketSequence: Long) {
        CoroutineScope(Dispatchers.Default).launch {
            val response = try {
                SeriesApiRepository.service.cancelTicket(userCostTicketSequence).execute()
            } catch (e: Exception) {
                Timber.e(e)
                // A thrown call posts null, so observers see a failure with no parsed error
                // details.
                apiError.postValue(null)
                null
            } ?: return@launch
            if (response.isSuccessful) {
                baseModel.postValue(true)
            } else {
                apiError.postValue(ErrorUtils.parse(response))
            }
        }
    }

    fun getCancelTicketData(userCostTicketSequence: Long) {
        CoroutineScope(Dispatchers.Default).launch {
            val response = try {
                SeriesApiRepository.service.getCancelTicketValidate(userCostTicketSequence).execute()
            } catch (e: Exception) {
                Timber.e(e)
                // Unlike cancelTicket, a thrown validation call is only logged, and no LiveData
                // changes.
                null
            } ?: return@launch

            if (response.isSuccessful) {
                // A successful Retrofit response can still have a null body, and that null is
                // posted unchanged.
                ticketModel.postValue(response.body())
            } else {
                apiError.postValue(ErrorUtils.parse(response))
            }
        }
    }
}
