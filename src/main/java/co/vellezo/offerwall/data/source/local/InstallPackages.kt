package co.vellezo.offerwall.data.source.local

import android.content.Context

/**
 * Packages of install ads the user took part in, each with the click key to send once the app is
 * installed. Kept in preferences, so pending installs survive restarts.
 */
internal object InstallPackages {
    private const val PREFS_NAME = "co.vellezo.offerwall.install_packages"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun insertPackageInfo(context: Context, adId: Int, packageName: String?, clickKey: String) {
        packageName ?: return
        prefs(context).edit().putString(packageName, clickKey).putInt("$packageName#ad", adId).apply()
    }

    fun getClickKey(context: Context, packageName: String): String? = prefs(context).getString(packageName, null)

    /**
     * Packages still waiting for their install postback.
     */
    fun getPackages(context: Context): List<String>? =
        prefs(context).all.keys.filterNot { it.endsWith("#ad") }

    fun deletePackageInfo(context: Context, packageName: String) {
        prefs(context).edit().remove(packageName).remove("$packageName#ad").apply()
    }
}
