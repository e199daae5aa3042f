/*
 * Provides the ApplicationInfo returned by the module's no-argument provideApplicationInfo method.
 * get delegates to the static provideApplicationInfo, which callers may also use directly with a
 * module instance.
 */
package com.naver.series.di;

import com.naver.series.core.network.retrofit.ApplicationInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton appears only as scope metadata. Each get call below calls the module afresh, so any
 * single shared instance comes from the component's wrapping.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.HttpClientForDownload",
    "com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor",
    "com.naver.series.core.network.service.SlowApiService",
    "com.naver.series.di.LongTimeoutSeries",
    "com.naver.series.di.SeriesOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
public final class ApiServiceModule_ProvideApplicationInfoFactory implements Factory<ApplicationInfo> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideApplicationInfoFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public ApplicationInfo get() {
    return provideApplicationInfo(module);
  }

  public static ApiServiceModule_ProvideApplicationInfoFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideApplicationInfoFactory(module);
  }

  public static ApplicationInfo provideApplicationInfo(ApiServiceModule instance) {
    // A null from the module ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationInfo());
  }
}
