/*
 * Provides the precondition checks used across the SDK: null, state, argument, numeric bound,
 * blank string, collection, map and thread checks, plus a location permission test. A failing
 * check throws NullPointerException, IllegalStateException or IllegalArgumentException, with the
 * caller's message or a fixed default. The top-level extension functions at the end forward to
 * these methods, so both call styles throw the same exceptions.
 */
package com.naver.ads.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import com.naver.ads.internal.AdsRuntime

/**
 * Argument, state and thread checks. Each check throws on failure and returns the checked value.
 */
object Validate {

    @JvmStatic
    @JvmOverloads
    fun <T : Any> checkNotNull(value: T?, message: String? = null): T =
        value ?: throw NullPointerException(message ?: "Value is null.")

    @JvmStatic
    @JvmOverloads
    fun checkState(expression: Boolean, message: String? = null) {
        if (!expression) throw IllegalStateException(message ?: "Invalid state.")
    }

    @JvmStatic
    @JvmOverloads
    fun checkArgument(expression: Boolean, message: String? = null) {
        if (!expression) throw IllegalArgumentException(message ?: "Invalid argument.")
    }

    /**
     * The bound is strict: checkGreaterThan(5, 5, msg) throws, while checkGreaterThanOrEqualTo(5,
     * 5, msg) returns 5.
     */
    @JvmStatic
    fun checkGreaterThan(value: Int, bound: Int, message: String): Int {
        checkArgument(value > bound, message)
        return value
    }

    @JvmStatic
    fun checkGreaterThan(value: Long, bound: Long, message: String): Long {
        checkArgument(value > bound, message)
        return value
    }

    @JvmStatic
    fun checkGreaterThanOrEqualTo(value: Int, bound: Int, message: String): Int {
        checkArgument(value >= bound, message)
        return value
    }

    @JvmStatic
    @JvmOverloads
    fun checkStringNotBlank(value: String?, message: String? = null): String {
        // Blank includes whitespace only, so "  " fails just like null and "".
        if (value.isNullOrBlank()) throw IllegalArgumentException(message ?: "String is null or blank.")
        return value
    }

    @JvmStatic
    fun <T : Collection<*>> checkCollectionNotEmpty(collection: T?, name: String): T {
        // Null and empty both fail with a message built from name, e.g. "items must not be empty."
        if (collection.isNullOrEmpty()) throw IllegalArgumentException("$name must not be empty.")
        return collection
    }

    @JvmStatic
    fun <T : Collection<*>> checkCollectionElementsNotNull(collection: T?, name: String): T {
        // A null collection throws NullPointerException before the element scan; a collection
        // holding a null element throws IllegalArgumentException.
        val checked = checkNotNull(collection, "$name must not be null.")
        checkArgument(checked.none { it == null }, "$name must not contain null.")
        return checked
    }

    @JvmStatic
    fun <T : Map<*, *>> checkMapNotEmpty(map: T?, name: String): T {
        if (map.isNullOrEmpty()) throw IllegalArgumentException("$name must not be empty.")
        return map
    }

    @JvmStatic
    @JvmOverloads
    fun checkMainThread(message: String? = null) {
        // Compares the calling thread's Looper with the main Looper; a background thread without a
        // Looper has null and fails.
        checkState(Looper.myLooper() == Looper.getMainLooper(), message ?: "Must be called on the main thread.")
    }

    @JvmStatic
    fun checkUiThread() = checkMainThread()

    @JvmStatic
    @JvmOverloads
    fun checkNotMainThread(message: String? = null) {
        // Passes on any thread whose Looper is not the main one, including threads that have no
        // Looper.
        checkState(Looper.myLooper() != Looper.getMainLooper(), message ?: "Must not be called on the main thread.")
    }

    /**
     * checkWorkerThread and checkNotRunOnUiThread are aliases that use the default message.
     */
    @JvmStatic
    fun checkWorkerThread() = checkNotMainThread()

    @JvmStatic
    fun checkNotRunOnUiThread() = checkNotMainThread()

    /**
     * The SDK is initialized once AdsRuntime holds the application context.
     */
    @JvmStatic
    fun checkInitialized() {
        // Throws IllegalStateException until AdsRuntime has been given the application context.
        checkState(AdsRuntime.getApplicationContext() != null, "The SDK is not initialized.")
    }

    /**
     * Either fine or coarse permission is enough; a null context gives false.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context?): Boolean =
        context != null && (
            context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            )
}

fun <T : Any> T?.checkNotNull(message: String? = null): T = Validate.checkNotNull(this, message)

fun String?.checkNotBlank(message: String? = null): String = Validate.checkStringNotBlank(this, message)

fun <T : Collection<*>> T?.checkCollectionNotEmpty(name: String): T = Validate.checkCollectionNotEmpty(this, name)

/**
 * Checks a required parameter collection: not null and not empty.
 */
fun <T : Collection<*>> T?.checkParameter(name: String): T = Validate.checkCollectionNotEmpty(this, name)

fun checkNotMainThread() = Validate.checkNotMainThread()

fun <T : Any> T?.requireValue(message: String): T = Validate.checkNotNull(this, message)

/**
 * Compares with != (equals) and throws IllegalArgumentException on a match, e.g.
 * 0.requireValueNot(0, msg) throws.
 */
fun <T> T.requireValueNot(invalid: T, message: String): T {
    Validate.checkArgument(this != invalid, message)
    return this
}

/**
 * requireResult and unwrap both fail with the default "Value is null." message.
 */
fun <T : Any> T?.requireResult(): T = Validate.checkNotNull(this)

fun <T : Any> T?.unwrap(): T = Validate.checkNotNull(this)
