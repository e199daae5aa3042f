/*
 * Supplies an SLoginManager straight from AuthModule.provideLoginManager, with no other
 * dependencies, and throws if the module returns null. A factory is made either with the
 * constructor or with create, which does the same thing.
 */
package com.naver.series.di;

import com.naver.series.auth.SLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthModule_ProvideLoginManagerFactory implements Factory<SLoginManager> {
  private AuthModule module;

  public AuthModule_ProvideLoginManagerFactory(AuthModule module) {
    this.module = module;
  }

  public static AuthModule_ProvideLoginManagerFactory create(AuthModule module) {
    return new AuthModule_ProvideLoginManagerFactory(module);
  }

  // Keeps no instance, so every call asks the module for a login manager again.
  @Override
  public SLoginManager get() {
    return provideLoginManager(module);
  }

  public static SLoginManager provideLoginManager(AuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager());
  }
}
