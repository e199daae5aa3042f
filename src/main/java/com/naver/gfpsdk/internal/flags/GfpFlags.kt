/*
 * Holds process-wide SDK settings taken from three sources: manifest meta-data, a
 * SharedPreferences file and an initialization Bundle supplied later. initialize loads the first
 * two once, and updateWithInitializationData swaps in the third. Both must come before any read,
 * because Flag.value throws until initialize has succeeded. Each Flag subclass supplies only the
 * typed reads and writes. Flag itself picks the source from its getType bits, falls back to
 * defaultValue, and may write the result to SharedPreferences according to putType, all under one
 * shared lock.
 */
package com.naver.gfpsdk.internal.flags

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.GuardedBy
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.persistence.sharedpreferences.SharedPreferencesHelper
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

@RestrictTo(RestrictTo.Scope.LIBRARY)
object GfpFlags {

    private val LOG_TAG = GfpFlags::class.java.simpleName

    /**
     * This single monitor guards every field below and every Flag read or write. JVM monitors are
     * reentrant, so value can call the put helpers while it holds the lock.
     */
    private val lock = Any()

    @GuardedBy("lock")
    private var metadata: Bundle = Bundle()

    /**
     * updateWithInitializationData replaces the whole Bundle rather than merging it, so keys from
     * an earlier call are dropped.
     */
    @GuardedBy("lock")
    @VisibleForTesting
    internal var initializationData: Bundle = Bundle()

    /**
     * This is set only after metadata and sharedPreferences are both assigned, so true means both
     * are ready.
     */
    @GuardedBy("lock")
    @VisibleForTesting
    internal var initialized = false

    /**
     * initialize assigns this. putValueViaSharedPreferences uses it without checking initialized,
     * so initialize must have run before any put.
     */
    @VisibleForTesting
    internal lateinit var sharedPreferences: SharedPreferences

    @JvmField
    val AUTO_INIT: Flag<Boolean> = of("com.naver.gfpsdk.AUTO_INIT", true, GetType.FROM_METADATA)

    @JvmField
    val PUBLISHER_CD: Flag<String> =
        of(KEY_PUBLISHER_CD, "", GetType.FROM_METADATA)

    @JvmField
    val SERVICE_CD: Flag<String> = of("com.naver.gfpsdk.SERVICE_CD", "", GetType.FROM_METADATA)

    @JvmField
    val NELO_TEXT_TOKEN: Flag<String> = of("com.naver.gfpsdk.NELO_TEXT_TOKEN", "", GetType.FROM_METADATA)

    /**
     * The random default is created once per process, when GfpFlags is first loaded. The first
     * read with no stored key saves it, and later reads return the saved id, even in a new process
     * with a different random default.
     */
    @JvmField
    val GFP_USER_ID: Flag<String> = of(
        "com.naver.gfpsdk.GFP_USER_ID",
        UUID.randomUUID().toString(),
        GetType.FROM_SHARED_PREFERENCES,
        PutType.DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS,
    )

    /**
     * *내부 기능* 으로 사용됩니다.
     * 값은 초기화 데이터에서 가져옵니다.
     */
    @JvmField
    val CRASH_DETECTOR_ENABLED: Flag<Boolean> =
        of(KEY_CRASH_DETECTOR_ENABLED, false, GetType.FROM_INITIALIZATION_DATA)

    @JvmField
    val IS_CACHED_INIT: Flag<Boolean> = of(
        "com.naver.gfpsdk.CACHED_INIT",
        false,
        GetType.FROM_SHARED_PREFERENCES,
        PutType.CHANGED_VALUE_ALWAYS,
    )

    @JvmField
    val CACHED_INIT_RESULT: Flag<String> = of(
        "com.naver.gfpsdk.CACHED_INIT_RESULT",
        "",
        GetType.FROM_SHARED_PREFERENCES,
        PutType.CHANGED_VALUE_ALWAYS,
    )

    const val KEY_CRASH_DETECTOR_ENABLED: String =
        "com.naver.gfpsdk.CRASH_DETECTOR_ENABLED"

    const val KEY_PUBLISHER_CD: String = "com.naver.gfpsdk.PUBLISHER_CD"

