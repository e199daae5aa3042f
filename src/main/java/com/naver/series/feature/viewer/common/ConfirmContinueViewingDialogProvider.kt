/*
 * Registers the continue-viewing dialog as a SeriesDialogProvider service through AutoService so a
 * ServiceLoader lookup can find it, and each getBuilder call creates a fresh builder for the given
 * context.
 */
package com.naver.series.feature.viewer.common

import android.content.Context
import com.google.auto.service.AutoService
import com.naver.series.navigator.SeriesDialogProvider
import com.naver.series.navigator.dialog.SeriesDialogBuilder

@AutoService(SeriesDialogProvider::class)
class ConfirmContinueViewingDialogProvider : SeriesDialogProvider() {
    override fun getUniqueName(): UniqueName {
        return UniqueName.VIEWER_COMMON_CONFIRM_CONTINUE_MODE
    }

    override fun getBuilder(context: Context): SeriesDialogBuilder {
        return ConfirmContinueViewingDialogBuilder(context)
    }
}
