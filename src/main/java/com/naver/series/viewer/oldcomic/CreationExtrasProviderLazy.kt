/*
 * Produces creation extras for a view model: the caller's function result if it is non-null,
 * otherwise the activity's default extras.
 */
package com.naver.series.viewer.oldcomic

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProviderLazy(
	private val function: (() -> CreationExtras?)?,
	private val activity: ComponentActivity
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// A null function skips the call and yields null here.
		val vmCtor = function?.invoke()
		return vmCtor ?: activity.defaultViewModelCreationExtras
	}
}
