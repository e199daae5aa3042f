/*
 * Fills the viewModelFactory field of an AuthorOthersFragment. injectMembers gets an
 * AuthorOthersViewModel.Factory from the provider held since construction and passes it to the
 * static injectViewModelFactory, which assigns the field.
 */
package com.naver.series.contentsdetail.authorothers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorOthersFragment_MembersInjector implements MembersInjector<AuthorOthersFragment> {
  private final Provider<AuthorOthersViewModel.Factory> viewModelFactoryProvider;

  public AuthorOthersFragment_MembersInjector(
      Provider<AuthorOthersViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AuthorOthersFragment> create(
      Provider<AuthorOthersViewModel.Factory> viewModelFactoryProvider) {
    return new AuthorOthersFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthorOthersFragment instance) {
    // Each call asks the provider again, and a repeat call replaces the field's earlier value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.naver.series.contentsdetail.authorothers.AuthorOthersFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthorOthersFragment instance,
      AuthorOthersViewModel.Factory viewModelFactory) {
    // This assigns the field directly, so it must stay non-private and in this package under the
    // name recorded in the signature string above.
    instance.viewModelFactory = viewModelFactory;
  }
}
