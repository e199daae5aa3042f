/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity on each call
 * rather than stored here.
 */
package com.naver.series.feature.viewer.novel.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer25(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
      return activity.defaultViewModelProviderFactory
    }
}
