/*
 * Hosts the paged comment list. It wires a header, a footer and the list view around one shared
 * CommentListPaginationInfo, fetches a page of comments from the comment API and puts the result
 * into the adapter. The header, footer and list all receive this view as a CommentListUpdatable,
 * so the footer's buttons call requestCommentList. That method's asynchronous callback runs
 * requestCommentListPostProcess, which refills the adapter, updates the counts and the footer, and
 * scrolls the list. initialize must be called before anything else, since the other methods use
 * the views and pagination object it creates.
 */
package old.com.nhn.android.nbooks.comment.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Toast;

import com.naver.series.R;
import com.naver.series.SeriesApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import old.com.nhn.android.nbooks.NaverBooksBaseView;
import old.com.nhn.android.nbooks.api.CommentApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ErrorNotiType;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentCategoryListResponse;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentItem;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentListResponse;
import old.com.nhn.android.nbooks.api.model.response.comment.ICommentListResponse;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.comment.Ticket;
import old.com.nhn.android.nbooks.comment.request.CommentListPaginationInfo;
import old.com.nhn.android.nbooks.comment.request.ListApiParameter;
import old.com.nhn.android.nbooks.comment.request.ListCategoryApiParameter;
import old.com.nhn.android.nbooks.comment.view.adapter.CommentListAdapter;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentListContainerView extends NaverBooksBaseView implements AbsListView.OnScrollListener, CommentListUpdatable {
    private NaverBooksServiceType mServiceType;
    private int mObjectId;
    /**
     * Set from initialize's contentViewerOIdx; it is sent as view_category_ids, but only on the
     * category request path.
     */
    private int mViewCategoryId;
    private CommentListHeaderView mHeaderView;
    private CommentListFooterView mFooterView;
    private CommentListView mListView;
    private CommentListAdapter mAdapter;
    /**
     * Shared with the header, footer and list view. The footer moves its page number before each
     * page request, and requestCommentList reads that number.
     */
    private CommentListPaginationInfo mPaginationInfo;
    /**
     * Decides both which API is called and whether best comments are filtered out of the page.
     */
    private RunBy mRunBy;

    public CommentListContainerView(Context context) {
        super(context);
    }

    public CommentListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * categoryMap goes only to the adapter; serviceType and runBy are kept so requestCommentList
     * can choose its request path later.
     */
    public void initialize(NaverBooksServiceType serviceType, int objectId, int contentViewerOIdx,
                           HashMap<Integer, String> categoryMap, RunBy runBy) {

        mRunBy = runBy;

        mServiceType = serviceType;
        mObjectId = objectId;
        mViewCategoryId = contentViewerOIdx;
        // A new pagination object is created on each initialize and handed to all three child
        // views, so they all see the same page number and total.
        mPaginationInfo = new CommentListPaginationInfo();

        mHeaderView = new CommentListHeaderView(getActivity());
        mHeaderView.initialize(serviceType, objectId, contentViewerOIdx, runBy, this,
                mPaginationInfo);

        mFooterView = new CommentListFooterView(getActivity());
        mFooterView.initialize(mPaginationInfo, this);

        mListView = (CommentListView) this.findViewById(R.id.comment_list);
        mListView.initialize(serviceType, objectId, mPaginationInfo, this);

        mAdapter = new CommentListAdapter(getActivity(), mListView, categoryMap);
        // Header and footer are added before setAdapter, which is the order that older ListView
        // versions require.
        mListView.addHeaderView(mHeaderView);
        mListView.addFooterView(mFooterView);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mListView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hide soft keypad when list view is touched
                mHeaderView.hideSoftKeypad();
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles item clicks.
                return false;
            }
        });
    }


    @Override
    public void requestCommentList(final UpdateType updateType) {
        // Only comic or novel content opened from the viewer activity uses the category API; every
        // other combination takes the plain list request with category default.
        if((mServiceType == NaverBooksServiceType.COMIC || mServiceType ==  NaverBooksServiceType.NOVEL) && mRunBy == RunBy.VIEWER_ACTIVITY) {
            ListCategoryApiParameter.ListCategoryAPIParameterBuilder builder = new ListCategoryApiParameter.ListCategoryAPIParameterBuilder();
            // One ticket supplies the request ticket, the lkey (its encryption password) and,
            // further down, the API gateway service id. The page size and page-size list are both
            // fixed at 25, the same per-page count the footer uses to compute ranges.
            builder.ticket(Ticket.getTicket(mServiceType)).objectId(mServiceType, mObjectId).lkey(Ticket.getTicket(mServiceType).getEncryptionPassword())
                    .pageSize(25).pageNo(mPaginationInfo.getPageNo()).viewCategoryIds(mViewCategoryId).pageSizelist(25);
            // The parameter object's toString is used as the raw form body, and no further
            // encoding happens here.
            RequestBody requestParams = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), builder.build().toString());

            CallUtils.enqueue(CommentApiServiceRepo.getInstance().getService()
                            .listCategoryComment(Ticket.getTicket(mServiceType).getApigwServiceId(), requestParams),
                    new Callback<CommentCategoryListResponse>() {
                        @Override
                        public void onResponse(Call<CommentCategoryListResponse> call, Response<CommentCategoryListResponse> response) {
                            ResponseErrorHandler<CommentCategoryListResponse> errorHandler = new ResponseErrorHandler<>(SeriesApplication.context, ErrorNotiType.TOAST_ONLY_MESSAGE);
                            // The body reaches post-processing only when handleResponse returns
                            // false; otherwise nothing more is done in this callback.
                            if(!errorHandler.handleResponse(call, response)){
                                CommentCategoryListResponse responseBody = response.body();
                                requestCommentListPostProcess(responseBody, updateType);
                            }

                        }

                        // On failure nothing is updated, so the list keeps showing the previous
                        // page's comments and counts.
                        @Override
                        public void onFailure(Call<CommentCategoryListResponse> call, Throwable t) {
                        }
                    });
        } else {
            // This path sends categoryId default and sends no view category.
            ListApiParameter.ListAPIParameterBuilder builder = new ListApiParameter.ListAPIParameterBuilder();
            builder.ticket(Ticket.getTicket(mServiceType)).objectId(mServiceType, mObjectId).lkey(Ticket.getTicket(mServiceType).getEncryptionPassword())
                    .pageSize(25).pageNo(mPaginationInfo.getPageNo()).categoryId("default");
            RequestBody requestParams = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), builder.build().toString());
            CallUtils.enqueue(CommentApiServiceRepo.getInstance().getService()
                    .listComment(Ticket.getTicket(mServiceType).getApigwServiceId(), requestParams), new Callback<CommentListResponse>() {
                @Override
                public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
                    ResponseErrorHandler<CommentListResponse> errorHandler = new ResponseErrorHandler<>(SeriesApplication.context, ErrorNotiType.TOAST_ONLY_MESSAGE);
                    if(!errorHandler.handleResponse(call, response)){
                        CommentListResponse responseBody = response.body();
                        requestCommentListPostProcess(responseBody, updateType);
                    }
                }

                @Override
                public void onFailure(Call<CommentListResponse> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public void updateCommentCount(int count) {
        mHeaderView.setTotalCount(count);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 스크롤이 시작되면 소프트 키보드를 숨김
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mHeaderView.hideSoftKeypad();
        }
    }

    @Override
    public void requestCommentListPostProcess(final ICommentListResponse response, UpdateType updateType) {
        applyResponse(response, updateType);
        mFooterView.notifyPageChanged(response.getTotalCount());
    }

    private void applyResponse(ICommentListResponse response, UpdateType updateType) {
        // Before initialize the adapter is null, and in that case the response is not applied to
        // the list.
        if (mAdapter != null) {
            // From the viewer, best comments are removed from the page; for example, a page of 25
            // that holds 3 best items shows 22. The total count still comes unchanged from the
            // response.
            if(mRunBy == RunBy.VIEWER_ACTIVITY && response.getCommentList() != null) {
                List<CommentItem> filtered = new ArrayList<CommentItem>();
                for (CommentItem comment : response.getCommentList()) {
                    if(!comment.isBest) filtered.add(comment);
                }
                mAdapter.setList(filtered);
            } else {
                mAdapter.setList(response.getCommentList());
            }

            updateCommentCount(response.getTotalCount());
            // Stored in the shared pagination info, so getTotalCommentCount and the other views
            // read the same total.
            mPaginationInfo.setTotalCommentCount(response.getTotalCount());
            mAdapter.notifyDataSetChanged();

            // Scrolling is posted so it runs after the list has laid out the new data; other
            // update types leave the scroll position as it is.
            switch (updateType) {
                case NEXT_PAGE:
                    // 리스트 상단으로 스크롤
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            mListView.setSelection(0);
                        }
                    });
                    break;

                case PREV_PAGE:
                    // 리스트 하단으로 스크롤
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {

                            // Selects the last adapter row, which is the one nearest the footer
                            // and its buttons.
                            mListView.setSelection(mAdapter.getCount() - 1);
                        }
                    });
                    break;

            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_comment_list;
    }

    public void hideSoftKeypad() {
        mHeaderView.hideSoftKeypad();
    }

    public int getTotalCommentCount() {
        return mPaginationInfo.getTotalCommentCount();
    }

    /**
     * Shows a short, centred toast only when the context is an Activity that is neither finishing
     * nor destroyed; any other context shows nothing.
     */
    public static void showToast(Context cxt, String message) {
        if (cxt instanceof Activity) {
            Activity activity = (Activity) cxt;

            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Toast toast = Toast.makeText(cxt, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
