package com.naver.ads.internal

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import com.naver.ads.persistence.NasFlag
import com.naver.ads.persistence.NasFlag.GetType
import com.naver.ads.persistence.NasFlag.PutType

/**
 * The sources a [NasFlag] is read from: the app's manifest metadata, the SDK's shared preferences
 * and the extras given at initialization.
 */
internal object Preferences {

    private val lock = Any()

    /**
     * Extras handed over at initialization.
     */
    @JvmStatic
    var extras: Bundle = Bundle()

    private fun context(): Context? = AdsRuntime.getApplicationContext()

    private fun metadata(context: Context): Bundle = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    }.getOrNull() ?: Bundle()

    /**
     * A flag backed by [Preferences]. Sources are searched in the order metadata, shared
     * preferences, initialization data, for those included in getType; the default applies when
     * none has the key. putType decides when a value is stored in the shared preferences.
     */
    abstract class PreferenceBase<T>(
        protected val key: String,
        protected val defaultValue: T,
        @GetType private val getType: Int,
        @PutType private val putType: Int,
    ) : NasFlag<T> {

        abstract fun read(sharedPreferences: SharedPreferences): T

        abstract fun readBundle(extras: Bundle): T

        abstract fun readMetadata(metadata: Bundle): T

        abstract fun write(sharedPreferences: SharedPreferences, value: T)

        private fun has(type: Int) = getType and type == type

        override fun getValue(): T = synchronized(lock) {
            val context = context() ?: return defaultValue
            val sharedPreferences = FlagPreferences.getDefaultPreferences(context)
            val metadata = metadata(context)
            val found: T? = when {
                has(GetType.FROM_METADATA) && metadata.containsKey(key) -> readMetadata(metadata)
                has(GetType.FROM_SHARED_PREFERENCES) && sharedPreferences.contains(key) -> read(sharedPreferences)
                has(GetType.FROM_INITIALIZATION_DATA) && extras.containsKey(key) -> readBundle(extras)
                else -> null
            }
            when {
                found == null -> {
                    if (putType == PutType.DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS && !sharedPreferences.contains(key)) {
                        write(sharedPreferences, defaultValue)
                    }
                }
                putType == PutType.CHANGED_VALUE_ONLY_ONCE_IF_NOT_EXISTS && !sharedPreferences.contains(key) ->
                    write(sharedPreferences, found)
                putType == PutType.CHANGED_VALUE_ALWAYS -> write(sharedPreferences, found)
            }
            found ?: defaultValue
        }
    }
}
