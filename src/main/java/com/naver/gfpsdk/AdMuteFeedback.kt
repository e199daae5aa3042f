/*
 * Holds one mute-feedback choice, and builds its URL by substituting the code for the reason
 * placeholder.
 */
package com.naver.gfpsdk

class AdMuteFeedback(
    muteUrl: String,
    code: String,
    private val description: String,
    val descriptionResId: Int
) {

    val url: String = muteUrl.replace("\${ADMUTE_REASON}", code)

    companion object
}
