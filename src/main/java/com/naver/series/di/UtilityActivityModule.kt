/*
 * Provides the dialog helper inside the activity component, where the implementation can depend on
 * activity-scoped bindings.
 */
package com.naver.series.di

import com.naver.series.common.ui.DeprecatedAlertDialogHelperImpl
import com.naver.series.common.ui.dialog.DeprecatedAlertDialogHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class UtilityActivityModule {
    /**
     * Unscoped, so every injection asks Dagger for a DeprecatedAlertDialogHelperImpl again.
     */
    @Provides
    fun bindDeprecatedAlertDialogHelper(
        impl: DeprecatedAlertDialogHelperImpl,
    ): DeprecatedAlertDialogHelper = impl
}
