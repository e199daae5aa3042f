/*
 * Wires the reply screen into Dagger with fragment-scoped injectors for CommentEditorFragment and
 * ReplyFragment, and adds CommentReplyViewModel and CommentRegisterViewModel to the ViewModel map
 * under their class keys.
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
abstract class CommentReplyModule {

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeCommentEditorFragment(): CommentEditorFragment

    @FragmentScoped
    @ContributesAndroidInjector
    abstract fun contributeReplyFragment(): ReplyFragment

    @ViewModelKey(CommentReplyViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCommentReplyViewModel(viewModel: CommentReplyViewModel): ViewModel

    /**
     * The same key as in CommentModule, so these two modules can only be installed in different
     * components, or Dagger reports a duplicate map key.
     */
    @ViewModelKey(CommentRegisterViewModel::class)
    @Binds
    @IntoMap
    internal abstract fun bindCommentRegisterViewModel(viewModel: CommentRegisterViewModel): ViewModel
}
