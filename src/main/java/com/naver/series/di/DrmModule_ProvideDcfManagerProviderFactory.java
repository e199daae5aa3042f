package com.naver.series.di;

import com.naver.series.core.viewer.drm.DCFManagerProvider;
import com.naver.series.drm.DalrinexDCFManagerProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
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
public final class DrmModule_ProvideDcfManagerProviderFactory implements Factory<DCFManagerProvider> {
  private final DrmModule module;

  private final Provider<DalrinexDCFManagerProvider> dalrinexDCFManagerProvider;

  public DrmModule_ProvideDcfManagerProviderFactory(DrmModule module,
      Provider<DalrinexDCFManagerProvider> dalrinexDCFManagerProvider) {
    this.module = module;
    this.dalrinexDCFManagerProvider = dalrinexDCFManagerProvider;
  }

  @Override
  public DCFManagerProvider get() {
    return provideDcfManagerProvider(module, dalrinexDCFManagerProvider.get());
  }

  public static DrmModule_ProvideDcfManagerProviderFactory create(DrmModule module,
      Provider<DalrinexDCFManagerProvider> dalrinexDCFManagerProvider) {
    return new DrmModule_ProvideDcfManagerProviderFactory(module, dalrinexDCFManagerProvider);
  }

  public static DCFManagerProvider provideDcfManagerProvider(DrmModule instance,
      DalrinexDCFManagerProvider dalrinexDCFManagerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDcfManagerProvider(dalrinexDCFManagerProvider));
  }
}
