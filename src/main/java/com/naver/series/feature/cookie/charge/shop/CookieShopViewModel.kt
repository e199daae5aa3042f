/*
 * Declares the cookie shop screen's Hilt ViewModel. It adds no members and hands the saved state
 * and the cookie count and shop package use cases straight to CookieShopBaseViewModel.
 */
package com.naver.series.feature.cookie.charge.shop

import androidx.lifecycle.SavedStateHandle
import com.naver.series.domain.cookie.GetCookieCountUseCase
import com.naver.series.domain.cookie.GetCookieShopPackageUseCase
import com.naver.series.feature.cookie.charge.CookieShopBaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies all three constructor arguments from its dependency graph, so callers never
 * construct this directly.
 */
@HiltViewModel
class CookieShopViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getCookieCountUseCase: GetCookieCountUseCase,
    getCookieShopPackageUseCase: GetCookieShopPackageUseCase,
) : CookieShopBaseViewModel(savedStateHandle, getCookieCountUseCase, getCookieShopPackageUseCase)
