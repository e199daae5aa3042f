/*
 * Returns the activity's view model store, read afresh on each invocation.
 */
package com.naver.series.viewer

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreLambda(
    val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
