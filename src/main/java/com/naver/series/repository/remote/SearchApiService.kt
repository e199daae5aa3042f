/*
 * Fetches search autocomplete suggestions, with the last path segment supplied per call and the
 * query text sent as q.
 */
package com.naver.series.repository.remote

import com.naver.series.search.model.SearchAutoCompleteData

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApiService {
    /**
     * The fixed query string in the template is sent unchanged on every request; only q is added
     * to it.
     */
    @GET("{lastPath}?st=00111&r_lt=11111&r_format=json&r_unicode=0&t_koreng=1&r_enc=UTF-8&r_escape=1&q_enc=UTF-8")
    fun getSearchAutoComplete(@Path("lastPath") lastPath: String,
                              @Query("q") query: String): Call<SearchAutoCompleteData>
}
