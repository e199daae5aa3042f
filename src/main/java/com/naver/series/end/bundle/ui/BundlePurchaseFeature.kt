/*
 * Wraps a bundle purchase response in a data class that keeps it private and exposes no members.
 */
package com.naver.series.end.bundle.ui

import com.naver.series.end.model.BundlePurchaseResponse

data class BundlePurchaseFeature(private val bundlePurchaseResponse: BundlePurchaseResponse)
