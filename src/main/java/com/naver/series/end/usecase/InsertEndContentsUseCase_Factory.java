/*
 * Dagger factory that builds InsertEndContentsUseCase from an EndContentsDao and the login
 * manager. Each get() call reads both providers and constructs a new use case, so nothing is
 * cached here. create wraps the providers once, and newInstance is the plain constructor call that
 * get() uses.
 */
package com.naver.series.end.usecase;

import com.naver.series.login.SeriesLoginManager;
import com.naver.series.core.database.end.EndContentsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsertEndContentsUseCase_Factory implements Factory<InsertEndContentsUseCase> {
  private final Provider<EndContentsDao> endContentsDaoProvider;

  private final Provider<SeriesLoginManager> loginManagerProvider;

  public InsertEndContentsUseCase_Factory(Provider<EndContentsDao> endContentsDaoProvider,
      Provider<SeriesLoginManager> loginManagerProvider) {
    this.endContentsDaoProvider = endContentsDaoProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public InsertEndContentsUseCase get() {
    // The providers are read in constructor order, the DAO first and then the login manager,
    // matching the use case's parameter list.
    return newInstance(endContentsDaoProvider.get(), loginManagerProvider.get());
  }

  public static InsertEndContentsUseCase_Factory create(
      Provider<EndContentsDao> endContentsDaoProvider,
      Provider<SeriesLoginManager> loginManagerProvider) {
    return new InsertEndContentsUseCase_Factory(endContentsDaoProvider, loginManagerProvider);
  }

  public static InsertEndContentsUseCase newInstance(EndContentsDao endContentsDao,
      SeriesLoginManager loginManager) {
    return new InsertEndContentsUseCase(endContentsDao, loginManager);
  }
}
