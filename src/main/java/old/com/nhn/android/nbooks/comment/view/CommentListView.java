/*
 * A ListView of comments that handles the vote, delete and report buttons of its rows through
 * CommentExtraButtonListener. Each action reads the CommentItem at the given position from the
 * CommentListAdapter wrapped inside the list's HeaderViewListAdapter. It then builds a request
 * with the service ticket and objectId and sends it asynchronously. A vote changes the item's
 * counters in place and redraws the list. A delete lowers the total kept in paginationInfo,
 * reports it to the CommentListUpdatable and removes the item. A report goes to CommentClaim.
 * initialize must run before any button callback.
 */
package old.com.nhn.android.nbooks.comment.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.naver.series.R;
import com.naver.series.SeriesApplication;
import com.naver.series.extension.DialogExtensionKt;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import old.com.nhn.android.nbooks.api.CommentApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ErrorNotiType;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentItem;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentListResponse;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentVoteResponse;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.comment.Ticket;
import old.com.nhn.android.nbooks.comment.listener.CommentExtraButtonListener;
import old.com.nhn.android.nbooks.comment.request.CommentClaim;
import old.com.nhn.android.nbooks.comment.request.CommentListPaginationInfo;
import old.com.nhn.android.nbooks.comment.request.DeleteApiParameter;
import old.com.nhn.android.nbooks.comment.request.VoteApiParameter;
import old.com.nhn.android.nbooks.comment.view.adapter.CommentListAdapter;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentListView extends ListView implements CommentExtraButtonListener {

	private NaverBooksServiceType serviceType;
	private int objectId;
	private CommentListUpdatable updatable;
	private CommentListPaginationInfo paginationInfo;
	/**
	 * Gates votes only. It is set in onClickCommentVote and cleared in either vote callback, so
	 * taps during a pending vote are ignored. Deletes and reports are not gated by it.
	 */
	private boolean isProcessing;
	private CommentClaim commentClaim;
	
	public CommentListView(Context context) {
		super(context);
	}

	public CommentListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(NaverBooksServiceType serviceType, int objectId, CommentListPaginationInfo paginationInfo, CommentListUpdatable updatable) {
		this.serviceType = serviceType;
		this.objectId = objectId;
		this.paginationInfo = paginationInfo;
		this.updatable = updatable;
		this.isProcessing = false;
		this.commentClaim = new CommentClaim(getContext(), serviceType, objectId);
	}

	@Override
	public void onClickCommentVote(int position, boolean sympathy) {

		if (isProcessing) {
			return;
		}

		isProcessing = true;
		voteComment2(position, sympathy);
	}

	private void voteComment2(final int position, final boolean sympathy) {
		
		// position is read against the wrapped adapter directly, not against the list that
		// includes header rows.
		final CommentItem commentItem = (CommentItem) getCommentListAdapter().getItem(position);
		VoteApiParameter.VoteAPIParameterBuilder voteAPIParameterBuilder = new VoteApiParameter.VoteAPIParameterBuilder();
		// A vote goes as a parameter map rather than a form body. recommendUpYn is "Y" for a
		// sympathy vote and "N" for an antipathy vote.
		Map<String, Object> map = voteAPIParameterBuilder.ticket(Ticket.getTicket(serviceType))
				.objectId(serviceType, objectId)
				.commentNo(commentItem.commentNo)
				.recommendUpYn(sympathy ? "Y" : "N")
				.build().getParamsMap();
		
		CallUtils.enqueue(CommentApiServiceRepo.getInstance().getService().voteComment(Ticket.getTicket(serviceType).getApigwServiceId(), map), new Callback<CommentVoteResponse>() {
			@Override
			public void onResponse(Call<CommentVoteResponse> call, Response<CommentVoteResponse> response) {
				if (!new ResponseErrorHandler<CommentVoteResponse>(SeriesApplication.context, ErrorNotiType.TOAST_ONLY_MESSAGE).handleResponse(call, response)) {
					CommentVoteResponse result = response.body();
					// isRecommend true means the vote now stands, and false means it was
					// withdrawn, so the matching counter moves by one either way. For example,
					// with likeItCount 3, a sympathy tap answered with isRecommend false gives 2
					// and shows the cancel toast.
					if ( sympathy ) {
						if ( result.isRecommend ) {
							commentItem.likeItCount++;
							CommentListContainerView.showToast(getContext(), getContext().getString(R.string.dialog_comment_recommend_sympathy));
						} else {
							commentItem.likeItCount--;
							CommentListContainerView.showToast(getContext(), getContext().getString(R.string.dialog_cancel_comment_recommend_sympathy));
						}
					} else {
						if ( result.isRecommend ) {
							commentItem.dislikeCount++;
							CommentListContainerView.showToast(getContext(), getContext().getString(R.string.dialog_comment_recommend_antipathy));
						} else {
							commentItem.dislikeCount--;
							CommentListContainerView.showToast(getContext(), getContext().getString(R.string.dialog_cancel_comment_recommend_antipathy));
						}
					}
					// The counters change on the same CommentItem object the adapter holds, so a
					// redraw shows them without a reload.
					getCommentListAdapter().notifyDataSetChanged();
				}
				
				isProcessing = false;
			}

			@Override
			public void onFailure(Call<CommentVoteResponse> call, Throwable t) {
				isProcessing = false;
			}
		});
		
	}

	@Override
	public void onClickCommentDelete(final int position) {
		// Deletion asks for confirmation first, and only Yes reaches deleteComment2. No's handler
		// is empty because the dialog button dismisses the dialog on its own.
		DialogExtensionKt.showSafe(new AlertDialog.Builder(getContext())
				.setTitle(getContext().getText(R.string.id_ok))
				.setMessage(R.string.dialog_msg_delete_comment)
				.setPositiveButton(R.string.Yes, (di, i) -> confirmDelete(position, di,i))
				.setNegativeButton(R.string.No, CommentListView::dismissDialog)
				.create());
	}

	private void confirmDelete(int position, DialogInterface dialogInterface, int i) {
		deleteComment2(position);
	}

	private static void dismissDialog(DialogInterface dialogInterface, int i) {

	}

	private void deleteComment2(final int position) {
		
		final CommentItem commentItem = (CommentItem) getCommentListAdapter().getItem(position);
		final DeleteApiParameter.DeleteApiParameterBuilder deleteAPIParameterBuilder = new DeleteApiParameter.DeleteApiParameterBuilder();
		// The delete request carries the current page number and a page size of 25 along with the
		// comment number.
		deleteAPIParameterBuilder.ticket(Ticket.getTicket(serviceType))
				.objectId(serviceType, objectId)
				.lkey(Ticket.getTicket(serviceType).getEncryptionPassword())
				.pageSize(25)
				.pageNo(paginationInfo.getPageNo())
				.commentNo(commentItem.commentNo);
		
		RequestBody body = RequestBody.create(
				MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
				deleteAPIParameterBuilder.build().toString());
		
		CallUtils.enqueue(CommentApiServiceRepo.getInstance().getService().deleteComment(Ticket.getTicket(serviceType).getApigwServiceId(), body), new Callback<CommentListResponse>() {
			@Override
			public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
				// A true result from the error handler ends the callback with the list and the
				// count unchanged.
				if (new ResponseErrorHandler<CommentListResponse>(SeriesApplication.context, ErrorNotiType.TOAST_ONLY_MESSAGE).handleResponse(call, response)) {
					return;
				}
				
				if (getCommentListAdapter() != null) {
					// The total drops by one and the updatable is told the new value before the
					// row is removed. For example, 40 becomes 39.
					paginationInfo.setTotalCommentCount(paginationInfo.getTotalCommentCount() - 1);
					updatable.updateCommentCount(paginationInfo.getTotalCommentCount());
					for (int i = 0; i < getCommentListAdapter().getCount(); i++) {
						// The item is matched by identity rather than by position, since rows may
						// have shifted while the request was pending.
						if (getCommentListAdapter().getItem(i) == commentItem) {
							getCommentListAdapter().deleteItem(i);
							break;
						}
					}
				}
			}

			// A network failure leaves the list and the count unchanged.
			@Override
			public void onFailure(Call<CommentListResponse> call, Throwable t) {

			}
		});
		
	}

	@Override
	public void onClickCommentClaim(final int position) {
		final CommentItem commentItem = (CommentItem) getCommentListAdapter().getItem(position);
		commentClaim.request(commentItem);
	}

	private CommentListAdapter getCommentListAdapter() {
		// Assumes the list's adapter is a HeaderViewListAdapter, which ListView creates when
		// headers or footers are added. With any other adapter this cast throws.
		return (CommentListAdapter)((HeaderViewListAdapter)getAdapter()).getWrappedAdapter();
	}

}
