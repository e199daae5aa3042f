/*
 * Reads the advertising ID and the limit-ad-tracking flag by binding to the Google Play services
 * identifier service and calling it with raw Binder transactions. getAdvertisingInfo checks that
 * it is off the main thread and that the vending package is installed, then binds. It waits for
 * the binder through AdvertisingConnection, queries it through AdvertisingInterface, and unbinds
 * afterwards. Failures after the thread check return null rather than throwing. The call must not
 * run on the main thread, because ServiceConnection callbacks arrive there while takeBinder blocks
 * waiting for one, so the two would wait on each other.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import java.util.concurrent.LinkedBlockingQueue

internal object AdvertisingIdUtil {

    private val tag = AdvertisingIdUtil::class.java.simpleName
    private val googlePlayPackage = "com.google.android.gms"
    private val adServiceAction = "com.google.android.gms.ads.identifier.service.START"
    private val adServiceInterface = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"
    private val vendingPackage = "com.android.vending"

    /**
     * A null context returns null without any check or bind.
     */
    fun getAdvertisingInfo(context: Context?): AdvertisingInfo? {
        if (context == null) {
            return null
        }

        // Check ID availability
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // This throw happens outside any try, so it reaches the caller instead of becoming
            // null.
            throw IllegalStateException("Cannot be called from the main thread")
        }
        try {
            // getPackageInfo throws when the package is not installed. Any exception here logs and
            // returns null.
            context.packageManager.getPackageInfo(vendingPackage, 0)
        } catch (e: Exception) {
            GLog.error(tag, "$vendingPackage is not exist. ${e.message}")
            return null
        }

        val connection = AdvertisingConnection()
        val serviceIntent = Intent(adServiceAction)
        // Restricting the intent to this package keeps the bind from resolving to another app's
        // service.
        serviceIntent.setPackage(googlePlayPackage)
        return try {
            // A false result from bindService returns null. Exceptions from binding, waiting or
            // the transactions are caught below and also return null.
            if (context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // takeBinder blocks with no timeout until onServiceConnected delivers the
                    // binder.
                    val adInterface = AdvertisingInterface(connection.takeBinder())
                    // The ID is compared with a fixed string. On a match the result is an empty
                    // id. Otherwise the ID is queried a second time for the stored value, so that
                    // path makes two ID transactions plus one for the flag.
                    return AdvertisingInfo(
                        if (adInterface.queryAdvertisingId() == "00000000-0000-0000-0000-000000000000")
                            "" else adInterface.queryAdvertisingId(),
                        adInterface.isLimitAdTrackingEnabled())
                } finally {
                    // Runs whether or not the queries throw, and only after a successful bind.
                    context.unbindService(connection)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Hands the binder from the main-thread callback to the caller's waiting thread through a
     * one-slot blocking queue.
     */
    private class AdvertisingConnection : ServiceConnection {

        private val binderQueue = LinkedBlockingQueue<IBinder>(1)
        /**
         * Marks the connection as single-use: a second takeBinder throws IllegalStateException.
         */
        private var used = false

        @Throws(InterruptedException::class)
        fun takeBinder(): IBinder {
            if (used) {
                throw IllegalStateException()
            }
            used = true
            return binderQueue.take()
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                // put blocks if the slot is already full. An interrupt during the wait drops the
                // binder silently.
                binderQueue.put(service)
            } catch (_: InterruptedException) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    /**
     * id can be an empty string, as chosen in getAdvertisingInfo.
     */
    class AdvertisingInfo(val id: String, private val limitAdTrackingEnabled: Boolean)

    /**
     * Each query writes the interface token, sends a synchronous transaction (flags 0), rethrows
     * any remote exception with readException, and recycles both parcels in finally.
     */
    private class AdvertisingInterface(private val binder: IBinder) : IInterface {

        override fun asBinder(): IBinder {
            return this.binder
        }

        @Throws(RemoteException::class)
        fun queryAdvertisingId(): String {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()

            return try {
                data.writeInterfaceToken(adServiceInterface)
                binder.transact(1, data, reply, 0)
                reply.readException()
                "${reply.readString()}"
            } finally {
                reply.recycle()
                data.recycle()
            }
        }

        @Throws(RemoteException::class)
        fun isLimitAdTrackingEnabled(): Boolean {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()

            return try {
                data.writeInterfaceToken(adServiceInterface)
                // This integer is written after the token and before transaction 2 is sent.
                data.writeInt(1)
                binder.transact(2, data, reply, 0)
                reply.readException()
                // Any nonzero reply counts as true.
                reply.readInt() != 0
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }
}
