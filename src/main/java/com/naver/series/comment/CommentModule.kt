/*
 * Wires the comment screens into Dagger with fragment-scoped injectors for CommentEditorFragment
 * and CommentFragment, and adds CommentViewModel and CommentRegisterViewModel to the ViewModel
 * map, each keyed by its class.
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
abstract class CommentModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeCommentEditorFragment(): CommentEditorFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeCommentFragment(): CommentFragment

    @ViewModelKey(CommentViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCommentViewModel(viewModel: CommentViewModel): ViewModel

    /**
     * Both bindings go into one multibound map, and Dagger rejects two bindings for the same key
     * class within one component.
     */
    @ViewModelKey(CommentRegisterViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCommentRegisterViewModel(viewModel: CommentRegisterViewModel): ViewModel
}
