package com.naver.series.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Takes no provider inputs, only the module. Each get call invokes provideNetworkFlipperPlugin
 * again and returns its result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideNetworkFlipperPluginFactory implements Factory<NetworkFlipperPlugin> {
  private ApiServiceModule module;

  @Override
  public NetworkFlipperPlugin get() {
    return proxyProvideNetworkFlipperPlugin(module);
  }

  // The result passes through Preconditions.d before it is returned.
  public static NetworkFlipperPlugin proxyProvideNetworkFlipperPlugin(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkFlipperPlugin());
  }
}
