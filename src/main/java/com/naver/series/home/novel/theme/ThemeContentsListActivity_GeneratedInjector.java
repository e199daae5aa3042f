/*
 * Entry point installed in the activity component. Hilt injects a ThemeContentsListActivity's
 * fields through it, and the component supplies the single method.
 */
package com.naver.series.home.novel.theme;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThemeContentsListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ThemeContentsListActivity_GeneratedInjector {
  void injectThemeContentsListActivity(ThemeContentsListActivity themeContentsListActivity);
}
