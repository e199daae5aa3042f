package com.telribex.notice.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** The one Gson the API client parses responses with. */
internal object GsonProvider {
    val gson: Gson = GsonBuilder().create()
}
