/*
 * Each call builds a new repository for the browser's login request. The repository is backed by a
 * Retrofit service on nid.naver.com whose replies Moshi parses.
 */
package com.navercorp.nid.browser

import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.browser.base.network.NidWebBrowserApi
import com.navercorp.nid.browser.data.remote.NidWebBrowserDataSource
import com.navercorp.nid.browser.data.repository.NidWebBrowserRepositoryImpl
import com.navercorp.nid.browser.domain.respository.NidWebBrowserRepository
import com.navercorp.nid.core.network.interceptor.NidBaseInterceptor
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import retrofit2.Retrofit

/**
 * Builds the browser's login repository on the nid.naver.com client, in the same form as the
 * login feature module's repositories.
 */
internal object NidWebBrowserFeatureModule {
    fun provideLoginTokenRepository(): NidWebBrowserRepository {
        // The request and response cookie interceptors run first, in that order, then the user
        // agent, then any server interceptors. Connect, read and write timeouts are ten seconds
        // each.
        val httpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            null,
            true
        )
        val retrofit = Retrofit.Builder()
            .baseUrl("https://nid.naver.com")
            .client(httpClient)
            .addConverterFactory(NidRetrofit.buildConverterFactory())
            .build()
        // The data source takes the API, and the repository takes the data source.
        val api = retrofit.create(NidWebBrowserApi::class.java)
        return NidWebBrowserRepositoryImpl(NidWebBrowserDataSource(api))
    }
}
