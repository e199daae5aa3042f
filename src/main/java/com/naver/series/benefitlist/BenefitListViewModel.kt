/*
 * Loads a benefit list through the injected use case and exposes the result to observers, starting
 * one load at construction and another on each refresh call. Loads run in viewModelScope with a
 * custom exception handler, so an exception thrown by the use case leaves the previously stored
 * result unchanged.
 */
package com.naver.series.benefitlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import com.naver.series.logging.Logger
import com.naver.series.domain.model.benefit.BenefitList
import usecase.Result2

class BenefitListViewModel @Inject constructor(
    val benefitListUseCase: BenefitListUseCase
) : ViewModel() {

    /**
     * Built by hand with CoroutineExceptionHandler as its context key, so launch treats it as the
     * handler for exceptions the load coroutine does not catch.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(exception)
        }
    }

    private val benefits = MutableLiveData<Result2<BenefitList>>()
    /**
     * Read-only view of benefits, so only this class can change the stored result.
     */
    val benefitList: LiveData<Result2<BenefitList>>
        get() = benefits

    private val searchQuery = MutableLiveData<String>()
    private val searchQueryLiveData: MutableLiveData<String> = searchQuery
    private var lastSearchQuery: String? = null

    init {
        loadBenefits()
    }

    private fun loadBenefits() {
        // Each call starts a new coroutine without cancelling earlier ones, so repeated refreshes
        // can run at the same time.
        viewModelScope.launch(exceptionHandler) {
            benefits.q(benefitListUseCase.execute(Unit))
        }
    }

    fun refresh() {
        loadBenefits()
    }

    fun setSearchQuery(query: String?) {
        searchQuery.q(query)
        lastSearchQuery = query
    }
}
