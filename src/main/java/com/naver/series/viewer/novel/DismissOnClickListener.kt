/*
 * One shared click listener that dismisses whichever dialog was clicked, whatever button.
 */
package com.naver.series.viewer.novel

import android.content.DialogInterface

internal object DismissOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
