/*
 * Dagger members injector that sets LockerFragment's fragmentCreator and
 * stackPriorityHandlerManager fields. injectMembers takes one instance from each provider at call
 * time and passes it to the static setters. The setters can also be called on their own to set a
 * single field directly.
 */
package com.naver.series.locker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LockerFragment_MembersInjector implements MembersInjector<LockerFragment> {
  /**
   * The providers are queried on every injectMembers call, not at construction, so their scoping
   * decides whether instances are shared.
   */
  private final Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider;

  private final Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider;

  public LockerFragment_MembersInjector(Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    this.fragmentCreatorProvider = fragmentCreatorProvider;
    this.stackPriorityHandlerManagerProvider = stackPriorityHandlerManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it simply wraps both providers.
   */
  public static MembersInjector<LockerFragment> create(Provider<com.naver.series.navigator.FragmentCreator> fragmentCreatorProvider,
      Provider<com.naver.series.navigator.StackPriorityHandlerManager> stackPriorityHandlerManagerProvider) {
    return new LockerFragment_MembersInjector(fragmentCreatorProvider, stackPriorityHandlerManagerProvider);
  }

  @Override
  public void injectMembers(LockerFragment instance) {
    // The fields are set in order, so a provider that throws leaves the later field unset.
    injectFragmentCreator(instance, fragmentCreatorProvider.get());
    injectStackPriorityHandlerManager(instance, stackPriorityHandlerManagerProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.locker.LockerFragment.fragmentCreator")
  public static void injectFragmentCreator(LockerFragment instance, com.naver.series.navigator.FragmentCreator fragmentCreator) {
    // Writes the field directly, so the field must be non-private and visible within this package.
    instance.fragmentCreator = fragmentCreator;
  }

  @InjectedFieldSignature("com.naver.series.locker.LockerFragment.stackPriorityHandlerManager")
  public static void injectStackPriorityHandlerManager(LockerFragment instance, com.naver.series.navigator.StackPriorityHandlerManager stackPriorityHandlerManager) {
    instance.stackPriorityHandlerManager = stackPriorityHandlerManager;
  }
}
