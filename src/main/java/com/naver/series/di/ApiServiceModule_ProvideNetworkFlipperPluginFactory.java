/*
 * Supplies a NetworkFlipperPlugin straight from ApiServiceModule.provideNetworkFlipperPlugin with
 * no dependencies, throwing if the module returns null.
 */
package com.naver.series.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ApiServiceModule_ProvideNetworkFlipperPluginFactory implements Factory<NetworkFlipperPlugin> {
  private ApiServiceModule module;

  // Needs only the module; every call reaches the module method again, since nothing is stored
  // here.
  @Override
  public NetworkFlipperPlugin get() {
    return proxyProvideNetworkFlipperPlugin(module);
  }

  public static NetworkFlipperPlugin proxyProvideNetworkFlipperPlugin(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkFlipperPlugin());
  }
}
