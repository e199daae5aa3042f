/*
 * Applies SDK parameters to URLs in two ways: resolveUrl appends them as query parameters, and
 * fillUrl substitutes them into placeholders in the URL text. Both return the input unchanged if
 * anything throws.
 */
package co.vellezo.offerwall.networks

import co.vellezo.offerwall.VellezoInternal

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal interface UriHandler {
    companion object {
        private val paramMap: HashMap<String, String>
            get() = VellezoInternal.params.buildPlaceholderMap()

        /**
         * 소스 URL에 추가적인 URL 인자를 붙인다.
         * @param url 소스 URL
         */
        fun resolveUrl(url: String): String {
            return try {
                // An unparseable URL makes the !! throw, and the catch then returns url as is.
                val siteUrlBuilder = url.toHttpUrlOrNull()!!.newBuilder()
                paramMap.forEach {
                    // Braces are stripped and the name is lowercased, so a placeholder key {ADID}
                    // becomes the query name adid.
                    val key = it.key.replace("{", "").replace("}", "").lowercase()
                    siteUrlBuilder.addQueryParameter(key, it.value)
                }
                VellezoInternal.config.extraParams.orEmpty().forEach {
                    if (it.value != null) {
                        siteUrlBuilder.addQueryParameter(it.key, it.value!!)
                    }
                }
                siteUrlBuilder.build().toString()
            } catch (e: Exception) {
                url
            }
        }

        /**
         * URL에 있는 플레이스 홀더를 채운다.
         * @param url URL
         */
        fun fillUrl(url: String, extras: Map<String, String>? = null): String {
            return try {
                val placeholderMap = paramMap
                // Extras go into the placeholder map and override equal keys; replacement ignores
                // case, so {Key} also fills {key} in the URL.
                extras?.let { placeholderMap.putAll(it) }
                placeholderMap.entries.fold(url) { acc, mutableEntry ->
                    acc.replace(
                        mutableEntry.key,
                        mutableEntry.value,
                        true
                    )
                }
            } catch (e: Exception) {
                url
            }
        }
    }
}
