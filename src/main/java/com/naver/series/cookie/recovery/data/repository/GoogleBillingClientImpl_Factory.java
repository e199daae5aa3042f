/*
 * Supplies GoogleBillingClientImpl, built from a Context that carries the ApplicationContext
 * qualifier. get reads the Context from the provider and constructs a new client on each call.
 */
package com.naver.series.cookie.recovery.data.repository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here. get keeps no instance, so having a single client
 * depends on the graph caching this factory's result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GoogleBillingClientImpl_Factory implements Factory<GoogleBillingClientImpl> {
  private final Provider<Context> contextProvider;

  public GoogleBillingClientImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleBillingClientImpl get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleBillingClientImpl_Factory create(Provider<Context> contextProvider) {
    return new GoogleBillingClientImpl_Factory(contextProvider);
  }

  public static GoogleBillingClientImpl newInstance(Context context) {
    return new GoogleBillingClientImpl(context);
  }
}
