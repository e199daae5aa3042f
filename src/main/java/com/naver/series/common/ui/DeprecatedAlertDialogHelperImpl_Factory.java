/*
 * Dagger factory that builds a DeprecatedAlertDialogHelperImpl from a Context supplied by a
 * provider; get reads the provider on each call and passes the result to newInstance.
 */
package com.naver.series.common.ui;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata records an activity-context qualifier and activity scope, but this factory enforces
 * neither. Its constructor is private, so instances come only from create.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class DeprecatedAlertDialogHelperImpl_Factory implements Factory<DeprecatedAlertDialogHelperImpl> {
  private Provider contextProvider;

  private DeprecatedAlertDialogHelperImpl_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeprecatedAlertDialogHelperImpl_Factory create(Provider contextProvider) {
    return new DeprecatedAlertDialogHelperImpl_Factory(contextProvider);
  }

  public static DeprecatedAlertDialogHelperImpl newInstance(Context context) {
    return new DeprecatedAlertDialogHelperImpl(context);
  }

  @Override
  public DeprecatedAlertDialogHelperImpl get() {
    return newInstance((Context) contextProvider.get());
  }
}
