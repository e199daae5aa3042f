/*
 * Sets the clientLogger and navigator fields of a ViewerSettingsMemoListFragment. The two
 * providers are stored at construction. Each injectMembers call takes one value from each provider
 * and hands it to the matching static setter.
 */
package com.naver.series.feature.viewer.novel.fragment;

import com.naver.series.analytics.external.core.ClientLogger;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ViewerSettingsMemoListFragment_MembersInjector implements MembersInjector<ViewerSettingsMemoListFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<Navigator> navigatorProvider;

  public ViewerSettingsMemoListFragment_MembersInjector(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<Navigator> navigatorProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ViewerSettingsMemoListFragment> create(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<Navigator> navigatorProvider) {
    return new ViewerSettingsMemoListFragment_MembersInjector(clientLoggerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(ViewerSettingsMemoListFragment instance) {
    // Fields are set logger first, then navigator. If the navigator provider fails, the logger is
    // already assigned.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

    public static void injectClientLogger(ViewerSettingsMemoListFragment viewerSettingsMemoListFragment, ClientLogger clientLogger) {
        viewerSettingsMemoListFragment.clientLogger = clientLogger;
    }

    /**
     * Both setters write fields directly and are static, so each dependency can be set alone
     * without building the injector.
     */
    public static void injectNavigator(ViewerSettingsMemoListFragment viewerSettingsMemoListFragment, Navigator navigator) {
        viewerSettingsMemoListFragment.navigator = navigator;
    }
}
