/*
 * Extensions that turn a content Uri into a multipart form part and read Retrofit response bodies.
 * Failed responses either yield null or throw SeriesApiException.
 */
package com.naver.series.core.network.retrofit

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.naver.series.core.network.exception.SeriesApiException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import retrofit2.Response

/**
 * Returns null when the query itself returns null or finds no rows. Only the first row's display
 * name is used.
 */
public fun Uri.toMultipartBodyPart(name: String, contentResolver: ContentResolver): MultipartBody.Part? =
    contentResolver.query(this, null, null, null, null)
        ?.use { cursor ->
            if (cursor.moveToNext()) {
                val displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                val uri = this@toMultipartBodyPart

                // Content is opened only when OkHttp writes the body. The stream is read fresh on
                // each write, and no content length is declared.
                val requestBody = object : RequestBody() {
                    override fun contentType(): MediaType? {
                        val contentType = contentResolver.getType(uri)
                        return contentType?.toMediaType()
                    }

                    override fun writeTo(sink: BufferedSink) {
                        // If the resolver returns no stream, nothing is written and the part goes
                        // out empty.
                        contentResolver.openInputStream(uri)?.use { inputStream ->
                            sink.writeAll(inputStream.source())
                        }
                    }
                }
                MultipartBody.Part.createFormData(name, displayName, requestBody)
            } else {
                null
            }
        }

/**
 * Both a non-2xx status and a 2xx response with a null body give null, so callers cannot tell them
 * apart.
 */
public fun <T> Response<T>.bodyOrNull(): T? {
    return if (this.isSuccessful) {
        body()
    } else {
        null
    }
}

/**
 * A 2xx response with a null body throws the same exception as an error status.
 */
public fun <T> Response<T>.bodyOrThrow(): T {
    return if (this.isSuccessful) {
        body() ?: throw SeriesApiException(this)
    } else {
        throw SeriesApiException(this)
    }
}

/**
 * Body of a 2xx response. A non-2xx status, or a 2xx without a body, throws SeriesApiException
 * carrying the ApiError read from the error body (code 0 when the body can't be read).
 */
public fun <T> Response<T>.getApiResultOrThrow(): T = bodyOrThrow()
