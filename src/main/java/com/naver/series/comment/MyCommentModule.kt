/*
 * Registers MyCommentFragment with Dagger through a fragment-scoped injector and puts
 * MyCommentViewModel into the ViewModel map under its class key.
 */
package com.naver.series.comment

import androidx.lifecycle.ViewModel
import com.naver.series.di.FragmentScoped
import com.naver.series.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class MyCommentModule {

    @FragmentScoped
    @ContributesAndroidInjector()
    abstract fun contributeCommentFragment(): MyCommentFragment

    @ViewModelKey(MyCommentViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCommentViewModel(viewModel: MyCommentViewModel): ViewModel

}
