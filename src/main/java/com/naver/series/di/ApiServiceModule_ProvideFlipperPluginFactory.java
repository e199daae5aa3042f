package com.naver.series.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApiServiceModule_ProvideFlipperPluginFactory implements Factory<NetworkFlipperPlugin> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideFlipperPluginFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public NetworkFlipperPlugin get() {
    return provideFlipperPlugin(module);
  }

  public static ApiServiceModule_ProvideFlipperPluginFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideFlipperPluginFactory(module);
  }

  public static NetworkFlipperPlugin provideFlipperPlugin(ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlipperPlugin());
  }
}
