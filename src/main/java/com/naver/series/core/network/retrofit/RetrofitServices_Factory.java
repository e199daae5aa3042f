/*
 * Builds RetrofitServices from six dependencies: a Json serializer, a Retrofit.Builder,
 * ApplicationInfo, an OkHttp Interceptor, a SeriesKeybox and a ServiceClock. The constructor and
 * create() store one provider per dependency. get() resolves all six and forwards them to
 * newInstance, which calls the RetrofitServices constructor with the same argument order.
 */
package com.naver.series.core.network.retrofit;

import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.secrets.SeriesKeybox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor")
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitServices_Factory implements Factory<RetrofitServices> {
  private Provider<Json> jsonProvider;

  private Provider<Retrofit.Builder> builderProvider;

  private Provider<ApplicationInfo> infoProvider;

  private Provider<Interceptor> interceptorProvider;

  private Provider<SeriesKeybox> keyboxProvider;

  private Provider<ServiceClock> clockProvider;

  public RetrofitServices_Factory(Provider<Json> jsonProvider,
      Provider<Retrofit.Builder> builderProvider, Provider<ApplicationInfo> infoProvider,
      Provider<Interceptor> interceptorProvider, Provider<SeriesKeybox> keyboxProvider,
      Provider<ServiceClock> clockProvider) {
    this.jsonProvider = jsonProvider;
    this.builderProvider = builderProvider;
    this.infoProvider = infoProvider;
    this.interceptorProvider = interceptorProvider;
    this.keyboxProvider = keyboxProvider;
    this.clockProvider = clockProvider;
  }

  public static RetrofitServices_Factory create(Provider<Json> jsonProvider,
      Provider<Retrofit.Builder> builderProvider, Provider<ApplicationInfo> infoProvider,
      Provider<Interceptor> interceptorProvider, Provider<SeriesKeybox> keyboxProvider,
      Provider<ServiceClock> clockProvider) {
    return new RetrofitServices_Factory(jsonProvider, builderProvider, infoProvider, interceptorProvider, keyboxProvider, clockProvider);
  }

  @Override
  public RetrofitServices get() {
    // All six providers are resolved on every call, left to right in constructor-parameter order,
    // and a new RetrofitServices is built each time because the factory caches nothing. The
    // Retrofit.Builder passed in is whatever instance its provider returns at that moment.
    return newInstance(jsonProvider.get(), builderProvider.get(), infoProvider.get(), interceptorProvider.get(), keyboxProvider.get(), clockProvider.get());
  }

  /**
   * newInstance bypasses the providers, so already-resolved values go straight to the constructor.
   */
  public static RetrofitServices newInstance(Json json, Retrofit.Builder builder, ApplicationInfo info,
      Interceptor interceptor, SeriesKeybox keybox, ServiceClock clock) {
    return new RetrofitServices(json, builder, info, interceptor, keybox, clock);
  }
}
