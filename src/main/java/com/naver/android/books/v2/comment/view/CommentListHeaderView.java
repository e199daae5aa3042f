/*
 * Header of the comment list, holding the write box, the total-count label and a report button. A
 * click on write closes the keypad, requires login and non-blank text, and refuses while a request
 * is in flight. It then sends the trimmed text through the volume or title endpoint. On success it
 * resets to the first page, clears the box, and passes the returned list to the owner through
 * CommentListUpdatable. isRequestInProgress blocks repeat sends until the success or failure
 * callback runs.
 */
package com.naver.android.books.v2.comment.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.comment.Ticket;
import com.naver.android.books.v2.comment.listener.ICommentListener;
import com.naver.android.books.v2.comment.request.CommentListPaginationInfo;
import com.naver.android.books.v2.comment.request.CommentRequestHelper;
import com.naver.android.books.v2.util.SoftKeypadManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.HelperWebView;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.entry.CommentListData;
import com.nhn.android.nbooks.model.CommentWorker;
import com.nhn.android.nbooks.request.CommentRequest;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

public class CommentListHeaderView extends NaverBooksBaseView {
    private Context context;
    private EditText writeAreaEditedView;
    private Button writeButton;
    private Button commentReportButton;
    private TextView commentCountTextView;

    private SoftKeypadManager softKeypadManager;
    /**
     * Set just before a write request and cleared in both callbacks, so repeated taps or Done
     * presses send only once.
     */
    private boolean isRequestInProgress;

    private NaverBooksServiceType serviceType;
    private int contentsNo;
    private int volumeNo;
    private RunBy runBy;

    private CommentListUpdatable commentListUpdatable;
    private CommentListPaginationInfo paginationInfo;

    public CommentListHeaderView(Context context) {
        super(context);
        // Kept to resolve string resources in setTotalCount.
        this.context = context;
    }

    public CommentListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void initialize(NaverBooksServiceType serviceType, int contentsNo, int volumeNo, RunBy runBy,
            CommentListUpdatable commentListRequestable, CommentListPaginationInfo paginationInfo) {
        this.serviceType = serviceType;
        this.contentsNo = contentsNo;
        this.volumeNo = volumeNo;
        this.runBy = runBy;

        this.commentListUpdatable = commentListRequestable;
        this.paginationInfo = paginationInfo;

        isRequestInProgress = false;

        writeAreaEditedView = (EditText) findViewById(R.id.write_area);
        writeButton = (Button) findViewById(R.id.write_button);
        commentCountTextView = (TextView) findViewById(R.id.comment_count);
        commentReportButton = (Button) findViewById(R.id.comment_report);

        // Bound to the write box so that hideSoftKeypad and the write click can close its
        // keyboard.
        softKeypadManager = new SoftKeypadManager(getActivity(), writeAreaEditedView);

        // Opens a help web page in HelperWebView, passing the address as the "url" extra.
        commentReportButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HelperWebView.class);
                String url = "https://m.help.naver.com/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629";
                intent.putExtra("url", url);
                getActivity().startActivity(intent);
            }
        });

        writeAreaEditedView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Done triggers the write button only while it is enabled (500 characters or fewer). Done
        // is always consumed, even when nothing is sent.
        writeAreaEditedView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean retValue = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (writeButton.isEnabled()) {
                        writeButton.performClick();
                    }
                    retValue = true;
                }
                return retValue;
            }
        });

        // On press, the parent is asked not to intercept touches so the box can scroll its own
        // text instead of the list scrolling; on release this is undone. Returning false leaves
        // normal editing touches working.
        writeAreaEditedView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                }
                return false;
            }
        });
        writeAreaEditedView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The limit is inclusive: 500 characters enable the button and 501 disable it.
                // Empty text still enables it, but the click handler rejects blank input.
                int textLength = writeAreaEditedView.getText() == null ? 0 : writeAreaEditedView.getText().length();
                if (textLength <= 500) {
                    writeButton.setEnabled(true);
                } else {
                    writeButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        writeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 소프트 키패드 Hide
                softKeypadManager.hideKeypad();

                // 로그인 체크
                if (LogInHelper.getInstance().isLoggedIn() == false) {
                    LogInHelper.getInstance().startLoginActivityForResult(getActivity());
                    return;
                }

                // 빈 댓글 체크
                if (TextUtils.isEmpty(writeAreaEditedView.getText().toString().trim())) {
                    Toast.makeText(getActivity(), "댓글을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 등록 요청 중일때
                if (isRequestInProgress) {
                    return;
                }

                // Set before the request starts, so a second click that arrives before any
                // callback returns early.
                isRequestInProgress = true;

                requestCommentWrite();
            }

        });

    }

    private void requestCommentWrite() {
        ICommentListener commentListener = new ICommentListener() {

            @Override
            public void onCommentFailed(CommentWorker worker) {
                isRequestInProgress = false;
            }

            @Override
            public void onCommentCompleted(CommentWorker worker, CommentRequest request) {
                CommentListData commentListData = (CommentListData) request.getResult();
                if ("0".equals(commentListData.getCode())) {
                    // The write response's list is shown as the first page, so the shared page
                    // number is reset to match before the footer redraws.
                    paginationInfo.initPageNo();
                    writeAreaEditedView.setText("");
                    commentListUpdatable.requestCommentListPostProcess(commentListData);
                } else {
                    CommentListContainerView.showToast(getContext(), commentListData.getMessage());
                }

                // Cleared on both server success and server error codes; onCommentFailed clears it
                // for failed requests.
                isRequestInProgress = false;
            }
        };
        // Uses the same choice of volume or title endpoint as the container's list request, and
        // the same 25 that the list and footer use.
        if (serviceType == NaverBooksServiceType.COMIC || serviceType == NaverBooksServiceType.NOVEL) {
            if (runBy == RunBy.VIEWER_ACTIVITY) {
                CommentRequestHelper.requestVolumeCommentWrite(Ticket.getTicket(serviceType), 25,
                        contentsNo, volumeNo, writeAreaEditedView.getText().toString().trim(), serviceType, commentListener);
            } else {
                CommentRequestHelper.requestTitleEndCommentWrite(Ticket.getTicket(serviceType), 25,
                        contentsNo, writeAreaEditedView.getText().toString().trim(), serviceType, commentListener);
            }
        } else {
            CommentRequestHelper.requestTitleEndCommentWrite(Ticket.getTicket(serviceType), 25, contentsNo,
                    writeAreaEditedView.getText().toString().trim(), serviceType, commentListener);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.v2_comment_list_header;
    }

    public void setTotalCount(int totalCount) {
        // TITLE_END_ACTIVITY and VIEWER_END_ACTIVITY get a different label word in the count
        // format; every other launch source gets the comment label. The formatted string is
        // rendered as HTML.
        if (runBy != RunBy.TITLE_END_ACTIVITY && runBy != RunBy.VIEWER_END_ACTIVITY) {
            commentCountTextView.setText(Html.fromHtml(context.getResources().getString(R.string.comment_count_info, "댓글", totalCount)));
        } else {
            commentCountTextView.setText(Html.fromHtml(context.getResources().getString(R.string.comment_count_info, "리뷰", totalCount)));
        }
    }

    public void hideSoftKeypad() {
        softKeypadManager.hideKeypad();
    }
}
