/*
 * Supplies view-model creation extras. It prefers those from an optional caller function and falls
 * back to the activity's defaults.
 */
package com.naver.series.viewer.oldcomic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
	private val function: (() -> CreationExtras?)?,
	private val activity: ComponentActivity
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		val vmCtor = function?.invoke()
		// The fallback is used both when the function is null and when it returns null.
		return vmCtor ?: activity.defaultViewModelCreationExtras
	}
}
