/*
 * Resolves CreationExtras from the given function if present, or else from the activity's default
 * extras.
 */
package com.naver.series.reward

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class RewardActivityCreationExtras9(private val function: (() -> CreationExtras)?, private val activity: ComponentActivity) :
    () -> CreationExtras {
    override operator fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
