/*
 * Supplies the AccessibilityManager system service. get() resolves a Context from contextProvider
 * and passes it, with the module, to the static accessibilityManager helper, which delegates to
 * the module.
 */
package com.naver.series.di;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class SystemServiceModule_AccessibilityManagerFactory implements Factory<AccessibilityManager> {
  private SystemServiceModule module;

  private Provider<Context> contextProvider;

  @Override
  public AccessibilityManager get() {
    return accessibilityManager(module, contextProvider.get());
  }

  public static AccessibilityManager accessibilityManager(SystemServiceModule instance,
      Context context) {
    // If the module yields null, checkNotNullFromProvides throws NullPointerException, so injected
    // classes never see a null manager.
    return Preconditions.checkNotNullFromProvides(instance.accessibilityManager(context));
  }
}
