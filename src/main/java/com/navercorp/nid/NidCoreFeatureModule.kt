/*
 * Keeps the login-info service that init hands over. Each call to provideNeloRepository builds a
 * new Retrofit client for the report server and returns a repository with a local store for error
 * reports and a remote source built on that client.
 */
package com.navercorp.nid

import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.core.nelo.data.local.NeloLocalDataSourceImpl
import com.navercorp.nid.core.nelo.data.remote.NeloRemoteDataSourceImpl
import com.navercorp.nid.core.nelo.data.remote.api.NeloApi
import com.navercorp.nid.core.nelo.domain.datasource.LoginInfoService
import com.navercorp.nid.core.nelo.domain.repository.NeloRepository
import com.navercorp.nid.core.nelo.domain.usecase.NeloProject
import com.navercorp.nid.core.network.interceptor.NidBaseInterceptor
import com.navercorp.nid.login.nelo.data.repository.NidLoginNeloRepository
import retrofit2.Retrofit

/** Objects of the SDK core: the error-report repository and the login info it reports. */
object NidCoreFeatureModule {

    /**
     * Stays null until init runs, so a repository built before then gets null as its login-info
     * service.
     */
    private var loginInfoService: LoginInfoService? = null

    @JvmStatic
    fun init(service: LoginInfoService) {
        loginInfoService = service
    }

    @JvmStatic
    fun provideNeloRepository(): NeloRepository {
        // No SDK interceptors, no extra interceptor and no user agent are added, so only
        // NidRetrofit.serverInterceptors end up on this client.
        val client = NidRetrofit.buildHttpClient(emptyList<NidBaseInterceptor>(), null, false)
        val api = Retrofit.Builder()
            .baseUrl("https://nelo2-col.navercorp.com")
            .client(client)
            .addConverterFactory(NidRetrofit.buildConverterFactory())
            .build()
            .create(NeloApi::class.java)
        return NidLoginNeloRepository(
            NeloLocalDataSourceImpl(NeloProject.NID_SDK_ANDROID_REAL, loginInfoService),
            NeloRemoteDataSourceImpl(api),
        )
    }
}
