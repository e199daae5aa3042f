/*
 * Holds the SDK's process-wide runtime state: the application context plus application,
 * advertising and device properties. A single successful call to initialize stores the context,
 * builds application properties, prepares consent flags and starts an asynchronous
 * advertising-properties load. It then sets up session tracking, crash reporting and device
 * identifiers, in that order. Advertising properties start as the loader's defaults and are
 * replaced only by a successful non-null load result.
 */
package com.naver.ads.internal

import android.app.Activity
import android.content.Context
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.persistence.NasConsentFlags
import com.naver.ads.properties.AdvertisingProperties
import com.naver.ads.properties.ApplicationProperties
import com.naver.ads.properties.DeviceProperties
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(LIBRARY_GROUP)
internal object AdsRuntime {
    private val initialized = AtomicBoolean(false)
    private lateinit var applicationContext: Context
    private var applicationProperties: ApplicationProperties = ApplicationPropertiesImpl()
    private var advertisingProperties: AdvertisingProperties = ConfigProvider.loader.defaults()
    private var deviceProperties: DeviceProperties = DevicePropertiesImpl()

    @JvmStatic
    fun initialize(context: Context) {
        // Only the first caller wins the compare-and-set; later calls do nothing, even with a
        // different context.
        if (initialized.compareAndSet(false, true)) {
            applicationContext = context
            applicationProperties = ApplicationPropertiesImpl.create(applicationContext)
            NasConsentFlags.initialize(context)
            // The flag is already true here, so this does the real load rather than returning
            // defaults.
            loadAdvertisingProperties()
            SessionTracker.initialize(context)
            CrashReporter.initialize(applicationContext)
            // Must run after SessionTracker and CrashReporter are initialized, since it reads the
            // session id and event hub holder from them.
            DeviceIdentifiers.initialize(applicationContext, SessionTracker.getSessionId().value, CrashReporter.getEventHubHolder())
        }
    }

    /**
     * Only closes crawlers; the initialized flag and stored properties stay as they are, so
     * initialize remains a no-op afterwards.
     */
    fun clearState() {
        CrashReporter.closeCrawlers()
    }

    /**
     * A failed load or a null result leaves the previous value in place, which is initially the
     * defaults.
     */
    private fun onAdvertisingLoaded(it: Deferred<AdvertisingProperties>) {
        if (it.isSuccessful) {
            val properties: AdvertisingProperties? = it.result
            if (properties != null) {
                advertisingProperties = properties
            }
        }
    }

    @JvmStatic
    fun getCurrentActivity(): Activity? = CrashReporter.getApplicationCrawler()?.getActivity()

    @JvmStatic
    fun getApplicationContext(): Context? {
        // Returns null before initialize instead of throwing on the uninitialized lateinit
        // property.
        return if (::applicationContext.isInitialized) applicationContext else null
    }

    fun loadAdvertisingProperties(): Deferred<AdvertisingProperties> {
        return if (initialized.get()) {
            ConfigProvider.loader.load(applicationContext).addCompleteCallback(AdsRuntime::onAdvertisingLoaded)
        } else DeferredCompletionSource<AdvertisingProperties>().also {
            it.setResult(ConfigProvider.loader.defaults())
        }.task
    }

    fun getApplicationProperties(): ApplicationProperties = applicationProperties

    fun getAdvertisingProperties(): AdvertisingProperties = advertisingProperties

    /**
     * Once a context exists, builds fresh properties on every call and caches them; without one,
     * returns the last cached value.
     */
    fun getDeviceProperties(): DeviceProperties = getApplicationContext()?.let { context: Context ->
        DevicePropertiesImpl.create(context)
    }?.also { properties: DeviceProperties ->
        deviceProperties = properties
    } ?: deviceProperties

    /**
     * Precondition: initialize must have run, or reading the lateinit context throws.
     */
    fun getDeviceIdentifier(): String = DeviceIdentifiers.get(applicationContext)
}
