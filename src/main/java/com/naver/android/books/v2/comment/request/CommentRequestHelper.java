/*
 * Builds the text of each comment-server request and passes it to RequestHelper.requestComment,
 * along with the API type, the URL from ServerAPIConstants.getCommentApiUrl and the caller's
 * listener. Each method fills one parameter builder, calls build() and turns the result into text
 * with toString(). List, write and delete calls pass that text as the third argument, with true as
 * the last one. Count and vote calls instead append the text, which already starts with "?", to
 * the URL and pass an empty string and false.
 */
package com.naver.android.books.v2.comment.request;

import com.naver.android.books.v2.comment.Ticket;
import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;

public class CommentRequestHelper {
    private static final String TAG = "CommentRequestHelper";

    public static void requestTitleEndCommentList(NaverBooksServiceType serviceType, Ticket ticket, int pageNo, int pageSize, int contentsId, ICommentListener commentListener) {
        ListApiParameter.ListAPIParameterBuilder parameterBuilder = new ListApiParameter.ListAPIParameterBuilder();
        // Order matters here: lkey() encrypts the ticket and objectId the builder already holds,
        // so it must come after ticket() and objectId().
        parameterBuilder.ticket(ticket)
                .objectId(serviceType, contentsId)
                .lkey(ticket.getEncryptionPassword())
                .pageSize(pageSize)
                .pageNo(pageNo)
                .categoryId("default")
        ;

        // The form string has no leading "?" and goes as the third argument, separate from the
        // URL.
        RequestHelper.requestComment(ServerAPIConstants.APItype.list_comment, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.list_comment), parameterBuilder.build().toString(), commentListener, true);
    }

    /**
     * Lists one volume's comments. The volume goes out as view_category_ids, pageSize is sent
     * twice (as page_size and page_size_list), and no category_id is sent.
     */
    public static void requestVolumeCommentList(NaverBooksServiceType serviceType, Ticket ticket, int pageNo, int pageSize, int contentsId, int volume, ICommentListener commentListener) {
        ListCategoryApiParameter.ListCategoryAPIParameterBuilder parameterBuilder = new ListCategoryApiParameter.ListCategoryAPIParameterBuilder();
        parameterBuilder.ticket(ticket)
                .objectId(serviceType, contentsId)
                .lkey(ticket.getEncryptionPassword())
                .pageSize(pageSize)
                .pageNo(pageNo)
                .viewCategoryIds(volume)
                .pageSizelist(pageSize)
        ;

        RequestHelper.requestComment(ServerAPIConstants.APItype.list_category_comment, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.list_category_comment), parameterBuilder.build().toString(), commentListener, true);
    }

    /**
     * Writes on the whole title under category "default", the value the title list reads. The
     * builder URL-encodes contents, so callers pass plain text; viewCategoryId stays unset and
     * WriteApiParameter omits it.
     */
    public static void requestTitleEndCommentWrite(Ticket ticket, int pageSize, int contentsId, String contents, NaverBooksServiceType serviceType, ICommentListener commentListener) {
        WriteApiParameter.WriteAPIParameterBuilder parameterBuilder = new WriteApiParameter.WriteAPIParameterBuilder();
        parameterBuilder.ticket(ticket)
                .objectId(serviceType, contentsId)
                .lkey(ticket.getEncryptionPassword())
                .ojectUrl(serviceType, ServerAPIConstants.getCommentLinkUrl(), contentsId)
                .contents(contents)
                .pageSize(pageSize)
                .categoryId("default");
        RequestHelper.requestComment(ServerAPIConstants.APItype.set_comment, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.set_comment), parameterBuilder.build().toString(), commentListener, true);
    }

    /**
     * The volume, e.g. 3, becomes "3" for both category_id and view_category_id. Because
     * viewCategoryId is non-empty, view_category_id is added to the request.
     */
    public static void requestVolumeCommentWrite(Ticket ticket, int pageSize, int contentsId, int volume, String contents, NaverBooksServiceType serviceType, ICommentListener commentListener) {
        WriteApiParameter.WriteAPIParameterBuilder parameterBuilder = new WriteApiParameter.WriteAPIParameterBuilder();
        parameterBuilder.ticket(ticket)
                .objectId(serviceType, contentsId)
                .lkey(ticket.getEncryptionPassword())
                .ojectUrl(serviceType, ServerAPIConstants.getCommentLinkUrl(), contentsId)
                .contents(contents)
                .pageSize(pageSize)
                .categoryId(Integer.toString(volume))
                .viewCategoryId(Integer.toString(volume));
        RequestHelper.requestComment(ServerAPIConstants.APItype.set_comment, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.set_comment), parameterBuilder.build().toString(), commentListener, true);
    }

    /**
     * No lkey is built. For a comic with id 123, the URL gets "?ticket=...&object_ids=123_0"
     * appended.
     */
    public static void requestTitleEndCommentCount(NaverBooksServiceType serviceType, Ticket ticket, int contentsId, ICommentListener commentListener) {
        CountByObjectIdApiParameter.CountByObjectIdApiParameterBuilder parameterBuilder = new CountByObjectIdApiParameter.CountByObjectIdApiParameterBuilder();
        parameterBuilder.ticket(ticket)
                .objectIds(serviceType, contentsId);
        RequestHelper.requestComment(ServerAPIConstants.APItype.count_by_object_ids, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.count_by_object_ids) + parameterBuilder.build().toString(), "", commentListener, false);
    }

    /**
     * Sends the raw volume int as category_ids, next to the title's object_id.
     */
    public static void requestVolumeCommentCount(NaverBooksServiceType serviceType, Ticket ticket, int contentsId, int volume, ICommentListener commentListener) {
        CountByCategoryIdApiParameter.CountByCategoryIdApiParameterBuilder parameterBuilder = new CountByCategoryIdApiParameter.CountByCategoryIdApiParameterBuilder();
        parameterBuilder.ticket(ticket)
                .objectId(serviceType, contentsId)
                .categoryIds(volume);
        RequestHelper.requestComment(ServerAPIConstants.APItype.count_by_category_ids, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.count_by_category_ids) + parameterBuilder.build().toString(), "", commentListener, false);
    }

    /**
     * Uses the body form with an lkey, like the list calls, and adds comment_no.
     */
    public static void requestCommentDelete(NaverBooksServiceType serviceType,Ticket ticket, int pageNo, int pageSize, int contentsId, int commentNo, ICommentListener commentListener) {
        DeleteApiParameter.DeleteApiParameterBuilder parameterBuilder = new DeleteApiParameter.DeleteApiParameterBuilder();
        parameterBuilder.ticket(ticket)
                .objectId(serviceType, contentsId)
                .lkey(ticket.getEncryptionPassword())
                .pageSize(pageSize)
                .pageNo(pageNo)
                .commentNo(commentNo);
        RequestHelper.requestComment(ServerAPIConstants.APItype.delete_comment, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.delete_comment), parameterBuilder.build().toString(), commentListener, true);
    }

    /**
     * isRecommendUp true sends recommend_up_yn=Y and false sends N. Like the count calls, the
     * parameters go on the URL and no lkey is built.
     */
    public static void requestCommentVote(NaverBooksServiceType serviceType, Ticket ticket, int contentsId, int commentNo, boolean isRecommendUp, ICommentListener commentListener) {
        VoteApiParameter.VoteAPIParameterBuilder parameterBuilder = new VoteApiParameter.VoteAPIParameterBuilder();
        parameterBuilder.ticket(ticket)
                .objectId(serviceType, contentsId)
                .commentNo(commentNo)
                .recommendUpYn(isRecommendUp ? "Y" : "N");
        RequestHelper.requestComment(ServerAPIConstants.APItype.vote_comment, ServerAPIConstants.getCommentApiUrl(ticket, ServerAPIConstants.APItype.vote_comment) + parameterBuilder.build().toString(), "", commentListener, false);
    }
}
