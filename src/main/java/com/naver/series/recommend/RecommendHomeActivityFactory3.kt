/*
 * Returns the activity's default ViewModel factory each time it is invoked, rather than capturing
 * it once.
 */
package com.naver.series.recommend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RecommendHomeActivityFactory3(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
