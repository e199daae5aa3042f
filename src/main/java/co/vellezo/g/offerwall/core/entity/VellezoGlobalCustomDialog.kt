/*
 * Dialog text and buttons; the negative button and the callback URL are optional.
 */
package co.vellezo.g.offerwall.core.entity

data class VellezoGlobalCustomDialog(
    val type: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String?,
    val positiveCallbackUrl: String?
)
