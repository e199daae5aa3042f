/*
 * Fills an EndViewFragment's item click handler and navigator fields from two providers. Each call
 * to injectMembers takes one value from each provider, click handler first, and hands each value
 * to a static setter that writes the field directly. Those setters can also be called on their own
 * to set a single field.
 */
package com.naver.series.viewer.ui.common.endview;

import com.naver.series.home.common.ItemClickHandler;
import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EndViewFragment_MembersInjector implements MembersInjector<EndViewFragment> {
  private final Provider<ItemClickHandler> itemClickHandlerProvider;

  private final Provider<Navigator> navigatorProvider;

  public EndViewFragment_MembersInjector(Provider<ItemClickHandler> itemClickHandlerProvider,
      Provider<Navigator> navigatorProvider) {
    this.itemClickHandlerProvider = itemClickHandlerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<EndViewFragment> create(
      Provider<ItemClickHandler> itemClickHandlerProvider, Provider<Navigator> navigatorProvider) {
    return new EndViewFragment_MembersInjector(itemClickHandlerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(EndViewFragment instance) {
    // Each injection makes a new get() call, so the provider's binding decides whether fragments
    // share an instance.
    injectItemClickHandler(instance, itemClickHandlerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.viewer.ui.common.endview.EndViewFragment.itemClickHandler")
  public static void injectItemClickHandler(EndViewFragment instance,
      ItemClickHandler itemClickHandler) {
    // There is no null check here: whatever the provider returned is stored, and the field must be
    // reachable from this package.
    instance.itemClickHandler = itemClickHandler;
  }

  @InjectedFieldSignature("com.naver.series.viewer.ui.common.endview.EndViewFragment.navigator")
  public static void injectNavigator(EndViewFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
