/*
 * Intercepts back presses through one remembered OnBackPressedCallback, added to the Activity's
 * dispatcher on each resume and removed on pause or disposal. It always calls the latest onBack,
 * and its enabled flag follows the parameter after each composition.
 */
package com.naver.series.common.ui.compose.legacy

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.LifecycleResumeEffect

@Composable
fun ViewPagerBackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    // Lets the remembered callback reach the newest lambda without being recreated.
    val currentOnBack = rememberUpdatedState(onBack)
    val backCallback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack.value.invoke()
            }
        }
    }
    SideEffect { backCallback.isEnabled = enabled }

    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        ?: throw IllegalStateException("OnBackPressedDispatcherOwner가 제공되지 않았습니다. Activity에서 LocalOnBackPressedDispatcherOwner를 확인해주세요.")
    val lifecycleOwner = LocalLifecycleOwner.current

    // Registers the callback while resumed and removes it on pause or dispose
    LifecycleResumeEffect(Unit) {
        // Adding it on every resume makes it the newest callback, which the dispatcher tries
        // first.
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        onPauseOrDispose {
            backCallback.remove()
        }
    }
}
