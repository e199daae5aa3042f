/*
 * Registers, through AutoService as a SeriesDialogProvider implementation, the provider for the
 * VIEWER_COMMON_CONFIRM_CONTINUE_MODE dialog name.
 */
package com.naver.series.feature.viewer.common.dialog

import android.content.Context
import com.google.auto.service.AutoService
import com.naver.series.navigator.SeriesDialogProvider
import com.naver.series.navigator.dialog.SeriesDialogBuilder

@AutoService(SeriesDialogProvider::class)
class ConfirmContinueViewingDialogProvider : SeriesDialogProvider() {

    override val uniqueName: UniqueName = UniqueName.VIEWER_COMMON_CONFIRM_CONTINUE_MODE

    /**
     * Every call creates a fresh builder bound to the given context.
     */
    override fun getBuilder(context: Context): SeriesDialogBuilder = ConfirmContinueViewingDialogBuilder(context)
}
