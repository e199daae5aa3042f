/*
 * Callers pass in SNSData through the chainable setData, then call create to build the Dialog.
 */
package com.naver.series.sns

import android.app.Dialog
import old.com.nhn.android.nbooks.sns.data.SNSData

interface SNSDialogBuilder {

    fun setData(data: SNSData): SNSDialogBuilder

    fun create(): Dialog
}
