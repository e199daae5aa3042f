/*
 * Location with optional state and city; regionString turns nulls into empty parts, so
 * Region("US") yields "US..".
 */
package co.vellezo.g.offerwall.core.data.dto

data class Region(
    val country: String,
    val state: String? = null,
    val city: String? = null
) {
    val regionString get() = "${country}.${state.orEmpty()}.${city.orEmpty()}"
}
