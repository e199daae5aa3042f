/*
 * Supplies a GfpPropertyManager from the final GfpModule reference. Each get() goes to the static
 * helper, which calls the module without arguments.
 */
package com.naver.series.di;

import com.naver.series.advertisement.gfp.GfpPropertyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GfpModule_ProvideGfpPropertyManagerFactory implements Factory<GfpPropertyManager> {
  private final GfpModule module;

  public GfpModule_ProvideGfpPropertyManagerFactory(GfpModule module) {
    this.module = module;
  }

  @Override
  public GfpPropertyManager get() {
    return provideGfpPropertyManager(module);
  }

  public static GfpPropertyManager provideGfpPropertyManager(GfpModule instance) {
    // A null from the module raises NullPointerException here instead of reaching the class being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGfpPropertyManager());
  }
}
