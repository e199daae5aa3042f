/*
 * Adapts AuthorOthersViewModel_Factory to the AuthorOthersViewModel.Factory interface. Callers
 * pass only the contents number, and the wrapped factory supplies the mapper.
 */
package com.naver.series.contentsintro.authorothers;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AuthorOthersViewModel_Factory_Impl implements AuthorOthersViewModel.Factory {
  private final AuthorOthersViewModel_Factory delegateFactory;

  AuthorOthersViewModel_Factory_Impl(AuthorOthersViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthorOthersViewModel create(int contentsNo) {
    return delegateFactory.get(contentsNo);
  }
}
