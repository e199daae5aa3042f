package com.naver.series.di;

import com.naver.series.common.drm.DRMService;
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
public final class DrmModule_ProvideDrmServiceFactory implements Factory<DRMService> {
  private final DrmModule module;

  public DrmModule_ProvideDrmServiceFactory(DrmModule module) {
    this.module = module;
  }

  @Override
  public DRMService get() {
    return provideDrmService(module);
  }

  public static DrmModule_ProvideDrmServiceFactory create(DrmModule module) {
    return new DrmModule_ProvideDrmServiceFactory(module);
  }

  public static DRMService provideDrmService(DrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrmService());
  }
}