    @JvmStatic
    @Throws(IllegalStateException::class)
    internal fun initialize(context: Context) {
        synchronized(lock) {
            // Once initialize has succeeded, later calls do nothing. A failed metadata load throws
            // before initialized is set, so a later call retries.
            if (!initialized) {
                try {
                    val applicationInfo = context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA,
                    )
                    // metaData is null when the manifest declares none. An empty Bundle keeps
                    // later containsKey lookups working.
                    metadata = applicationInfo.metaData ?: Bundle()
                } catch (exception: Exception) {
                    GfpLogger.e(LOG_TAG, "Failed to load metadata. $exception")
                    throw IllegalStateException("Failed to load metadata.", exception)
                }
                sharedPreferences = SharedPreferencesHelper.getSharedPreferences(context)
                initialized = true
            }
        }
    }

    @JvmStatic
    @Throws(IllegalStateException::class)
    internal fun updateWithInitializationData(initializationData: Bundle) {
        synchronized(lock) {
            // initialize must have run first. Otherwise this throws and the Bundle is not kept.
            check(initialized) { "GfpFlags is not initialized." }
            this.initializationData = initializationData
        }
    }

    /**
     * String 타입을 다루는 [Flag] 객체를 정의합니다.
     * @param key [Flag]의 key
     * @param defaultValue [Flag]의 기본 값
     * @param getType [Flag] 값을 가져올 GetType. 다른 GetType 값과 OR(|) 연산으로 조합해 우선순위를 설정할 수 있습니다.
     * @param putType [Flag] 값을 설정할 수 있지만 업데이트는 SharedPreferences만 지원됩니다.
     */
    @VisibleForTesting
    internal fun of(
        key: String,
        defaultValue: String,
        @GetType getType: Int,
        @PutType putType: Int = PutType.DO_NOT_PUT,
    ): Flag<String> {
        // putType defaults to DO_NOT_PUT, so a flag built without one never writes to
        // SharedPreferences.
        return StringFlag(
            key,
            defaultValue,
            getType,
            putType,
        )
    }

    /**
     * Boolean 유형을 다루는 [Flag] 객체를 정의합니다.
     * @param key [Flag]의 key
     * @param defaultValue [Flag]의 기본 값
     * @param getType [Flag] 값을 가져올 GetType. 다른 GetType 값과 OR(|) 연산으로 조합해 우선순위를 설정할 수 있습니다.
     * @param putType [Flag] 값을 설정할 수 있지만 업데이트는 SharedPreferences만 지원됩니다.
     */
    @VisibleForTesting
    internal fun of(
        key: String,
        defaultValue: Boolean,
        @GetType getType: Int,
        @PutType putType: Int = PutType.DO_NOT_PUT,
    ): Flag<Boolean> {
        return BooleanFlag(
            key,
            defaultValue,
            getType,
            putType,
        )
    }

    /**
     * Int 유형을 다루는 [Flag] 객체를 정의합니다.
     * @param key [Flag]의 key
     * @param defaultValue [Flag]의 기본 값
     * @param getType [Flag] 값을 가져올 GetType. 다른 GetType 값과 OR(|) 연산으로 조합해 우선순위를 설정할 수 있습니다.
     * @param putType [Flag] 값을 설정할 수 있지만 업데이트는 SharedPreferences만 지원됩니다.
     */
    @VisibleForTesting
    internal fun of(
        key: String,
        defaultValue: Int,
        @GetType getType: Int,
        @PutType putType: Int = PutType.DO_NOT_PUT,
    ): Flag<Int> {
        return IntFlag(
            key,
            defaultValue,
            getType,
            putType,
        )
    }

    /**
     * Subclasses only translate between T and Bundle or SharedPreferences calls. This class
     * decides which source is read and when a value is written back.
     */
    abstract class Flag<T>(
        protected val key: String,
        protected val defaultValue: T,
        // Types to search [Flag.value]
        // 위의 getType 검색 우선순위를 따르는 [Flag.value]를 검색할 플래그 유형
        @GetType private val getType: Int,
        // SharedPreferences에 값을 저장하는 방식. [Flag.value] 조회 시와 [Flag.putValueViaSharedPreferences] 호출 시 적용됩니다.
        // [GetType.FROM_METADATA] 및 [GetType.FROM_INITIALIZATION_DATA]는 업데이트 할 수 없습니다.
        @PutType private val putType: Int,
    ) {
        @GuardedBy("lock")
        internal abstract fun internalGetViaMetadata(metadata: Bundle): T

        @GuardedBy("lock")
        internal abstract fun internalGetViaInitializationData(initializationData: Bundle): T

        @GuardedBy("lock")
        internal abstract fun internalGetViaSharedPreferences(sharedPreferences: SharedPreferences): T

        @GuardedBy("lock")
        internal abstract fun internalPutValue(
            sharedPreferences: SharedPreferences,
            value: T,
        )

        @GuardedBy("lock")
        private fun hasGetType(@GetType getType: Int): Boolean {
            // Checks that every bit of the argument is set in getType, since infix and binds
            // tighter than ==. With getType 6 (meta-data plus SharedPreferences),
            // FROM_SHARED_PREFERENCES gives 6 and 4 = 4, which is true, while
            // FROM_INITIALIZATION_DATA gives 0, which is false.
            return this.getType and getType == getType
        }

        @get:Throws(IllegalStateException::class)
        val value: T
            get() = synchronized(lock) {
                check(initialized) { "GfpFlags is not initialized." }
                // Sources are tried in a fixed order: meta-data, then SharedPreferences, then
                // initialization data. A source is skipped when its bit is unset or its key is
                // absent, and the first non-null result wins. For example, with getType 6, no
                // meta-data entry and a stored true, the result is true and the initialization
                // data is never read.
                val changedValue: T? =
                    hasGetType(GetType.FROM_METADATA).takeIf { it }?.let {
                        getValueFromMetadata()
                    } ?: hasGetType(GetType.FROM_SHARED_PREFERENCES).takeIf { it }?.let {
                        getValueFromSharedPreferences()
                    } ?: hasGetType(GetType.FROM_INITIALIZATION_DATA).takeIf { it }?.let {
                        getValueFromInitializationData()
                    }
                resolveValue(changedValue)
            }

        @GuardedBy("lock")
        private fun getValueFromMetadata(): T? {
            // containsKey is checked first because the typed getters return defaultValue for a
            // missing key, which would otherwise look like a real entry.
            return if (metadata.containsKey(key)) {
                internalGetViaMetadata(metadata)
            } else {
                null
            }
        }

        @GuardedBy("lock")
        private fun getValueFromInitializationData(): T? {
            return if (initializationData.containsKey(key)) {
                internalGetViaInitializationData(initializationData)
            } else {
                null
            }
        }

        @GuardedBy("lock")
        private fun getValueFromSharedPreferences(): T? {
            return if (sharedPreferences.contains(key)) {
                internalGetViaSharedPreferences(sharedPreferences)
            } else {
                null
            }
        }

        /**
         * @return Returns changedValue if it is not null, otherwise it returns defaultValue.
         */
        @GuardedBy("lock")
        private fun resolveValue(changedValue: T?): T {
            // When a value was found, CHANGED_VALUE_ONLY_ONCE_IF_NOT_EXISTS stores it only if the
            // key is absent, and CHANGED_VALUE_ALWAYS stores it only when it differs from the
            // stored value. Other put types write nothing here.
            return changedValue?.also {
                when (putType) {
                    PutType.CHANGED_VALUE_ONLY_ONCE_IF_NOT_EXISTS -> putValueIfAbsent(changedValue)
                    PutType.CHANGED_VALUE_ALWAYS -> putIfChanged(changedValue)
                }
            } ?: run {
                // When nothing was found, only DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS writes, and
                // only while the key is absent, so the first default saved stays fixed.
                if (putType == PutType.DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS) {
                    putValueIfAbsent(defaultValue)
                }
                defaultValue
            }
        }

        @GuardedBy("lock")
        internal fun putValueViaSharedPreferences(value: T): Boolean {
            // This is an exact comparison. A getType that combines FROM_SHARED_PREFERENCES with
            // other bits also returns false and writes nothing.
            if (getType != GetType.FROM_SHARED_PREFERENCES) {
                return false
            }
            var hasBeenPut = false
            synchronized(lock) {
                when (putType) {
                    PutType.CHANGED_VALUE_ONLY_ONCE_IF_NOT_EXISTS -> {
                        // This reports true even when the key already existed and nothing was
                        // written.
                        putValueIfAbsent(value)
                        hasBeenPut = true
                    }

                    PutType.CHANGED_VALUE_ALWAYS -> {
                        internalPutValue(sharedPreferences, value)
                        hasBeenPut = true
                    }

                    else -> Unit
                }
            }
            return hasBeenPut
        }

        @GuardedBy("lock")
        private fun putValueIfAbsent(value: T) {
            if (!sharedPreferences.contains(key)) {
                internalPutValue(sharedPreferences, value)
            }
        }

        @GuardedBy("lock")
        private fun putIfChanged(value: T) {
            // The stored value is read with defaultValue as the fallback. So when the key is
            // absent and value equals defaultValue, nothing is written.
            if (internalGetViaSharedPreferences(sharedPreferences) != value) {
                internalPutValue(sharedPreferences, value)
            }
        }
    }
}
