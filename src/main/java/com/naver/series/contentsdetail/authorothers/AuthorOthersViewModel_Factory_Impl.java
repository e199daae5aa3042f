/*
 * Implements AuthorOthersViewModel.Factory by forwarding create(contentNo) to an
 * AuthorOthersViewModel_Factory. The static create exposes one such instance as a Provider for
 * injection.
 */
package com.naver.series.contentsdetail.authorothers;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorOthersViewModel_Factory_Impl implements AuthorOthersViewModel.Factory {
  private final AuthorOthersViewModel_Factory delegateFactory;

  AuthorOthersViewModel_Factory_Impl(AuthorOthersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthorOthersViewModel create(int contentNo) {
    return delegateFactory.get(contentNo);
  }

  public static Provider<AuthorOthersViewModel.Factory> create(
      AuthorOthersViewModel_Factory delegateFactory) {
    // Every get on the returned provider yields this one wrapper object.
    return InstanceFactory.create(new AuthorOthersViewModel_Factory_Impl(delegateFactory));
  }
}
