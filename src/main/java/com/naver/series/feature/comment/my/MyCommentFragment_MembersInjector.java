/*
 * Dagger members injector for MyCommentFragment. The static injectNavigator assigns the given
 * Navigator directly to the fragment's navigator field, so that field must be visible from this
 * package.
 */
package com.naver.series.feature.comment.my;

import com.naver.series.navigator.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyCommentFragment_MembersInjector implements MembersInjector<MyCommentFragment> {
  @Override
  public void injectMembers(MyCommentFragment instance) {
    // Injection goes through injectNavigator.
  }

  public static void injectNavigator(MyCommentFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
