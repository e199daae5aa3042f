/*
 * Exposes the activity's default ViewModel factory through an extension visible only inside this
 * file.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private fun ComponentActivity.getDefaultViewModelFactory(): ViewModelProvider.Factory {
    return defaultViewModelProviderFactory
}
