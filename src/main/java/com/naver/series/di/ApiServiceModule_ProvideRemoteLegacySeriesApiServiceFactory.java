package com.naver.series.di;

import com.naver.series.repository.remote.LegacySeriesApiService;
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
public final class ApiServiceModule_ProvideRemoteLegacySeriesApiServiceFactory implements Factory<LegacySeriesApiService> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideRemoteLegacySeriesApiServiceFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public LegacySeriesApiService get() {
    return provideRemoteLegacySeriesApiService(module);
  }

  public static ApiServiceModule_ProvideRemoteLegacySeriesApiServiceFactory create(
      ApiServiceModule module) {
    return new ApiServiceModule_ProvideRemoteLegacySeriesApiServiceFactory(module);
  }

  public static LegacySeriesApiService provideRemoteLegacySeriesApiService(
      ApiServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLegacySeriesApiService());
  }
}
