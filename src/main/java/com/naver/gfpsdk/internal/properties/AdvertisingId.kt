/*
 * Looks up the advertising id and the limit-ad-tracking flag, and caches the last result for one
 * hour. getAdvertisingId serves a fresh cache directly; otherwise it runs internalGetAdvertisingId
 * in the background. That method tries AdvertisingIdClient through reflection and, if that yields
 * nothing, binds the identifier service and reads both values over raw Binder transactions.
 * Whatever comes back, including EMPTY_ADVERTISING_ID, is stamped with a fetch time and cached.
 */
package com.naver.gfpsdk.internal.properties

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.annotation.Keep
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.internal.deferred.Deferred
import com.naver.gfpsdk.internal.deferred.Deferrer
import com.naver.gfpsdk.internal.util.ReflectionHelper
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

@Keep
internal class AdvertisingId private constructor(
    val advertiserId: String? = null,
    val isLimitAdTracking: Boolean = false
) {
    /**
     * Set only by cacheAndReturnAdvertisingId. The default of 0 makes an unstamped instance look
     * stale.
     */
    internal var fetchTime: Long = 0
        private set

    /**
     * Speaks the service's Binder protocol by hand. Each call writes the interface token, sends a
     * fixed transaction code, rethrows any remote exception through readException, and then reads
     * the reply. Both parcels are recycled in finally, even on failure.
     */
    @VisibleForTesting
    internal class AdvertisingIdInfoBinder(private val binder: IBinder) : IInterface {

        override fun asBinder() = binder

        fun getAdvertiserId(): String? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(DESCRIPTOR)
                binder.transact(TRANSACT_getId, data, reply, 0)
                reply.readException()
                return reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

        fun isLimitAdTracking(): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(DESCRIPTOR)
                data.writeInt(1)
                binder.transact(TRANSACT_isLAT, data, reply, 0)
                reply.readException()
                return reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

        companion object {
            private const val DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
            private const val TRANSACT_getId = IBinder.FIRST_CALL_TRANSACTION
            /**
             * The codes are positional: the id is the first call transaction and the flag is the
             * next one.
             */
            private const val TRANSACT_isLAT = IBinder.FIRST_CALL_TRANSACTION + 1
        }
    }

    /**
     * Passes the binder from onServiceConnected to the thread calling getBinder through a blocking
     * queue. Only one getBinder call is allowed per connection; a second one fails the check with
     * IllegalStateException.
     */
    @VisibleForTesting
    internal class AdvertisingIdServiceConnection : ServiceConnection {
        private val binderConsumed = AtomicBoolean(false)
        private val binderQueue: BlockingQueue<IBinder> = LinkedBlockingQueue()

        @Throws(InterruptedException::class)
        fun getBinder(): IBinder {
            check(binderConsumed.compareAndSet(false, true)) {
                "Binder already consumed"
            }
            // Blocks with no timeout until a binder arrives, so it must not run on the thread that
            // delivers onServiceConnected.
            return binderQueue.take()
        }

        override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
            // A null binder is ignored, which leaves getBinder waiting. An interrupt during put is
            // swallowed.
            if (iBinder != null) {
                try {
                    binderQueue.put(iBinder)
                } catch (ignored: InterruptedException) {
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {
        }
    }

    companion object {
        private val LOG_TAG = AdvertisingId::class.java.simpleName
        /**
         * 60 × 60 × 1,000 = 3,600,000 ms. A value fetched at time t is reused while less than that
         * has passed, and at exactly one hour it is reloaded.
         */
        private const val REFRESH_INTERVAL_MILLIS: Long = 60 * 60 * 1_000
        private const val RESULT_SUCCESS = 0

        /**
         * Returns the cached advertising id while it is fresh, otherwise loads it in the background,
         * first via reflection on Google Play services and then via the identifier service.
         */
        @JvmStatic
        @SuppressWarnings("detekt:TooGenericExceptionCaught")
        fun getAdvertisingId(context: Context): Deferred<AdvertisingId> {
            // quick return with refresh-interval change
            cachedAdvertisingId?.takeIf {
                System.currentTimeMillis() - it.fetchTime < REFRESH_INTERVAL_MILLIS
            }?.run {
                // If forResult yields null, the code falls through to a background load.
                Deferrer.forResult(cachedAdvertisingId)?.also { return it }
            }

            // A failed lookup still caches EMPTY_ADVERTISING_ID, so it is reused for an hour
            // before the next attempt.
            return Deferrer.callInBackground(Callable {
                internalGetAdvertisingId(context).run {
                    cacheAndReturnAdvertisingId(this)
                }
            })
        }

        @JvmStatic
        internal val EMPTY_ADVERTISING_ID = AdvertisingId()

        @VisibleForTesting
        @SuppressWarnings("TooGenericExceptionCaught")
        internal fun internalGetAdvertisingId(context: Context): AdvertisingId {
            // Never returns null. Reflection goes first, the service only when reflection gives
            // null, and EMPTY_ADVERTISING_ID (null id, flag false) when both fail.
            var result = getAdvertisingIdViaReflection(context)
            if (result == null) {
                result = getAdvertisingIdViaService(context)
            }
            return result ?: EMPTY_ADVERTISING_ID
        }

        @VisibleForTesting
        @SuppressWarnings("TooGenericExceptionCaught")
        internal fun getAdvertisingIdViaService(context: Context): AdvertisingId? {
            val sc = AdvertisingIdServiceConnection()
            val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            intent.setPackage("com.google.android.gms")

            try {
                // If binding fails or throws, null is returned without unbinding. Once bound, the
                // finally block always unbinds, even after a failed transaction.
                if (!context.bindService(intent, sc, Context.BIND_AUTO_CREATE)) {
                    return null
                }
            } catch (ignore: Exception) {
                return null
            }

            return try {
                AdvertisingIdInfoBinder(sc.getBinder()).run {
                    AdvertisingId(
                        advertiserId = getAdvertiserId(),
                        isLimitAdTracking = isLimitAdTracking()
                    )
                }
            } catch (t: Exception) {
                GfpLogger.d(LOG_TAG, "Failed to advertising id info by service: $t")
                null
            } finally {
                context.unbindService(sc)
            }
        }

        @VisibleForTesting
        @SuppressWarnings("TooGenericExceptionCaught")
        internal fun getAdvertisingIdViaReflection(context: Context): AdvertisingId? {
            try {
                // An unavailable result returns null silently. Any exception, including a null
                // flag failing the Boolean cast, is logged and also yields null, so the service
                // path is tried next.
                if (!isGooglePlayServicesAvailable(context)) {
                    return null
                }

                val client = ReflectionHelper.callStaticMethod(
                    classPath = "com.google.android.gms.ads.identifier.AdvertisingIdClient",
                    methodName = "getAdvertisingIdInfo",
                    classParameter = ReflectionHelper.ClassParameter.from(Context::class.java, context)
                )

                return AdvertisingId(
                    advertiserId = ReflectionHelper.callInstanceMethod(
                        instance = client,
                        methodName = "getId"
                    ) as String?,
                    isLimitAdTracking = ReflectionHelper.callInstanceMethod(
                        instance = client,
                        methodName = "isLimitAdTrackingEnabled"
                    ) as Boolean
                )
            } catch (t: Exception) {
                GfpLogger.d(LOG_TAG, "Failed to advertising id info by reflection: $t")
            }
            return null
        }

        @VisibleForTesting
        internal fun isGooglePlayServicesAvailable(context: Context): Boolean {
            val availability = ReflectionHelper.callStaticMethod(
                classPath = "com.google.android.gms.common.GooglePlayServicesUtil",
                methodName = "isGooglePlayServicesAvailable",
                classParameter = ReflectionHelper.ClassParameter.from(Context::class.java, context)
            ) as Number
            // Only 0 counts as available. A null or non-numeric result fails the Number cast and
            // throws to the caller.
            return availability.toInt() == RESULT_SUCCESS
        }

        @VisibleForTesting
        internal fun cacheAndReturnAdvertisingId(id: AdvertisingId): AdvertisingId {
            // Mutates the given instance in place, even the shared EMPTY_ADVERTISING_ID, before
            // publishing it as the cache.
            id.fetchTime = System.currentTimeMillis()
            cachedAdvertisingId = id
            return id
        }

        @VisibleForTesting
        internal var cachedAdvertisingId: AdvertisingId? = null
    }
}
