package com.naver.series.di;

import com.naver.series.core.viewer.drm.DRMFactory;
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
public final class DrmModule_ProvideDrmFactoryFactory implements Factory<DRMFactory> {
  private final DrmModule module;

  public DrmModule_ProvideDrmFactoryFactory(DrmModule module) {
    this.module = module;
  }

  @Override
  public DRMFactory get() {
    return provideDrmFactory(module);
  }

  public static DrmModule_ProvideDrmFactoryFactory create(DrmModule module) {
    return new DrmModule_ProvideDrmFactoryFactory(module);
  }

  public static DRMFactory provideDrmFactory(DrmModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDrmFactory());
  }
}
