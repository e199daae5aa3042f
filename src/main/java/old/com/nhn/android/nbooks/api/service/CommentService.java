/*
 * Declares the comment API endpoints as Retrofit calls, each placed under a gateway service id
 * that callers fill into the path. Create, list, category list and delete send a JSON request body
 * by POST. Vote and both count lookups send query parameters by GET. Create, list and delete all
 * decode to CommentListResponse, so a create or delete reply is read as a comment page, and the
 * two count endpoints share CommentCountResponse.
 */
package old.com.nhn.android.nbooks.api.service;

import java.util.Map;

import okhttp3.RequestBody;

import old.com.nhn.android.nbooks.api.model.response.comment.CommentCategoryListResponse;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentCountResponse;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentListResponse;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentVoteResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation, as CommentApiServiceRepo does. Calls are lazy, and nothing
 * is sent until a returned Call is executed or enqueued. Request bodies are built by callers, so
 * their JSON shape and media type are set outside this interface.
 */
public interface CommentService {
    /**
     * 댓글 등록(POST)
     */
    @POST("{apiGwServiceId}/v0_naver_create_json")
    Call<CommentListResponse> setComment(@Path("apiGwServiceId") String gatewayId,
                                              @Body RequestBody requestBodyJson);

    /**
     * 댓글 추천 (GET)
     */
    @GET("{apiGwServiceId}/v0_naver_vote_json")
    Call<CommentVoteResponse> voteComment(@Path("apiGwServiceId") String gatewayId,
                                          @QueryMap Map<String, Object> queries);

    /**
     * 댓글 목록 조회
     */
    @POST("{apiGwServiceId}/v0_naver_list_json")
    Call<CommentListResponse> listComment(@Path("apiGwServiceId") String gatewayId,
                                          @Body RequestBody requestBodyJson);

    /**
     * n개의 콘텐츠에 대한 댓글 개수를 카테고리별로 수집
     */
    @GET("{apiGwServiceId}/v0_naver_count_by_category_ids_json")
    Call<CommentCountResponse> countByCategoryIds(@Path("apiGwServiceId") String gatewayId,
                                            @QueryMap Map<String, Object> queries);

    /**
     * 카테고리별 댓글 목록 조회
     */
    @POST("{apiGwServiceId}/v0_naver_list_category_json")
    Call<CommentCategoryListResponse> listCategoryComment(@Path("apiGwServiceId") String gatewayId,
                                                          @Body RequestBody requestBodyJson);

    /**
     * n개의 콘텐츠에 대한 댓글 개수를 반환합니다.
     */
    @GET("{apiGwServiceId}/v0_naver_count_by_object_ids_json")
    Call<CommentCountResponse> countByObjectIds(@Path("apiGwServiceId") String gatewayId,
                                                @QueryMap Map<String, Object> queries);

    /**
     * 댓글을 삭제
     */
    @POST("{apiGwServiceId}/v0_naver_delete_json")
    Call<CommentListResponse> deleteComment(@Path("apiGwServiceId") String gatewayId,
                                                 @Body RequestBody requestBodyJson);
}
