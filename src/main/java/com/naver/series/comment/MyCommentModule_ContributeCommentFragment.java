/*
 * Declares a module that holds a fragment-scoped subcomponent for MyCommentFragment;
 * dagger-android uses its Factory to build that subcomponent and inject the fragment when the
 * module is installed.
 */
package com.naver.series.comment;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = MyCommentModule_ContributeCommentFragment.MyCommentFragmentSubcomponent.class)
public abstract class MyCommentModule_ContributeCommentFragment {
  private MyCommentModule_ContributeCommentFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface MyCommentFragmentSubcomponent extends AndroidInjector<MyCommentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyCommentFragment> {
    }
  }
}
