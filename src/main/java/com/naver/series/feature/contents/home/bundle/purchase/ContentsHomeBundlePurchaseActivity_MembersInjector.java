/*
 * Static setters that assign the navigator, client logger and alert dialog helper fields of
 * ContentsHomeBundlePurchaseActivity. Because the setters write those fields directly, the fields
 * must not be private.
 */
package com.naver.series.feature.contents.home.bundle.purchase;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContentsHomeBundlePurchaseActivity_MembersInjector implements MembersInjector<ContentsHomeBundlePurchaseActivity> {
  @Override
  public void injectMembers(ContentsHomeBundlePurchaseActivity instance) {
    // Members are set through the static inject methods below.
  }

  // Stores the given value without any null check, so a null argument replaces the current
  // navigator with null.
  public static void injectNavigator(ContentsHomeBundlePurchaseActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClientLogger(ContentsHomeBundlePurchaseActivity instance,
      ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  // Like the other setters, this one is a single direct assignment, so calling it again simply
  // replaces the helper with the new value.
  public static void injectDeprecatedAlertDialogHelper(
      ContentsHomeBundlePurchaseActivity instance,
      DeprecatedAlertDialogHelper deprecatedAlertDialogHelper) {
    instance.deprecatedAlertDialogHelper = deprecatedAlertDialogHelper;
  }
}
