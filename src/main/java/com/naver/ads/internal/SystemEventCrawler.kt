/*
 * Listens for a fixed set of system broadcasts and turns them into state updates and events.
 * Screen and connectivity actions update screen, network and VPN state objects. Every received
 * action except connectivity goes to the registered listeners and becomes a "system" breadcrumb on
 * the hub. crawl must run first to register the receiver and store the hub. close unregisters the
 * receiver and clears the hub, so a later crawl can register again. The listener list is guarded
 * by lock, and the registration flag is shared by all instances.
 */
package com.naver.ads.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import com.naver.ads.NasLogger
import com.naver.ads.inspector.EventBreadcrumb
import com.naver.ads.inspector.EventCrawler
import com.naver.ads.inspector.EventHub
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean

internal class SystemEventCrawler(private val context: Context) : EventCrawler, Closeable {

    override fun crawl(hub: EventHub) {
        // The flag lives in the companion, so only one receiver is registered across all instances
        // at a time. A second crawl while registered is ignored, even if it passes a different
        // hub.
        if (registered.compareAndSet(false, true)) {
            this.hub = hub
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    if (intent != null) {
                        intent.action?.let { action ->
                            when (action) {
                                // Screen-on is computed as "action is not SCREEN_OFF", so
                                // SCREEN_ON gives true and SCREEN_OFF gives false.
                                Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF -> {
                                    ScreenStateTracker
                                        .setScreenOn(intent.action != Intent.ACTION_SCREEN_OFF)
                                }

                                ConnectivityManager.CONNECTIVITY_ACTION -> {
                                    NetworkMonitor.onConnectivityChanged(context)
                                    VpnStateMonitor.refreshVpnState(context)
                                }
                            }
                        }

                        // Connectivity broadcasts also reach this call, but dispatchIntent returns
                        // early for them, so they only update the monitors above.
                        dispatchIntent(intent)
                    }
                }
            }
            this.receiver = receiver
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
                addAction(Intent.ACTION_APP_ERROR)
                addAction(Intent.ACTION_BATTERY_LOW)
                addAction(Intent.ACTION_BATTERY_OKAY)
                addAction(Intent.ACTION_BOOT_COMPLETED)
                addAction(Intent.ACTION_BUG_REPORT)
                addAction(Intent.ACTION_CAMERA_BUTTON)
                addAction(Intent.ACTION_CONFIGURATION_CHANGED)
                addAction(Intent.ACTION_DATE_CHANGED)
                addAction(Intent.ACTION_DOCK_EVENT)
                addAction(Intent.ACTION_INPUT_METHOD_CHANGED)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(Intent.ACTION_REBOOT)
                addAction(Intent.ACTION_LOCALE_CHANGED)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SHUTDOWN)
                addAction(Intent.ACTION_TIMEZONE_CHANGED)
                addAction(Intent.ACTION_TIME_CHANGED)
                addAction("android.intent.action.DREAMING_STARTED")
                addAction("android.intent.action.DREAMING_STOPPED")
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            }

            try {
                // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, and older
                // versions use the two-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    context.registerReceiver(receiver, intentFilter)
                }
            } catch (t: Throwable) {
                NasLogger.w(logTag, "Failed to register SystemEventsBroadcastReceiver.")
                this.receiver = null
                registered.set(false)
            }
        }
    }

    fun dispatchIntent(intent: Intent) {
        // An intent without an action is reported as "unknown".
        val action = intent.action ?: "unknown"
        if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
            return
        }

        val data: MutableMap<String, Any> = mutableMapOf("action" to action)
        intent.extras?.let { extras ->
            try {
                extras.keySet().forEach { key ->
                    val value = extras[key]
                    if (value != null) {
                        data[key] = value
                    }
                }
            } catch (t: Throwable) {
                NasLogger.w(logTag, "'$action' action threw an error.")
            }
        }

        synchronized(lock) {
            // Listeners run in the order they were added, while the lock is held. All listeners
            // and the breadcrumb get the same map instance.
            listeners.forEach { it.onEvent(action, data) }
        }

        // After close, hub is null and no breadcrumb is added.
        hub?.addBreadcrumb(EventBreadcrumb(category = "system", type = "device.event", data = data))
    }

    fun addListener(callback: SystemEventListener) {
        synchronized(lock) {
            listeners.add(callback)
        }
    }

    override fun close() {
        // The receiver is unregistered only if one was registered. The shared flag is reset in any
        // case, so another instance's crawl can then register.
        receiver?.let { context.unregisterReceiver(it) }

        receiver = null
        hub = null
        registered.set(false)
    }

    fun removeListener(callback: SystemEventListener) {
        synchronized(lock) {
            listeners.remove(callback)
        }
    }

    interface SystemEventListener {
        fun onEvent(action: String, extras: Map<String, Any>)
    }

    companion object {
        private val logTag = SystemEventCrawler::class.java.simpleName
        private val registered = AtomicBoolean(false)
    }

    private val lock: Any = Any()
    /**
     * Guarded by lock. The same callback can be added twice, and remove takes out only its first
     * occurrence.
     */
    private val listeners: MutableList<SystemEventListener> = ArrayList()

    private var receiver: BroadcastReceiver? = null
    private var hub: EventHub? = null
}
