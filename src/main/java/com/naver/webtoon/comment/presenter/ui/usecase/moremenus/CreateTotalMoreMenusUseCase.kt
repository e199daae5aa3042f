/*
 * Assembles the full more-menu list for one comment from delete, report, block, block-by-creator
 * and pick entries. Each entry comes from a per-action helper built at construction from the same
 * scope, repository, emitter, entity and comment. createMoreMenus then checks who wrote the
 * comment, whether the viewer owns the page and the comment's state to pick which helpers
 * contribute. Items appear in the order the checks run.
 */
package com.naver.webtoon.comment.presenter.ui.usecase.moremenus

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.entity.PageEntity
import com.naver.webtoon.comment.domain.entity.UserEntity
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.usecase.GetUmonReportInfoUseCase
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenusItemUiModel
import kotlinx.coroutines.CoroutineScope

class CreateTotalMoreMenusUseCase(
    private val scope: CoroutineScope,
    private val serviceTicketId: String,
    private val pageId: String?,
    private val pageGroupId: String?,
    private val categoryId: String?,
    private val commentActionRepository: CommentActionRepository,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val getUmonReportInfoUseCase: GetUmonReportInfoUseCase,
    private val user: UserEntity,
    private val commentEntity: CommentEntity,
    private val comment: Comment,
    private val pageEntity: PageEntity?,
    private val enabledBlockedByCreatorMoreMenu: Boolean,
    private val enabledPickMoreMenu: Boolean
) {
    /**
     * All five helpers are created eagerly with this instance, even those a given comment's menu
     * never uses.
     */
    private val blockByCreatorMenus = CreateBlockByCreatorMoreMenusUseCase(
        scope = scope,
        serviceTicketId = serviceTicketId,
        commentActionRepository = commentActionRepository,
        libraryEventEmitter = libraryEventEmitter,
        commentEntity = commentEntity,
        comment = comment
    )

    private val blockMenus = CreateBlockMoreMenusUseCase(
        scope = scope,
        serviceTicketId = serviceTicketId,
        libraryEventEmitter = libraryEventEmitter,
        commentActionRepository = commentActionRepository,
        commentEntity = commentEntity,
        comment = comment
    )

    private val deleteMenus = CreateDeleteMoreMenusUseCase(
        coroutineScope = scope,
        serviceTicketId = serviceTicketId,
        pageId = pageId,
        pageGroupId = pageGroupId,
        categoryId = categoryId,
        commentActionRepository = commentActionRepository,
        libraryEventEmitter = libraryEventEmitter,
        commentEntity = commentEntity,
        comment = comment
    )

    private val pickMenus = CreatePickMoreMenusUseCase(
        scope = scope,
        serviceTicketId = serviceTicketId,
        commentActionRepository = commentActionRepository,
        libraryEventEmitter = libraryEventEmitter,
        commentEntity = commentEntity,
        comment = comment
    )

    private val reportMenus = CreateReportMoreMenusUseCase(
        scope = scope,
        serviceTicketId = serviceTicketId,
        getUmonReportInfoUseCase = getUmonReportInfoUseCase,
        libraryEventEmitter = libraryEventEmitter,
        commentEntity = commentEntity,
        comment = comment
    )

    fun createMoreMenus(): List<MoreMenusItemUiModel> {
        // Ownership is a cuid match between the writer and the current user.
        val isMyComment = commentEntity.writer.cuid == user.cuid
        // A null pageEntity or userState makes this false, which hides both creator-only menus.
        val isUserPage = pageEntity?.userState?.isPageOwner == true
        // A non-null parentId marks a reply, and replies can never get the pick entry.
        val isSubComment = commentEntity.parentId != null
        val isPickedComment = commentEntity.state.pinType == CommentPinType.PICK
        val isBlocked = commentEntity.state.isBlockedByCreator
        val isCuratorComment = commentEntity.writer.isCreator

        return mutableListOf<MoreMenusItemUiModel>().apply {
            // Own comments get only delete here, and anyone else's get report then block, so one
            // menu never holds both delete and report.
            if (isMyComment) {
                add(deleteMenus.createDeleteMenuItem())
            } else {
                add(reportMenus.createReportMenuItem())
                add(blockMenus())
            }

            if (enabledBlockedByCreatorMoreMenu) {
                // Block-by-creator needs the flag, page ownership and a comment by someone else
                // who is not a creator.
                if (isUserPage && !isMyComment && !isCuratorComment) {
                    add(blockByCreatorMenus())
                }
            }

            // Example: with both flags on, a page owner viewing another non-creator user's
            // unpicked top-level comment gets report, block, block-by-creator, pick in that order.
            // The same comment already picked loses only pick.
            if (enabledPickMoreMenu && !isSubComment && isUserPage && !isPickedComment && !isCuratorComment) {
                add(pickMenus())
            }
        }
    }
}
