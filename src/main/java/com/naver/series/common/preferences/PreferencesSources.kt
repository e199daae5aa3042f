package com.naver.series.common.preferences

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import java.util.WeakHashMap
import timber.log.Timber

/**
 * [SharedPreferences]에 접근하는 한 가지 방법을 제공합니다.
 *
 * 같은 Preferences 값에 대해 [SharedPreferences.getBoolean]과 같은 메서드를 여러번 수행할 것을 대비해 객체를 재사용할 수 있도록 합니다.
 * 또한 , 값이 변화되었을 때 [LiveData]를 업데이트해 Observer에게 알릴 수 있습니다.
 *
 * [SharedPreferences]의 값은 앱의 어느 곳에서 변경될 수 있으므로 단일 앱 프로세스에서 싱글톤 패턴에 따라 한 객체를 공유해야 한다.
 */
class PreferencesSources(sharedPreferences: SharedPreferences) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * The platform holds this listener weakly, so this object must stay strongly referenced for
     * callbacks to keep arriving.
     */
    private val prefs = sharedPreferences
    private val lock = Any()
    private val placeholder = Any()

    /**
     * [prefs]의 특정 값이 변화되었을 때 알림이 필요한 객체들의 리스트를 관리한다.
     *
     * Primitive type을 가진 [SharedPreferences]를 다루기 위해서는 각각의 타입 캐스팅이 이루어지는 나름대로 복잡한 상황을 가진다.
     * 별도의 타입 정보가 없는 상황에서의 타입 별 다른 처리를 위해서 경우에 따라 별도로 만들어진 [PreferenceChangeListener]를 구현하고 있는 객체이다.
     */
    private val listeners = WeakHashMap<PreferenceChangeListener, Any>()

    init {
        prefs.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * 주어진 값으로 [SharedPreferenceLiveData]를 생성하고 내부 Listener 리스트에 추가해 관리한다.
     */
    private fun <V> createLiveData(key: String, getter: SharedPreferencesValueGetter<V>): LiveData<V> {
        // Each call makes a new instance. Two calls with the same key give two independent
        // LiveData objects, and both are notified.
        val newLiveData = SharedPreferenceLiveData(key, getter, prefs)
        // Registration and change callbacks may run on different threads, so the map is only
        // touched under lock.
        synchronized(lock) {
            listeners[newLiveData] = placeholder
        }
        return newLiveData
    }

    fun getBooleanSharedPreference(key: String, defaultVal: Boolean) = createLiveData(key, BooleanValueGetter(defaultVal))

    fun getFloatSharedPreference(key: String, defaultVal: Float) = createLiveData(key, FloatValueGetter(defaultVal))

    fun getIntSharedPreference(key: String, defaultVal: Int) = createLiveData(key, IntValueGetter(defaultVal))

    fun <T : Any> getJsonSharedPreference(key: String, defaultVal: T?, type: Class<T>) = createLiveData(key, JsonValueGetter(defaultVal, type))

    fun getLongSharedPreference(key: String, defaultVal: Long) = createLiveData(key, LongValueGetter(defaultVal))

    fun getStringSharedPreference(key: String, defaultVal: String) = createLiveData(key, StringValueGetter(defaultVal))

    override fun onSharedPreferenceChanged(changedSharedPreferences: SharedPreferences?, changedDataKey: String?) {
        if (changedSharedPreferences == null) {
            return
        }

        // Holding the lock while iterating keeps new registrations from changing the map mid-loop.
        synchronized(lock) {
            listeners.keys.forEach {
                Timber.tag("PREFERENCES").d("Each Listener. ${it.key}") // 이 로그가 하나도 찍히지 않는다면 리스너를 달지 않는 것이다.
                // Every listener is scanned and filtered by key. A null changedDataKey never
                // matches, since key is non-null.
                it.takeIf { it.key == changedDataKey }?.onChange(changedSharedPreferences)
            }
        }
    }
}
