/*
 * Supplies the OkHttp Interceptor by passing a NetworkFlipperPlugin from its provider to
 * ApiServiceModule.provideFlipperOkhttpInterceptor, and throws if the module returns null. The
 * static proxy method can be called directly with a plugin, bypassing the provider.
 */
package com.naver.series.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.HttpClientForDownload",
    "com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor",
    "com.naver.series.core.network.service.SlowApiService",
    "com.naver.series.di.LongTimeoutSeries",
    "com.naver.series.di.SeriesOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideFlipperOkhttpInterceptorFactory implements Factory<Interceptor> {
  private ApiServiceModule module;

  private Provider<NetworkFlipperPlugin> pluginProvider;

  // Resolves the plugin again on each call and delegates, so the module method runs once per get
  // and nothing is cached here.
  @Override
  public Interceptor get() {
    return proxyProvideFlipperOkhttpInterceptor(module, pluginProvider.get());
  }

  public static Interceptor proxyProvideFlipperOkhttpInterceptor(ApiServiceModule instance,
      NetworkFlipperPlugin plugin) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlipperOkhttpInterceptor(plugin));
  }
}
