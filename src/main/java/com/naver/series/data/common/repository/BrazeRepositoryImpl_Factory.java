/*
 * Supplies BrazeRepositoryImpl to Dagger from a single Context provider, and each get() call
 * builds the repository through newInstance.
 */
package com.naver.series.data.common.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class BrazeRepositoryImpl_Factory implements Factory<BrazeRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public BrazeRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrazeRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BrazeRepositoryImpl newInstance(Context context) {
    return new BrazeRepositoryImpl(context);
  }
}
