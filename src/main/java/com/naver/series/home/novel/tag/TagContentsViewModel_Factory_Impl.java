/*
 * Implements TagContentsViewModel.Factory by forwarding create(tagId) to the delegate's get. Each
 * call therefore builds a new ViewModel and makes a fresh repository lookup.
 */
package com.naver.series.home.novel.tag;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TagContentsViewModel_Factory_Impl implements TagContentsViewModel.Factory {
  private final TagContentsViewModel_Factory delegateFactory;

  TagContentsViewModel_Factory_Impl(TagContentsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TagContentsViewModel create(Integer tagId) {
    return delegateFactory.get(tagId);
  }
}
