/*
 * Creates LocalEndModelRepository objects for injection, each given an SLoginManager resolved from
 * the held provider.
 */
package com.naver.series.end.repository;

import com.naver.series.auth.SLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalEndModelRepository_Factory implements Factory<LocalEndModelRepository> {
  /**
   * The login manager is looked up again for every repository built.
   */
  private final Provider<SLoginManager> loginManagerProvider;

  public LocalEndModelRepository_Factory(Provider<SLoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LocalEndModelRepository get() {
    // Returns a new repository on each call rather than reusing one.
    return newInstance(loginManagerProvider.get());
  }

  public static LocalEndModelRepository_Factory create(
      Provider<SLoginManager> loginManagerProvider) {
    return new LocalEndModelRepository_Factory(loginManagerProvider);
  }

  /**
   * Wraps the constructor so a caller can pass a login manager without a provider.
   */
  public static LocalEndModelRepository newInstance(SLoginManager loginManager) {
    return new LocalEndModelRepository(loginManager);
  }
}
