package com.naver.series.di;

import android.content.Context;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.environment.ApplicationInfo;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class EnvironmentModule_ProvideApplicationInfo$seriesFactory implements Factory<ApplicationInfo> {
  private final EnvironmentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public EnvironmentModule_ProvideApplicationInfo$seriesFactory(EnvironmentModule module,
      Provider<Context> contextProvider, Provider<DeviceIdProvider> deviceIdProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ApplicationInfo get() {
    return provideApplicationInfo$series(module, contextProvider.get(), DoubleCheck.lazy(deviceIdProvider));
  }

  public static EnvironmentModule_ProvideApplicationInfo$seriesFactory create(
      EnvironmentModule module, Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    return new EnvironmentModule_ProvideApplicationInfo$seriesFactory(module, contextProvider, deviceIdProvider);
  }

  public static ApplicationInfo provideApplicationInfo$series(EnvironmentModule instance,
      Context context, Lazy<DeviceIdProvider> deviceIdProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInfo$series(context, deviceIdProvider));
  }
}
