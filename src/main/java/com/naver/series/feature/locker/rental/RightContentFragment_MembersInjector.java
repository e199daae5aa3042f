/*
 * Fills the four injected fields of RightContentFragment from providers handed over at
 * construction. injectMembers pulls one value from each provider in a fixed order and passes it to
 * a static setter that assigns the matching field directly. Those fields must therefore be visible
 * within this package. The static setters can also be called on their own to set a single field.
 */
package com.naver.series.feature.locker.rental;

import com.naver.series.common.ui.dialog.DownloadNetworkUtils;
import com.naver.series.feature.locker.ebook.EBookDownloadRunnerFactory;
import com.naver.series.feature.locker.ebook.EBookViewerStarter;
import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RightContentFragment_MembersInjector implements MembersInjector<RightContentFragment> {
  private Provider<EBookDownloadRunnerFactory> eBookDownloadRunnerFactoryProvider;

  private Provider<EBookViewerStarter> eBookViewerStarterProvider;

  private Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider;

  private Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  /**
   * Stores the providers without calling them; nothing is fetched until injectMembers runs.
   */
  public RightContentFragment_MembersInjector(
      Provider<EBookDownloadRunnerFactory> eBookDownloadRunnerFactoryProvider,
      Provider<EBookViewerStarter> eBookViewerStarterProvider,
      Provider<DownloadNetworkUtils> downloadNetworkUtilsProvider,
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.eBookDownloadRunnerFactoryProvider = eBookDownloadRunnerFactoryProvider;
    this.eBookViewerStarterProvider = eBookViewerStarterProvider;
    this.downloadNetworkUtilsProvider = downloadNetworkUtilsProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  @Override
  public void injectMembers(RightContentFragment instance) {
    // Each get happens at injection time, so whether a fragment receives a fresh or a shared value
    // depends on how that provider was bound.
    injectEBookDownloadRunnerFactory(instance, eBookDownloadRunnerFactoryProvider.get());
    injectEBookViewerStarter(instance, eBookViewerStarterProvider.get());
    injectDownloadNetworkUtils(instance, downloadNetworkUtilsProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check; the three setters below follow the same pattern.
   */
  public static void injectEBookDownloadRunnerFactory(RightContentFragment instance,
      EBookDownloadRunnerFactory eBookDownloadRunnerFactory) {
    instance.eBookDownloadRunnerFactory = eBookDownloadRunnerFactory;
  }

  public static void injectEBookViewerStarter(RightContentFragment instance,
      EBookViewerStarter eBookViewerStarter) {
    instance.eBookViewerStarter = eBookViewerStarter;
  }

  public static void injectDownloadNetworkUtils(RightContentFragment instance,
      DownloadNetworkUtils downloadNetworkUtils) {
    instance.downloadNetworkUtils = downloadNetworkUtils;
  }

  public static void injectStackPriorityHandlerManager(RightContentFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
