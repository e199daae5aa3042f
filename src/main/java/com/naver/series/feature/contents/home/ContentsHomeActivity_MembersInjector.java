/*
 * Fills the nine dependency fields of a ContentsHomeActivity from Dagger providers. The
 * constructor stores one provider per dependency. injectMembers calls get() on each provider in a
 * fixed order and hands each result to a public static setter, which assigns the matching field on
 * the activity. Because the setters write the fields directly, those fields cannot be private on
 * ContentsHomeActivity. Any one setter can also be called on its own to set a single field without
 * a provider. Nothing here checks for null, so whatever a provider returns is stored as is.
 */
package com.naver.series.feature.contents.home;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper;
import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.notification.NotificationManagerHelper;
import com.naver.series.domain.common.NetworkStateChecker;
import com.naver.series.navigator.FragmentCreator;
import com.naver.series.navigator.Navigator;
import com.naver.series.sns.SNSDialogBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ContentsHomeActivity_MembersInjector implements MembersInjector<ContentsHomeActivity> {
  private final Provider<SNSDialogBuilder> snsDialogBuilderProvider;

  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider;

  private final Provider<NetworkStateChecker> networkStateCheckerProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  private final Provider<NotificationManagerHelper> notificationManagerHelperProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DeprecatedAlertDialogHelper> deprecatedAlertDialogHelperProvider;

  private final Provider<FragmentCreator> fragmentCreatorProvider;

  /**
   * Parameter order matches the order injectMembers uses. The constructor only stores the
   * providers and resolves none of them, so no dependency is created until injection.
   */
  public ContentsHomeActivity_MembersInjector(Provider<SNSDialogBuilder> snsDialogBuilderProvider,
      Provider<ClientLogger> clientLoggerProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<NetworkStateChecker> networkStateCheckerProvider,
      Provider<ServiceClock> serviceClockProvider,
      Provider<NotificationManagerHelper> notificationManagerHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DeprecatedAlertDialogHelper> deprecatedAlertDialogHelperProvider,
      Provider<FragmentCreator> fragmentCreatorProvider) {
    this.snsDialogBuilderProvider = snsDialogBuilderProvider;
    this.clientLoggerProvider = clientLoggerProvider;
    this.downloadNetworkUtilsProvider = downloadNetworkUtilsProvider;
    this.networkStateCheckerProvider = networkStateCheckerProvider;
    this.serviceClockProvider = serviceClockProvider;
    this.notificationManagerHelperProvider = notificationManagerHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.deprecatedAlertDialogHelperProvider = deprecatedAlertDialogHelperProvider;
    this.fragmentCreatorProvider = fragmentCreatorProvider;
  }

  @Override
  public void injectMembers(ContentsHomeActivity instance) {
    injectSnsDialogBuilder(instance, snsDialogBuilderProvider.get());
    injectClientLogger(instance, clientLoggerProvider.get());
    injectDownloadNetworkUtils(instance, downloadNetworkUtilsProvider.get());
    injectNetworkStateCheckerImpl(instance, networkStateCheckerProvider.get());
    injectServiceClock(instance, serviceClockProvider.get());
    injectNotificationManagerHelper(instance, notificationManagerHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDeprecatedAlertDialogHelper(instance, deprecatedAlertDialogHelperProvider.get());
    injectFragmentCreator(instance, fragmentCreatorProvider.get());
  }

  /**
   * Each static setter performs a single unchecked assignment, so a second call replaces the
   * earlier value.
   */
  public static void injectSnsDialogBuilder(ContentsHomeActivity instance,
      SNSDialogBuilder snsDialogBuilder) {
    instance.snsDialogBuilder = snsDialogBuilder;
  }

  public static void injectClientLogger(ContentsHomeActivity instance, ClientLogger clientLogger) {
    instance.clientLogger = clientLogger;
  }

  public static void injectDownloadNetworkUtils(ContentsHomeActivity instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }

  /**
   * The setter is named after the field networkStateCheckerImpl, while its parameter and provider
   * are typed as NetworkStateChecker, so any NetworkStateChecker is accepted.
   */
  public static void injectNetworkStateCheckerImpl(ContentsHomeActivity instance,
      NetworkStateChecker networkStateChecker) {
    instance.networkStateCheckerImpl = networkStateChecker;
  }

  public static void injectServiceClock(ContentsHomeActivity instance, ServiceClock serviceClock) {
    instance.serviceClock = serviceClock;
  }

  public static void injectNotificationManagerHelper(ContentsHomeActivity instance,
      NotificationManagerHelper notificationManagerHelper) {
    instance.notificationManagerHelper = notificationManagerHelper;
  }

  public static void injectNavigator(ContentsHomeActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDeprecatedAlertDialogHelper(ContentsHomeActivity instance,
      DeprecatedAlertDialogHelper deprecatedAlertDialogHelper) {
    instance.deprecatedAlertDialogHelper = deprecatedAlertDialogHelper;
  }

  public static void injectFragmentCreator(ContentsHomeActivity instance,
      FragmentCreator fragmentCreator) {
    instance.fragmentCreator = fragmentCreator;
  }
}
