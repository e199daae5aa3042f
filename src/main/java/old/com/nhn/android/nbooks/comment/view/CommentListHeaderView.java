/*
 * A header for a comment list that lets the user write a comment, opens a report page and shows
 * the total comment count. initialize looks up the child views and wires their listeners. The text
 * area's DONE key, touch handler and length watcher all feed the write button. A click on that
 * button checks the input and the isPosting flag before sendComment posts the text. A successful
 * post resets the shared pagination info, clears the text area and hands the returned list to the
 * CommentListUpdatable as a NORMAL update. initialize must run before setTotalCount or
 * hideSoftKeypad, because both use views and the keypad manager set there.
 */
package old.com.nhn.android.nbooks.comment.view;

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

import com.naver.series.R;
import com.naver.series.SeriesApplication;
import com.naver.series.extension.ContextUtilKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import old.com.nhn.android.nbooks.HelperWebView;
import old.com.nhn.android.nbooks.NaverBooksBaseView;
import old.com.nhn.android.nbooks.api.CommentApiServiceRepo;
import old.com.nhn.android.nbooks.api.error.ErrorNotiType;
import old.com.nhn.android.nbooks.api.error.ResponseErrorHandler;
import old.com.nhn.android.nbooks.api.model.response.comment.CommentListResponse;
import old.com.nhn.android.nbooks.api.utils.CallUtils;
import old.com.nhn.android.nbooks.comment.Ticket;
import old.com.nhn.android.nbooks.comment.request.CommentListPaginationInfo;
import old.com.nhn.android.nbooks.comment.request.WriteApiParameter;
import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.utils.SoftKeypadManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 댓글 목록 상단부 엘러먼트 (댓글 쓰기, 전체 댓글 수, ...)
 *
 */
public class CommentListHeaderView extends NaverBooksBaseView {

	private NaverBooksServiceType serviceType;
	private int objectId;
	private int categoryId;
	private RunBy runBy;
	private CommentListUpdatable updatable;
	private CommentListPaginationInfo paginationInfo;
	/**
	 * True from an accepted write click until the post's callback runs, so a second click in the
	 * meantime sends nothing.
	 */
	private boolean isPosting;
	private EditText writeArea;
	private Button writeButton;
	private TextView commentCountView;
	private Button reportButton;
	
	private SoftKeypadManager keypadManager;
	
	/**
	 * Kept from the constructor for the string resource lookups in setTotalCount.
	 */
	private Context context;

	public CommentListHeaderView(Context context) {
		super(context);
		this.context = context;

	}
	
