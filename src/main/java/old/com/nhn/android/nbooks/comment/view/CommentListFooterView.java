/*
 * Shows the pagination bar under the comment list, using 25 comments per page. The previous and
 * next buttons first change the shared page number, then ask the CommentListUpdatable for that
 * page. When the response arrives, notifyPageChanged recomputes the page count, the range label
 * and which buttons are enabled. initialize must run before notifyPageChanged.
 */
package old.com.nhn.android.nbooks.comment.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.naver.series.R;

import old.com.nhn.android.nbooks.NaverBooksBaseView;
import old.com.nhn.android.nbooks.comment.request.CommentListPaginationInfo;

public class CommentListFooterView extends NaverBooksBaseView {
	private View paginationLayout;
	private TextView paginationText;
	private Button prevButton;
	private Button nextButton;
	private CommentListPaginationInfo paginationInfo;

	public CommentListFooterView(Context context) {
		super(context);
	}

	public CommentListFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void initialize(final CommentListPaginationInfo paginationInfo,
			final CommentListUpdatable updatable) {
		this.paginationInfo = paginationInfo;

		paginationLayout = findViewById(R.id.pagination_layout);
		paginationText = (TextView) findViewById(R.id.pagination_info);
		prevButton = (Button) findViewById(R.id.prev);
		nextButton = (Button) findViewById(R.id.next);

		// Previous starts disabled until notifyPageChanged sets the real button state.
		prevButton.setEnabled(false);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The page number changes before the request, so requestCommentList reads the new
				// value.
				paginationInfo.increasePageNo();
				updatable.requestCommentList(UpdateType.NEXT_PAGE);
			}
		});
		prevButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				paginationInfo.decreasePageNo();
				updatable.requestCommentList(UpdateType.PREV_PAGE);
			}
		});
	}

	public void notifyPageChanged(int totalCount) {
		paginationInfo.evaluatePageCount(totalCount);

		// The bar is hidden when every comment fits on one page of 25; for example, a total of 25
		// hides it and 26 shows it.
		if (totalCount > 25) {
			paginationLayout.setVisibility(View.VISIBLE);
			updatePaginationText(paginationInfo.getPageNo(), totalCount);
			updateButtons(paginationInfo.getPageNo(), paginationInfo.getPageCount());
		} else {
			paginationLayout.setVisibility(View.GONE);
			return;
		}
	}

	private void updatePaginationText(int pageNo, int totalCount) {
		// With 53 comments on page 3, the first index is 50 and the last would be 75, which is
		// clamped to 53, giving 51-53. A page holding one comment, such as 51 total on page 3,
		// shows just 51.
		int viewIndexFirst = (pageNo - 1) * 25;
		int viewIndexLast = viewIndexFirst + 25;
		if (viewIndexLast > totalCount) {
			viewIndexLast = totalCount;
		}
		String viewIndex = "";
		if (viewIndexFirst + 1 == viewIndexLast) {
			viewIndex = String.valueOf(viewIndexFirst + 1);
		} else {
			viewIndex = String.valueOf(viewIndexFirst + 1) + "-" + String.valueOf(viewIndexLast);
		}
		String text = getActivity().getResources().getString(R.string.comment_list_pagination_info, viewIndex, totalCount);

		paginationText.setText(Html.fromHtml(text));
	}

	private void updateButtons(int pageNo, int pageCount) {
		// The last-page test comes before the first-page test, so next is disabled on the last
		// page whatever its number.
		if (pageNo == pageCount) {
			prevButton.setEnabled(true);
			nextButton.setEnabled(false);
		} else if (pageNo == 1) {
			prevButton.setEnabled(false);
			nextButton.setEnabled(true);
		} else {
			prevButton.setEnabled(true);
			nextButton.setEnabled(true);
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_comment_list_pagination;
	}
}
