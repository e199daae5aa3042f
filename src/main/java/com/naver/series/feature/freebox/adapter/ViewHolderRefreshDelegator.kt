/*
 * Declares a single no-argument refresh operation, and each implementation decides what refreshing
 * does.
 */
package com.naver.series.feature.freebox.adapter

interface ViewHolderRefreshDelegator {
    fun refresh()
}
