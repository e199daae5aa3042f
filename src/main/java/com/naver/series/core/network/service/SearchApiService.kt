/*
 * Builds autocomplete requests in which the caller supplies the last path segment and the search
 * text. Fixed query parameters are written into the relative URL itself.
 */
package com.naver.series.core.network.service

import com.naver.series.data.model.network.search.SearchAutoCompleteResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApiService {
    /**
     * Retrofit allows a fixed query string in the relative URL but no placeholders within it, so
     * only the path is variable and q is appended after these fixed parameters.
     */
    @GET("{lastPath}?" +
            "st=00111&" +
            "r_lt=11111&" +
            "r_format=json&" +
            "r_unicode=0&" +
            "t_koreng=1&" +
            "r_enc=UTF-8&" +
            "r_escape=1&" +
            "q_enc=UTF-8")
    suspend fun searchAutoComplete(
        @Path("lastPath") lastPath: String,
        @Query("q") query: String
    ): Response<SearchAutoCompleteResponse>
}
