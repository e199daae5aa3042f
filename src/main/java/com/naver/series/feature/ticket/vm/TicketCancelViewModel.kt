/*
 * Runs the two network steps of cancelling a ticket: validating the ticket, then cancelling its
 * use. Each is a blocking Retrofit-style call on the IO dispatcher, and results reach the screen
 * through three LiveData fields. Both requests write their failures to the same errorData, so an
 * observer cannot tell from that field alone which step failed.
 */
package com.naver.series.feature.ticket.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.data.model.network.ticket.TicketCancelValidationResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TicketCancelViewModel @Inject constructor(
    private val legacySeriesApiService: LegacySeriesApiService
) : ViewModel() {

    /**
     * Gets a parsed ApiError when the server answers with a failure status, or null when the call
     * itself threw; both requests share it.
     */
    val errorData = MutableLiveData<ApiError>()
    val ticketData: MutableLiveData<TicketCancelValidationResponse> = MutableLiveData()
    val cancelResult = MutableLiveData<Boolean>()

    fun getCancelTicketData(ticketId: Long) {
        // execute() blocks, so the work runs on Dispatchers.IO; that is also why every result is
        // sent with postValue, which hands the value to the main thread, instead of setting value.
        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                legacySeriesApiService.validateTicketCancel(ticketId).execute()
            } catch (e: Exception) {
                Timber.e(e)
                // A network exception is logged and errorData receives null, so the screen shows
                // its error dialog instead of waiting.
                errorData.postValue(null)
                return@launch
            }
            if (response.isSuccessful) {
                // A successful response may still have a null body, and it is posted as it is.
                ticketData.postValue(response.body())
            } else {
                errorData.postValue(ErrorUtils.parseApiError(response))
            }
        }
    }

    fun cancelTicket(ticketId: Long) {
        // Unlike getCancelTicketData, this runs in a newly created CoroutineScope, not in
        // viewModelScope.
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                legacySeriesApiService.cancelTicketUse(ticketId).execute()
            } catch (e: Exception) {
                Timber.e(e)
                errorData.postValue(null)
                return@launch
            }

            if (response.isSuccessful) {
                // Only success writes here, and always true; failures go to errorData, so
                // cancelResult never receives false.
                cancelResult.postValue(true)
            } else {
                errorData.postValue(ErrorUtils.parseApiError(response))
            }
        }
    }
}
