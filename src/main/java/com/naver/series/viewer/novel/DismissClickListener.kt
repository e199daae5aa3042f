/*
 * Dismisses the dialog on any button click, whatever index was pressed.
 */
package com.naver.series.viewer.novel

import android.content.DialogInterface

private object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
