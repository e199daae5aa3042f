/*
 * Shared formatters for ad dates and numbers.
 */
package co.vellezo.offerwall.data

import android.annotation.SuppressLint
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

@SuppressLint("SimpleDateFormat")
internal val adSimpleDataFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

/**
 * US locale groups with commas: 12345 formats as "12,345".
 */
internal val adNumberFormat = NumberFormat.getIntegerInstance(Locale.US)
