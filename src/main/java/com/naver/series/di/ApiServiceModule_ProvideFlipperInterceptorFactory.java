package com.naver.series.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor")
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
public final class ApiServiceModule_ProvideFlipperInterceptorFactory implements Factory<Interceptor> {
  private final ApiServiceModule module;

  private final Provider<NetworkFlipperPlugin> pluginProvider;

  public ApiServiceModule_ProvideFlipperInterceptorFactory(ApiServiceModule module,
      Provider<NetworkFlipperPlugin> pluginProvider) {
    this.module = module;
    this.pluginProvider = pluginProvider;
  }

  @Override
  public Interceptor get() {
    return provideFlipperInterceptor(module, pluginProvider.get());
  }

  public static ApiServiceModule_ProvideFlipperInterceptorFactory create(ApiServiceModule module,
      Provider<NetworkFlipperPlugin> pluginProvider) {
    return new ApiServiceModule_ProvideFlipperInterceptorFactory(module, pluginProvider);
  }

  public static Interceptor provideFlipperInterceptor(ApiServiceModule instance,
      NetworkFlipperPlugin plugin) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlipperInterceptor(plugin));
  }
}
