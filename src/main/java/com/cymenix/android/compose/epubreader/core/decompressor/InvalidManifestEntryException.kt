package com.cymenix.android.compose.epubreader.core.decompressor

/**
 * Exception whose cause is the given throwable; its message comes from that cause's toString.
 */
public class InvalidManifestEntryException(
    throwable: Throwable
) : Exception(throwable)
