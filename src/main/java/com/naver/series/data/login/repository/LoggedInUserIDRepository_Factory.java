/*
 * Builds LoggedInUserIDRepository from a single SeriesLoginManager provider; get resolves the
 * manager and newInstance runs the constructor.
 */
package com.naver.series.data.login.repository;

import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This class does not enforce the Singleton scope recorded here. get constructs a new repository
 * every time, so keeping a single instance is left to whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoggedInUserIDRepository_Factory implements Factory<LoggedInUserIDRepository> {
  private final Provider<SeriesLoginManager> seriesLoginManagerProvider;

  public LoggedInUserIDRepository_Factory(Provider<SeriesLoginManager> seriesLoginManagerProvider) {
    this.seriesLoginManagerProvider = seriesLoginManagerProvider;
  }

  @Override
  public LoggedInUserIDRepository get() {
    return newInstance(seriesLoginManagerProvider.get());
  }

  public static LoggedInUserIDRepository_Factory create(
      Provider<SeriesLoginManager> seriesLoginManagerProvider) {
    return new LoggedInUserIDRepository_Factory(seriesLoginManagerProvider);
  }

  public static LoggedInUserIDRepository newInstance(SeriesLoginManager seriesLoginManager) {
    return new LoggedInUserIDRepository(seriesLoginManager);
  }
}
