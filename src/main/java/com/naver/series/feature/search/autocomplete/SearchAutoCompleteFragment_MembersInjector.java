/*
 * Injects the stackPriorityHandlerManager field of SearchAutoCompleteFragment: injectMembers asks
 * the provider for a value on every call and hands it to the static setter.
 */
package com.naver.series.feature.search.autocomplete;

import com.naver.series.navigator.StackPriorityHandlerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchAutoCompleteFragment_MembersInjector implements MembersInjector<SearchAutoCompleteFragment> {
  private final Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public SearchAutoCompleteFragment_MembersInjector(
      Provider<StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  @Override
  public void injectMembers(SearchAutoCompleteFragment instance) {
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  public static void injectStackPriorityHandlerManager(
      SearchAutoCompleteFragment instance,
      StackPriorityHandlerManager stackPriorityHandlerManager) {
    // Assigns the field directly, so that field cannot be private in SearchAutoCompleteFragment; a
    // null argument is stored as is.
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
