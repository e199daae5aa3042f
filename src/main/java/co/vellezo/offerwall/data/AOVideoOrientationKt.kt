/*
 * Tags a landing URL with the orientation, appending video_orientation=portrait or landscape while
 * keeping existing query parameters.
 */
package co.vellezo.offerwall.data

import android.net.Uri

internal fun AOVideoOrientation.appendLandingUrl(landingUrl: String): String {
    return Uri.parse(landingUrl)
        .buildUpon()
        .appendQueryParameter("video_orientation", this.name.lowercase())
        .build()
        .toString()
}
