/*
 * Returns the activity's view model store, read on every invocation rather than stored.
 */
package com.naver.series.viewer.ui.novel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreLambdaAlt(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
