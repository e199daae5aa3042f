/*
 * Returns the activity's ViewModelStore when invoked, reading it at call time rather than at
 * construction.
 */
package com.naver.series.recommend

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RecommendHomeActivityStore6(private val activity: ComponentActivity) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
