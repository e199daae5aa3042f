/*
 * Exposes the Retrofit services and HTTP clients that RetrofitServices and SeriesApiRepository
 * build; every method only forwards, and none builds a client itself. Qualifiers separate bindings
 * of one type. SeriesApiService is bound plain or with @LongTimeoutSeries, and
 * LegacySeriesApiService plain or with @SlowApiService. OkHttpClient is bound under three
 * qualifiers, all of which read seriesHttpClient. The Flipper interceptor made at the end flows
 * into AnalyticsModule's LoggerInfo.
 */
package com.naver.series.di

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor
import com.naver.series.core.network.retrofit.RetrofitServices
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.service.NidApiService
import com.naver.series.core.network.service.SearchApiService
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.remote.SeriesApiRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.naver.series.core.network.service.SlowApiService
import javax.inject.Named
import com.naver.series.core.architecture.qualifier.HttpClientForDownload

@InstallIn(SingletonComponent::class)
@Module
class ApiServiceModule {

    @Provides
    @SeriesOkHttpClient
    fun provideOkHttpClient(retrofitServices: RetrofitServices): OkHttpClient {
        // Qualified so it does not clash with the unqualified OkHttpClient that NetworkModule
        // builds with its own timeouts.
        return retrofitServices.seriesHttpClient
    }

    @Provides
    @Reusable
    fun provideSeriesApiService(retrofitServices: RetrofitServices): SeriesApiService {
        return retrofitServices.seriesApiService
    }

    @Provides
    @LongTimeoutSeries
    fun provideSeriesApiServiceAlternate(retrofitServices: RetrofitServices): SeriesApiService {
        // Same type as the plain SeriesApiService and told apart only by @LongTimeoutSeries, so an
        // injection without the qualifier gets the other service.
        return retrofitServices.longTimeoutSeriesApiService
    }

    @Provides
    @Reusable
    fun provideRetrofitBuilder(repository: SeriesApiRepository): Retrofit.Builder {
        return repository.createComicRetrofitBuilder()
    }

    /**
     * The older API interface that the older screens' repositories ask for (non-serial contents):
     * the service the older repository/remote SeriesApiRepository builds.
     */
    @Provides
    fun provideRemoteLegacySeriesApiService(): com.naver.series.repository.remote.LegacySeriesApiService {
        // Fully qualified because this LegacySeriesApiService is a different type from the
        // imported core one with the same simple name; it is the service property of the remote
        // SeriesApiRepository object.
        return com.naver.series.repository.remote.SeriesApiRepository.service
    }

    /**
     * The client that downloads viewer resources (ViewerModule asks for it by name) and download
     * files: the series API client that RetrofitServices builds.
     */
    @Provides
    @Named("ResourceDownloadClient")
    fun provideResourceDownloadClient(services: RetrofitServices): OkHttpClient {
        return services.seriesHttpClient
    }

    @Provides
    @HttpClientForDownload
    fun provideHttpClientForDownload(services: RetrofitServices): OkHttpClient {
        return services.seriesHttpClient
    }

    @Provides
    @Reusable
    fun provideNidApiService(retrofitService: RetrofitServices): NidApiService {
        return retrofitService.nidApiService
    }

    @Provides
    @Reusable
    fun provideSearchApiService(repository: SeriesApiRepository): SearchApiService {
        return repository.getSearchService()
    }

    @Provides
    @Reusable
    fun provideLegacySeriesApiService(
        repository: SeriesApiRepository
    ): LegacySeriesApiService {
        return repository.getLegacyService()
    }

    @Provides
    @Reusable
    @SlowApiService
    fun provideLegacySeriesApiServiceSecondary(
        repository: SeriesApiRepository
    ): LegacySeriesApiService {
        return repository.getLegacyLongService()
    }

    @Provides
    fun provideFlipperPlugin(): NetworkFlipperPlugin {
        // No scope, so each request for the plugin, including each interceptor built below, gets a
        // new NetworkFlipperPlugin.
        return NetworkFlipperPlugin()
    }

    @Provides
    @FlipperOkhttpInterceptor
    fun provideFlipperInterceptor(plugin: NetworkFlipperPlugin): Interceptor {
        // Written in full because the imported qualifier annotation has the same simple name as
        // this interceptor class.
        return com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor(plugin)
    }
}
