/*
 * Supplies a DeprecatedAlertDialogHelper by passing an implementation from a provider into the
 * activity module's provide method, then rejecting a null result. get() resolves the dependency
 * and hands off to the static method, which callers can also use directly with objects they
 * already have.
 */
package com.naver.series.di;

import com.naver.series.common.ui.DeprecatedAlertDialogHelperImpl;
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and the class keeps no instance, so each get() calls the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UtilityActivityModule_ProvideDeprecatedAlertDialogHelperFactory implements Factory<DeprecatedAlertDialogHelper> {
  private final UtilityActivityModule module;

  private final Provider<DeprecatedAlertDialogHelperImpl> implProvider;

  public UtilityActivityModule_ProvideDeprecatedAlertDialogHelperFactory(UtilityActivityModule module,
      Provider<DeprecatedAlertDialogHelperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public DeprecatedAlertDialogHelper get() {
    // implProvider.get() runs on every call, so whether the implementation is reused depends on
    // that provider.
    return provideDeprecatedAlertDialogHelper(module, implProvider.get());
  }

  public static DeprecatedAlertDialogHelper provideDeprecatedAlertDialogHelper(
      UtilityActivityModule instance, DeprecatedAlertDialogHelperImpl impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeprecatedAlertDialogHelper(impl));
  }
}
