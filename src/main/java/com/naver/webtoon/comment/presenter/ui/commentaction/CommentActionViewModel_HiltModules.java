package com.naver.webtoon.comment.presenter.ui.commentaction;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the Hilt modules for CommentActionViewModel. BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = CommentActionViewModel.class
)
public final class CommentActionViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
