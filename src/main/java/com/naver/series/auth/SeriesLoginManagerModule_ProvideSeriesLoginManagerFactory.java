/*
 * Wraps SeriesLoginManagerModule.provideLoginManager() as a Dagger Factory, so the graph gets a
 * SeriesLoginManager on each get() call.
 */
package com.naver.series.auth;

import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SeriesLoginManagerModule_ProvideSeriesLoginManagerFactory implements Factory<SeriesLoginManager> {
  private SeriesLoginManagerModule module;

  public SeriesLoginManagerModule_ProvideSeriesLoginManagerFactory(SeriesLoginManagerModule module) {
    this.module = module;
  }

  @Override
  public SeriesLoginManager get() {
    return provideSeriesLoginManager(module);
  }

  /**
   * If the module's provideLoginManager() returns null, this throws instead of passing null on, so
   * consumers never receive a null manager.
   */
  public static SeriesLoginManager provideSeriesLoginManager(SeriesLoginManagerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager());
  }
}
