/*
 * Builds the repositories the login feature uses, each wired from a local data source and a remote
 * one backed by its own OkHttp client, Retrofit instance and generated API. Every factory follows
 * the same order: make the local source, build a client with new request and response cookie
 * interceptors, attach a converter factory, set the base URL, create the API proxy, then wrap both
 * sources in the repository. Nothing is cached or shared between calls, so each call returns a new
 * repository with its own network stack. Only the passkey factory reads platform state, through
 * the application context.
 */
package com.navercorp.nid.login

import androidx.credentials.CredentialManager
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.nelo.data.remote.api.NeloApi
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.core.network.interceptor.NidBaseInterceptor
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.login.base.network.LoginApi
import com.navercorp.nid.login.data.local.NaverLoginLocalDataSource
import com.navercorp.nid.login.data.remote.NaverLoginRemoteDataSource
import com.navercorp.nid.login.data.repository.NaverLoginRepository
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.nelo.data.local.NidLoginNeloLocalDataSource
import com.navercorp.nid.login.nelo.data.remote.NidLoginNeloRemoteDataSource
import com.navercorp.nid.login.nelo.data.repository.NidLoginNeloRepository
import com.navercorp.nid.login.passkey.data.local.GooglePasskeyLocalDataSource
import com.navercorp.nid.login.passkey.data.remote.NidPasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.data.repository.GooglePasskeyRepository
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.ure.data.local.NidUreLocalDataSourceImpl
import com.navercorp.nid.login.ure.data.remote.NidUreRemoteDataSourceImpl
import com.navercorp.nid.login.ure.data.remote.api.UreApi
import com.navercorp.nid.login.ure.data.repository.NidUreRepositoryImpl
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository
import retrofit2.Retrofit

internal object NidLoginFeatureModule {

    /**
     * The Nelo repository is the only one whose client gets false as the third build argument and
     * whose base URL is a different host from the one the other three factories share; its local
     * source is bound to the NID_SDK_ANDROID_REAL project.
     */
    fun createNeloRepository(): NeloRepository {
        val neloLocalDataSource =
            NidLoginNeloLocalDataSource(NeloProject.NID_SDK_ANDROID_REAL)
        val neloHttpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            null,
            false
        )
        val neloConverterFactory = NidRetrofit.buildConverterFactory()
        // Retrofit resolves the relative paths declared in NeloApi against this base URL; a bare
        // host is accepted because Retrofit treats it as ending in a slash.
        val neloRetrofit = Retrofit.Builder()
            .baseUrl("https://nelo2-col.navercorp.com")
            .client(neloHttpClient)
            .addConverterFactory(neloConverterFactory)
            .build()
        // create returns a runtime proxy implementing NeloApi; no request is made until one of its
        // methods is called.
        val neloApi = neloRetrofit.create(NeloApi::class.java)

        val neloRemoteDataSource = NidLoginNeloRemoteDataSource(neloApi)
        return NidLoginNeloRepository(neloLocalDataSource, neloRemoteDataSource)
    }

    /**
     * Same wiring as the Nelo repository, except that the client gets true as its third argument
     * and requests go to the shared login host.
     */
    fun createLoginRepository(): LoginRepository {
        val loginLocalDataSource = NaverLoginLocalDataSource()
        val loginHttpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            null,
            true
        )
        val converterFactory = NidRetrofit.buildConverterFactory()
        val loginRetrofit = Retrofit.Builder()
            .baseUrl("https://nid.naver.com")
            .client(loginHttpClient)
            .addConverterFactory(converterFactory)
            .build()
        val loginApi = loginRetrofit.create(LoginApi::class.java)

        val loginRemoteDataSource = NaverLoginRemoteDataSource(loginApi)
        return NaverLoginRepository(loginLocalDataSource, loginRemoteDataSource)
    }

    /**
     * Built the same way as createLoginRepository apart from the API interface and data-source
     * classes; it gets a separate client instead of reusing the login one.
     */
    fun createUreRepository(): NidUreRepository {
        val ureLocalDataSource = NidUreLocalDataSourceImpl()
        val ureHttpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            null,
            true
        )
        val converterFactory = NidRetrofit.buildConverterFactory()
        val ureRetrofit = Retrofit.Builder()
            .baseUrl("https://nid.naver.com")
            .client(ureHttpClient)
            .addConverterFactory(converterFactory)
            .build()
        val ureApi = ureRetrofit.create(UreApi::class.java)

        val ureRemoteDataSource = NidUreRemoteDataSourceImpl(ureApi)
        return NidUreRepositoryImpl(ureLocalDataSource, ureRemoteDataSource)
    }

    fun createPasskeyRepository(): PasskeyRepository {
        // CredentialManager is created from NidAppContext.ctx at call time, so the shared
        // application context has to be set before this factory runs.
        val credentialManager = CredentialManager.create(NidAppContext.ctx)
        val passkeyLocalDataSource: GooglePasskeyLocalDataSource =
            GooglePasskeyLocalDataSource(credentialManager)
        val passkeyHttpClient = NidRetrofit.buildHttpClient(
            listOf<NidBaseInterceptor>(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            null,
            true
        )
        val converterFactory = NidRetrofit.buildConverterFactory()
        val passkeyRetrofit = Retrofit.Builder()
            .baseUrl("https://nid.naver.com")
            .client(passkeyHttpClient)
            .addConverterFactory(converterFactory)
            .build()
        val passkeyApi = passkeyRetrofit.create(PasskeyApi::class.java)

        val passkeyRemoteDataSource: NidPasskeyRemoteDataSource =
            NidPasskeyRemoteDataSource(passkeyApi)
        // The repository gets the CredentialManager-backed local source and the network-backed
        // remote source; nothing here links the two sources to each other.
        return GooglePasskeyRepository(passkeyLocalDataSource, passkeyRemoteDataSource)
    }
}
