/*
 * Extension properties read loaded-state fields from any MultiPurchaseUiState without a type
 * check, yielding null for Loading or Error.
 */
@file:JvmName("MultiPurchaseUiStateKt")

package com.naver.series.feature.purchase.multi.model

import androidx.paging.PagingData
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import kotlinx.coroutines.flow.flowOf

/**
 * Non-success states get a flow of one empty PagingData instead of null, so a paged list
 * collecting it shows nothing without a null check.
 */
val MultiPurchaseUiState.volumeListPagingData
    get() = ((this as? MultiPurchaseUiState.Success)?.volumeListPagingData ?: flowOf(PagingData.empty<MultiPurchaseVolume>()))

val MultiPurchaseUiState.discountInfo
    get() = (this as? MultiPurchaseUiState.Success)?.discountInfo

val MultiPurchaseUiState.contentsHome
    get() = (this as? MultiPurchaseUiState.Success)?.contentsHome

val MultiPurchaseUiState.promotion
    get() = (this as? MultiPurchaseUiState.Success)?.promotion

val MultiPurchaseUiState.maxReadVolumeOrderNo
    get() = (this as? MultiPurchaseUiState.Success)?.maxReadVolumeOrderNo
