/*
 * Turns a JSONObject into an OkHttp request body holding its JSON text, typed application/json
 * with UTF-8.
 */
package com.navercorp.nid.core.ext

import androidx.annotation.Keep
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@Keep
internal fun JSONObject.toRequestBody(): RequestBody =
    "application/json; charset=utf-8".toMediaTypeOrNull().let {
        this.toString().toRequestBody(it)
    }
