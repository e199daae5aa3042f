/*
 * Fills a CommentsFragment's four injected fields from Dagger providers. The instance method
 * injectMembers takes one value from each provider and passes it to a matching static setter.
 * Those setters can also be called directly with values already in hand. Each setter writes the
 * fragment's field directly, so those fields must be visible from this package.
 */
package com.naver.webtoon.comment.sdk.fragment;

import com.naver.webtoon.comment.data.DataStateProvider;
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter;
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter;
import com.naver.webtoon.comment.presenter.ui.commentaction.WriteCleanBotDialogController;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
    private final Provider<WriteCleanBotDialogController> writeCleanBotDialogControllerProvider;
    private final Provider<DataStateProvider> dataStateProvider;
    private final Provider<ClientEventEmitter> clientEventEmitterProvider;
    private final Provider<LibraryEventEmitter> libraryEventEmitterProvider;

    /**
     * Holds providers rather than instances, so each injectMembers call asks them for a value at
     * that moment; whether the value is new or shared depends on how the binding is scoped.
     */
    public CommentsFragment_MembersInjector(Provider<WriteCleanBotDialogController> writeCleanBotDialogControllerProvider, Provider<DataStateProvider> dataStateProvider, Provider<ClientEventEmitter> clientEventEmitterProvider, Provider<LibraryEventEmitter> libraryEventEmitterProvider) {
        this.writeCleanBotDialogControllerProvider = writeCleanBotDialogControllerProvider;
        this.dataStateProvider = dataStateProvider;
        this.clientEventEmitterProvider = clientEventEmitterProvider;
        this.libraryEventEmitterProvider = libraryEventEmitterProvider;
    }

    @Override
    public void injectMembers(CommentsFragment commentsFragment) {
        // Fields are written in this order; if a provider's get throws, the fields after it stay
        // unset.
        injectWriteCleanBotDialogController(commentsFragment, this.writeCleanBotDialogControllerProvider.get());
        injectDataStateProvider(commentsFragment, this.dataStateProvider.get());
        injectClientEventEmitter(commentsFragment, this.clientEventEmitterProvider.get());
        injectLibraryEventEmitter(commentsFragment, this.libraryEventEmitterProvider.get());
    }

    /**
     * Static so a caller that already holds the value can set the field without going through a
     * provider.
     */
    public static void injectWriteCleanBotDialogController(CommentsFragment commentsFragment, WriteCleanBotDialogController writeCleanBotDialogController) {
        commentsFragment.writeCleanBotDialogController = writeCleanBotDialogController;
    }

    public static void injectDataStateProvider(CommentsFragment commentsFragment, DataStateProvider dataStateProvider) {
        commentsFragment.dataStateProvider = dataStateProvider;
    }

    public static void injectClientEventEmitter(CommentsFragment commentsFragment, ClientEventEmitter clientEventEmitter) {
        commentsFragment.clientEventEmitter = clientEventEmitter;
    }

    public static void injectLibraryEventEmitter(CommentsFragment commentsFragment, LibraryEventEmitter libraryEventEmitter) {
        commentsFragment.libraryEventEmitter = libraryEventEmitter;
    }
}
