/*
 * Supplies CreationExtras for creating a ViewModel. It returns the given producer's result when a
 * producer is passed, and otherwise the activity's default extras, which are read again on each
 * call.
 */
package com.naver.series.my.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class SettingActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
