/*
 * Parcelable video details for an ad, with orientation read from JSON by a custom Gson adapter.
 */
package co.vellezo.offerwall.data

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed in Bundles.
 */
@Parcelize
data class AOAdDetailVideo(
    val url: String,
    val aspectRatio: String,
    @JsonAdapter(AOVideoOrientationDeserializer::class)
    val orientation: AOVideoOrientation,
    val callToActionEnableWaitTime: Int
) : Parcelable
