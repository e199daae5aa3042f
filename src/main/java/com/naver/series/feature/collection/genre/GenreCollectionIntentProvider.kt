/*
 * Builds an explicit intent for the genre collection activity and tags it with the
 * GENRE_COLLECTION unique name.
 */
package com.naver.series.feature.collection.genre

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.naver.series.navigator.IntentProvider

/**
 * AutoService generates a ServiceLoader entry so this IntentProvider can be discovered at runtime.
 */
@AutoService(IntentProvider::class)
class GenreCollectionIntentProvider : IntentProvider {
	override fun getIntent(context: Context): Intent = Intent(context, GenreCollectionActivity::class.java)
	override val uniqueName: IntentProvider.UniqueName = IntentProvider.UniqueName.GENRE_COLLECTION
}