	public CommentListHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Stores the arguments, clears isPosting and binds the views from the layout named by
	 * getLayoutResourceId. Call it once after inflation, before the view is used.
	 */
	public void initialize(NaverBooksServiceType serviceType, int objectId, int categoryId, RunBy runBy, CommentListUpdatable updatable, CommentListPaginationInfo paginationInfo) {
		this.serviceType = serviceType;
		this.objectId = objectId;
		this.categoryId = categoryId;
		this.runBy = runBy;
		this.updatable = updatable;
		this.paginationInfo = paginationInfo;
		this.isPosting = false;
		
		this.writeArea = (EditText) findViewById(R.id.write_area);
		this.writeButton = (Button) findViewById(R.id.write_button);
		this.commentCountView = (TextView) findViewById(R.id.comment_count);
		this.reportButton = (Button) findViewById(R.id.comment_report);
		// Ties keypad hiding to the text area and the hosting activity.
		this.keypadManager = new SoftKeypadManager(getActivity(), writeArea);
		
		this.reportButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {

				// Opens a fixed help page in HelperWebView, passing the address under the "url"
				// extra.
				Intent intent = new Intent(getContext(), HelperWebView.class);
				intent.putExtra("url", "https://m.help.example/support/inquiry/input.nhn?categoryNo=5264&serviceNo=5629");
				getActivity().startActivity(intent);
				
			}
		});
		

		
		/**
		 * 댓글 쓰기 - 키보드 엔터를 누르면 공감/댓글 쓰기 버튼을 클릭한다.
		 */
		writeArea.setImeOptions(EditorInfo.IME_ACTION_DONE);
		writeArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// DONE is consumed with true even when the button is disabled, so over-long text
				// is simply not sent. Other actions return false and get default handling.
				if(actionId == EditorInfo.IME_ACTION_DONE){
					if (writeButton.isEnabled()) {
						writeButton.performClick();
					}
					return true;
				}
				return false;
			}
		});
		

		/**
		 * 댓글 쓰기 - EditText 에서 ScrollView 로 터치 이벤트를 물려주지 않기 위한 설정 
		 */
		writeArea.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				
				// ACTION_MASK strips the pointer index bits, so down and up codes match. DOWN
				// stops the parent, such as a ScrollView, from taking the gesture, which lets the
				// text area scroll its own text. UP hands control back to the parent.
				switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
					
					case MotionEvent.ACTION_DOWN:
						view.getParent().requestDisallowInterceptTouchEvent(true);
						break;
						
					case MotionEvent.ACTION_UP:
						view.getParent().requestDisallowInterceptTouchEvent(false);
						break;
				}
				
				// Returning false lets the EditText still process the touch itself.
				return false;
			}
		});

		/**
		 * 댓글 쓰기 - 500 글자 넘었을 때 공감/댓글 쓰기 버튼 Disable
		 */
		writeArea.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
				// The length is re-read from the widget, not from the callback arguments. For
				// example, 500 characters keep the button enabled, 501 disable it, and deleting
				// back to 500 enables it again.
				int textLength = 0;
				
				if (writeArea.getText() != null) {
					textLength = writeArea.getText().length();
				}
				
				if (textLength <= 500) {
					writeButton.setEnabled(true);
				} else {
					writeButton.setEnabled(false);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				
			}
			
			@Override
			public void afterTextChanged(Editable editable) {

			}
			
		});
		/**
		 * 댓글 쓰기 - 공감/댓글 쓰기 버튼
		 */
		this.writeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The keypad is hidden before any check, so it closes even when the input is
				// rejected.
				keypadManager.hideKeypad();
				
				// Whitespace-only input counts as empty. The toast is skipped when getActivity
				// returns null.
				if (TextUtils.isEmpty(writeArea.getText().toString().trim())) {
					if(getActivity() != null)
					ContextUtilKt.toast(getActivity(),"댓글을 입력해 주세요.",Toast.LENGTH_SHORT);
					return;
				}
				
				if (isPosting) {
					return;
				}
				
				// Set before sending. Both callbacks in sendComment clear it, whether the post
				// succeeds, returns an error or fails.
				isPosting = true;
				sendComment();
			}
		});
	}
	
	/**
	 * 댓글을 쓴다.
	 */
	private void sendComment() {
		// A comic or novel written from the viewer activity takes the else branch, which sends
		// categoryId as both the category and the view category. For example, NOVEL from
		// VIEWER_ACTIVITY with categoryId 7 sends "7" twice. Every other case sends the literal
		// category "default". Apart from that, both branches build the same request.
		if ((this.serviceType != NaverBooksServiceType.COMIC && this.serviceType != NaverBooksServiceType.NOVEL) || runBy != RunBy.VIEWER_ACTIVITY) {
			
			WriteApiParameter.WriteAPIParameterBuilder writeAPIParameterBuilder = new WriteApiParameter.WriteAPIParameterBuilder();
			writeAPIParameterBuilder.ticket(Ticket.getTicket(serviceType))
			.objectId(serviceType, objectId)
			.lkey(Ticket.getTicket(serviceType).getEncryptionPassword())
			.ojectUrl(serviceType, ServerAPIConstants.getCommentLinkUrl(), objectId)
			.contents(this.writeArea.getText().toString().trim())
			.pageSize(25)
			.categoryId("default");
			
			// The builder's toString output is sent as a form-urlencoded UTF-8 body.
			RequestBody body = RequestBody.create(
					MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
					writeAPIParameterBuilder.build().toString());
			
			CallUtils.enqueue(CommentApiServiceRepo.getInstance().getService().setComment(Ticket.getTicket(serviceType).getApigwServiceId(), body), new Callback<CommentListResponse>() {
				@Override
				public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
					// handleResponse returning false is taken as success. A true result skips the
					// list update.
					if (!new ResponseErrorHandler<CommentListResponse>(SeriesApplication.context, ErrorNotiType.TOAST_ONLY_MESSAGE).handleResponse(call, response)) {
						CommentListResponse result = response.body();
						paginationInfo.initPageNo();
						// The text is cleared only on success, so a post that fails or returns an
						// error keeps what was typed.
						writeArea.setText("");
						updatable.requestCommentListPostProcess(result, UpdateType.NORMAL);
					}
					// Cleared whatever the outcome, so a later click can post again.
					isPosting = false;
				}

				@Override
				public void onFailure(Call<CommentListResponse> call, Throwable t) {
					isPosting = false;
				}
			});
			
		} else {
			
			WriteApiParameter.WriteAPIParameterBuilder writeAPIParameterBuilder = new WriteApiParameter.WriteAPIParameterBuilder();
			writeAPIParameterBuilder.ticket(Ticket.getTicket(serviceType))
					.objectId(serviceType, objectId)
					.lkey(Ticket.getTicket(serviceType).getEncryptionPassword())
					.ojectUrl(serviceType, ServerAPIConstants.getCommentLinkUrl(), objectId)
					.contents(this.writeArea.getText().toString().trim())
					.pageSize(25)
					.categoryId(Integer.toString(categoryId))
					.viewCategoryId(Integer.toString(categoryId));
			
			RequestBody body = RequestBody.create(
					MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
					writeAPIParameterBuilder.build().toString());
			
			CallUtils.enqueue(CommentApiServiceRepo.getInstance().getService().setComment(Ticket.getTicket(serviceType).getApigwServiceId(), body), new Callback<CommentListResponse>() {
				@Override
				public void onResponse(Call<CommentListResponse> call, Response<CommentListResponse> response) {
					if (!new ResponseErrorHandler<CommentListResponse>(SeriesApplication.context, ErrorNotiType.TOAST_ONLY_MESSAGE).handleResponse(call, response)) {
						CommentListResponse result = response.body();
						paginationInfo.initPageNo();
						writeArea.setText("");
						updatable.requestCommentListPostProcess(result, UpdateType.NORMAL);
					}
					isPosting = false;
				}

				@Override
				public void onFailure(Call<CommentListResponse> call, Throwable t) {
					isPosting = false;
				}
			});
			
		}
	}
	
	/**
	 * 전체 댓글 수를 설정한다.
	 */
	public void setTotalCount(int totalItemCount) {
		
		// Both ending screens label the count as reviews (리뷰), and every other caller labels it as
		// comments (댓글). The formatted resource string is parsed as HTML, so its markup shows as
		// styled text.
		if (runBy == RunBy.TITLE_END_ACTIVITY || runBy == RunBy.VIEWER_END_ACTIVITY) {
			//이용자 리뷰
			commentCountView.setText(Html.fromHtml(context.getResources().getString(R.string.comment_count_info, "리뷰", totalItemCount)));
		} else {
			//이용자 댓글
			commentCountView.setText(Html.fromHtml(context.getResources().getString(R.string.comment_count_info, "댓글", totalItemCount)));
		}
	}

	/**
	 * 화면에 표시된 소프트 키패드를 숨긴다.
	 */
	public void hideSoftKeypad() {
		// Works only after initialize has created keypadManager.
		keypadManager.hideKeypad();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_comment_list_header;
	}

}
