/*
 * Builds CookieChargeEventMapper objects for dependency injection: get() reads a Context from
 * contextProvider on every call and passes it to newInstance, which calls the mapper's constructor
 * directly.
 */
package com.naver.series.feature.cookie.charge.billing;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata marks the injected Context as the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CookieChargeEventMapper_Factory implements Factory<CookieChargeEventMapper> {
  private Provider<Context> contextProvider;

  @Override
  public CookieChargeEventMapper get() {
    return newInstance(contextProvider.get());
  }

  public static CookieChargeEventMapper newInstance(Context context) {
    return new CookieChargeEventMapper(context);
  }
}
