/*
 * Helpers that turn Retrofit responses into results or errors, and wrap a content Uri as a
 * multipart form part. The two HTTP helpers differ only in how failure shows up: one throws
 * SeriesApiException and the other returns null. The comment variant builds on the throwing one.
 */
package com.naver.series.extension

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract

import com.naver.series.data.model.comment.CommentResponse
import com.naver.series.repository.remote.CommentApiException
import com.naver.series.repository.remote.SeriesApiException

import java.io.IOException

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

import retrofit2.Response

/**
 * Throws both for a non-2xx status and for a successful response with a null body, so callers get
 * either a non-null T or an exception.
 */
fun <T> Response<T>.getApiResultOrThrow(): T {
    if (!isSuccessful) throw SeriesApiException(this)
    return body() ?: throw SeriesApiException(this)

}

/**
 * Null means either a failed status or a missing body, and callers cannot tell which.
 */
fun <T> Response<T>.getApiResultIfSucceed(): T? {
    if (!isSuccessful) return null
    return body()
}

fun Uri.asMultipart(name: String, contentResolver: ContentResolver): MultipartBody.Part? {
    return contentResolver
        .query(this, null, null, null, null)
        ?.let { cursor ->
            if (cursor.moveToNext()) {
                var displayName: String? = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME))

                // The body is lazy: the MIME type and the file bytes are read from the resolver
                // only when OkHttp writes the request, not when the part is built.
                val requestFile: RequestBody = object : RequestBody() {
                    override fun contentType(): MediaType? {
                        val mimeType = contentResolver.getType(this@asMultipart)
                        return mimeType?.toMediaTypeOrNull()
                    }

                    @Throws(IOException::class)
                    override fun writeTo(sink: BufferedSink) {
                        // A null stream leaves the part body empty rather than failing.
                        contentResolver.openInputStream(this@asMultipart)?.use {
                            sink.writeAll(it.source())
                        }
                    }
                }
                // The display name was already copied out, so the cursor can close before the part
                // is built; a null query or an empty cursor yields null.
                cursor.close()
                MultipartBody.Part.createFormData(name, displayName, requestFile)
            } else {
                cursor.close()
                null
            }
        }

}

fun <T : Any> Response<CommentResponse<T>>.getCommentApiResultOrThrow(): CommentResponse<T> {
    val apiResult = getApiResultOrThrow()
    // A comment response only counts when it reports success and carries a result
    return apiResult.takeIf { it.success && it.result != null }
        ?: throw CommentApiException(apiResult, raw().request.url.toString())
}
