/*
 * Tells Hilt which concrete class to supply for each comment repository interface of the domain
 * layer. Each @Binds method maps an implementation, which Hilt must know how to build, onto its
 * interface without any body code. All seven bindings are installed in the singleton component and
 * scoped @Singleton, so every injection point in the app shares one instance per repository. A new
 * repository needs a matching abstract method here before it can be injected by its interface.
 */
package com.naver.webtoon.comment.data.di

import com.naver.webtoon.comment.data.repository.CommentActionRepositoryImpl
import com.naver.webtoon.comment.data.repository.EpisodeCommentRepositoryImpl
import com.naver.webtoon.comment.data.repository.PageRepositoryImpl
import com.naver.webtoon.comment.data.repository.ReplyCommentRepositoryImpl
import com.naver.webtoon.comment.data.repository.StateRepositoryImpl
import com.naver.webtoon.comment.data.repository.UserRepositoryImpl
import com.naver.webtoon.comment.data.repository.WorksAllCommentRepositoryImpl
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.repository.EpisodeCommentRepository
import com.naver.webtoon.comment.domain.repository.PageRepository
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import com.naver.webtoon.comment.domain.repository.StateRepository
import com.naver.webtoon.comment.domain.repository.UserRepository
import com.naver.webtoon.comment.domain.repository.WorksAllCommentRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
interface RepositoryModule {
    /**
     * The parameter type is what Hilt constructs and the return type is what callers request, so
     * the implementation must be a subtype of the interface or Dagger fails at compile time.
     */
    @Binds
    @Singleton
    fun bindCommentActionRepository(
        commentActionRepositoryImpl: CommentActionRepositoryImpl
    ): CommentActionRepository

    @Binds
    @Singleton
    fun bindEpisodeCommentRepository(
        episodeCommentRepositoryImpl: EpisodeCommentRepositoryImpl
    ): EpisodeCommentRepository

    @Binds
    @Singleton
    fun bindPageRepository(
        pageRepositoryImpl: PageRepositoryImpl
    ): PageRepository

    @Binds
    @Singleton
    fun bindReplyCommentRepository(
        replyCommentRepositoryImpl: ReplyCommentRepositoryImpl
    ): ReplyCommentRepository

    @Binds
    @Singleton
    fun bindStateRepository(
        stateRepositoryImpl: StateRepositoryImpl
    ): StateRepository

    @Binds
    @Singleton
    fun bindUserRepository(
        userRepositoryImpl: UserRepositoryImpl
    ): UserRepository

    @Binds
    @Singleton
    fun bindWorksAllCommentRepository(
        worksAllCommentRepositoryImpl: WorksAllCommentRepositoryImpl
    ): WorksAllCommentRepository
}
