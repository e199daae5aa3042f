/*
 * Supplies InputMethodManager. get() resolves the Context from contextProvider and forwards it,
 * with the module, to the static inputMethodManager helper that calls the module.
 */
package com.naver.series.di;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_InputMethodManagerFactory implements Factory<InputMethodManager> {
  private SystemServiceModule module;

  private Provider<Context> contextProvider;

  @Override
  public InputMethodManager get() {
    return inputMethodManager(module, contextProvider.get());
  }

  public static InputMethodManager inputMethodManager(SystemServiceModule instance,
      Context context) {
    // No scope is recorded and nothing is cached, so each request asks the module again, and a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.inputMethodManager(context));
  }
}
