/*
 * Supplies a FirebaseAnalytics instance. get() takes a Context from the stored provider when it is
 * called and passes it, with the module, to the static provideFirebaseAnalytics. That helper
 * delegates to the module and rejects a null result. create() and the constructor only store the
 * module and the context provider.
 */
package com.naver.series.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private FirebaseModule module;

  private Provider<Context> contextProvider;

  public FirebaseModule_ProvideFirebaseAnalyticsFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FirebaseModule_ProvideFirebaseAnalyticsFactory create(FirebaseModule module,
      Provider<Context> contextProvider) {
    return new FirebaseModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  @Override
  public FirebaseAnalytics get() {
    // The Context is fetched on every call, so each get() sees whatever the context provider
    // yields at that moment, and this factory caches nothing.
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
