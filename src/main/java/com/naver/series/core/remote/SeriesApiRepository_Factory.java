/*
 * Builds SeriesApiRepository from five dependencies: an OkHttp Interceptor and OkHttpClient,
 * ApplicationInfo, SeriesKeybox and ServiceClock. create or the constructor stores one provider
 * per dependency. Each get() call resolves all five and passes them to the static
 * newSeriesApiRepository, so each call yields a new repository.
 */
package com.naver.series.core.remote;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.secrets.SeriesKeybox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor")
@DaggerGenerated
public final class SeriesApiRepository_Factory implements Factory<SeriesApiRepository> {
  /**
   * None of the five providers is called when the factory is built. They are resolved only inside
   * get().
   */
  private Provider<Interceptor> interceptorProvider;

  private Provider<OkHttpClient> clientProvider;

  private Provider<ApplicationInfo> infoProvider;

  private Provider<SeriesKeybox> keyboxProvider;

  private Provider<ServiceClock> clockProvider;

  public SeriesApiRepository_Factory(Provider<Interceptor> interceptorProvider,
      Provider<OkHttpClient> clientProvider, Provider<ApplicationInfo> infoProvider,
      Provider<SeriesKeybox> keyboxProvider, Provider<ServiceClock> clockProvider) {
    this.interceptorProvider = interceptorProvider;
    this.clientProvider = clientProvider;
    this.infoProvider = infoProvider;
    this.keyboxProvider = keyboxProvider;
    this.clockProvider = clockProvider;
  }

  public static SeriesApiRepository_Factory create(Provider<Interceptor> interceptorProvider,
      Provider<OkHttpClient> clientProvider, Provider<ApplicationInfo> infoProvider,
      Provider<SeriesKeybox> keyboxProvider, Provider<ServiceClock> clockProvider) {
    return new SeriesApiRepository_Factory(interceptorProvider, clientProvider, infoProvider, keyboxProvider, clockProvider);
  }

  @Override
  public SeriesApiRepository get() {
    // Java evaluates arguments left to right, so the providers are called in the order
    // interceptor, client, info, keybox, clock. If one throws, the providers after it are not
    // called and no repository is built.
    return newSeriesApiRepository(interceptorProvider.get(), clientProvider.get(), infoProvider.get(), keyboxProvider.get(), clockProvider.get());
  }

  /**
   * Argument order must match the SeriesApiRepository constructor. Callers that already hold all
   * five values can use this without providers.
   */
  public static SeriesApiRepository newSeriesApiRepository(Interceptor interceptor,
      OkHttpClient client, ApplicationInfo info, SeriesKeybox keybox, ServiceClock clock) {
    return new SeriesApiRepository(interceptor, client, info, keybox, clock);
  }
}
