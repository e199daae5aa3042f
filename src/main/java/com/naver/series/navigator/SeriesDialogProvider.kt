/*
 * Base class for a dialog source: subclasses supply uniqueName and a builder, and getDialog builds
 * from a fresh builder unless overridden.
 */
package com.naver.series.navigator

import android.content.Context
import com.naver.series.navigator.dialog.SeriesDialog
import com.naver.series.navigator.dialog.SeriesDialogBuilder

abstract class SeriesDialogProvider {

    abstract val uniqueName: UniqueName

    abstract fun getBuilder(context: Context): SeriesDialogBuilder

    open fun getDialog(context: Context): SeriesDialog {
        return getBuilder(context).build()
    }

    enum class UniqueName {
        VIEWER_COMMON_CONFIRM_CONTINUE_MODE
    }
}
