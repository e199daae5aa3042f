package co.vellezo.offerwall.module

import androidx.annotation.DrawableRes
import co.vellezo.offerwall.AOEdgeToEdgeCompat

/**
 * A publisher's customisation of the offerwall: the screens to use instead of the default ones,
 * a title and a retry image. A null slot keeps the SDK default.
 */
abstract class PubAppModule {
    open val moduleName: String? = null

    open val moduleVersion: String? = null

    open val title: String? = null

    open val listPagerFragmentClass: Class<*>? = null

    open val listFragmentClass: Class<*>? = null

    open val detailFragmentClass: Class<*>? = null

    open val detailWebActivityClass: Class<*>? = null

    open val helpWebActivityClass: Class<*>? = null

    open val multiRewardDetailFragmentClass: Class<*>? = null

    open val videoDetailFragmentClass: Class<*>? = null

    open val myPageFragmentClass: Class<*>? = null

    @DrawableRes
    open val retryButtonResId: Int? = null

    open val networkErrorViewClass: Class<*>? = null

    open val errorViewClass: Class<*>? = null

    open val edgeToEdgeCompat: AOEdgeToEdgeCompat? = null

    /**
     * True lets a deep link open an ad the user could not take part in (installed app, filters).
     */
    open fun skipsParticipationCheck(): Boolean = false
}
