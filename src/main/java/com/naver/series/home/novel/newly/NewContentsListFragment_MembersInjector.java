/*
 * Fills the navigator and view model factory builder fields of a NewContentsListFragment from
 * providers. Each call to injectMembers fetches one value from each provider and passes it to the
 * matching static setter.
 */
package com.naver.series.home.novel.newly;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NewContentsListFragment_MembersInjector implements MembersInjector<NewContentsListFragment> {
  @Override
  public void injectMembers(NewContentsListFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    // Each call pulls values again, so injecting a second time replaces both fields.
    injectNewContentsViewModelFactoryBuilder(instance, newContentsViewModelFactoryBuilderProvider.get());
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<NewContentsViewModel.Factory.Builder> newContentsViewModelFactoryBuilderProvider;

  private NewContentsListFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<NewContentsViewModel.Factory.Builder> newContentsViewModelFactoryBuilderProvider) {
    this.navigatorProvider = navigatorProvider;
    this.newContentsViewModelFactoryBuilderProvider = newContentsViewModelFactoryBuilderProvider;
  }

  /**
   * Setters write the fragment fields directly with no null check, so those fields must be visible
   * from this package.
   */
  public static void injectNavigator(NewContentsListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNewContentsViewModelFactoryBuilder(NewContentsListFragment instance,
      NewContentsViewModel.Factory.Builder newContentsViewModelFactoryBuilder) {
    instance.newContentsViewModelFactoryBuilder = newContentsViewModelFactoryBuilder;
  }
}
