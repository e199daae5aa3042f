/*
 * Sets the four injected fields of ViewerStarterFragment, with one static method per field, each
 * doing a plain assignment into the given instance.
 */
package com.naver.series.common.ui.viewer.starter;

import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper;
import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerStarterFragment_MembersInjector implements MembersInjector<ViewerStarterFragment> {
  @Override
  public void injectMembers(ViewerStarterFragment instance) {
    // Fields are set through the static inject methods.
  }

  // Writes the package-visible field directly, so no setter runs and no null check is made; the
  // fields must stay non-private for these assignments to compile.
  public static void injectDeprecatedAlertDialogHelper(ViewerStarterFragment instance,
      DeprecatedAlertDialogHelper deprecatedAlertDialogHelper) {
    instance.deprecatedAlertDialogHelper = deprecatedAlertDialogHelper;
  }

  public static void injectDownloadNetworkUtils(ViewerStarterFragment instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }

  public static void injectNavigator(ViewerStarterFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // Accepts the NetworkStateChecker interface type but stores it in the field named
  // networkStateCheckerImpl, so whatever implementation is bound to that interface ends up here.
  public static void injectNetworkStateCheckerImpl(ViewerStarterFragment instance,
      NetworkStateChecker networkStateCheckerImpl) {
    instance.networkStateCheckerImpl = networkStateCheckerImpl;
  }
}
