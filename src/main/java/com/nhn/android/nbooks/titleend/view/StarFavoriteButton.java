/*
 * Star button that shows and edits whether the current work and its authors are favorites. The two
 * flags are kept in TitleEndListPageModel, and the button is selected when either is set. A click
 * is ignored while a request is pending, sends a logged-out user to login, and otherwise requests
 * the author list for the content id and logs the click. The response becomes a list with the work
 * first and the authors after it, shown in a multi-choice dialog checked by their concern flags.
 * Each checkbox change recomputes both flags and updates the model and the selected state at once.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.AuthorList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.nclicks.TitleEndNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.titleend.TitleEndListPageModel;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.FavoriteDialogHelper;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;

import java.util.ArrayList;

public class StarFavoriteButton extends Button implements View.OnClickListener{

	private static final String TAG = "StarFavoriteButton";

	protected TitleEndNClicks nClicks;	
	
	private TitleEndListPageModel listPageModel;
	
	/**
	 * True from a successful request dispatch until the listener reports success or failure;
	 * blocks repeat clicks. setListPageModel also resets it.
	 */
	private boolean isRequest;	

	/**
	 * Dialog rows, with the work entry inserted at index 0.
	 */
	private ArrayList<Author> mAlertItems;
	/**
	 * Checked state per row, in the same length and order as mAlertItems.
	 */
	private boolean[] mSelections;
	
	private static final int CHK_IDX_WORK = 0;
	
	public StarFavoriteButton(Context context, AttributeSet attrs) {
		super(context, attrs);
				
		setOnClickListener(this);
		
		nClicks = new TitleEndNClicks();
	}
	
	protected final Activity getActivity() {
		Context context = getContext();
		if (context instanceof Activity) {
			return (Activity) context;
		}		
		// Null when the context is not an Activity, for example a context wrapper.
		return (Activity) null;
	}	
	
	public void setListPageModel(TitleEndListPageModel model) {
		if(model != null) {
			listPageModel = model;
			// A new model clears the pending flag; the first button state comes from the detail
			// content's concern flags.
			isRequest = false;
			//set favorite button
			if(listPageModel.getDetailContent() != null) {
				setFavoriteButton(listPageModel.getDetailContent().concernContentYn,	listPageModel.getDetailContent().concernAuthorYn);
			}
		}
	}	
	
	public void update() {
		if(listPageModel != null) {
			// Reads back the star flags that setFavoriteButton stores in the model.
			setFavoriteButton(listPageModel.isStarFavoriteWork(),
					listPageModel.isStarFavoriteAuthor());
		}
	}	

	@Override
	public void onClick(View v) {
		DebugLogger.i(TAG, "onClick!!!");

		if (isRequest) { // 요청중일때는 무시
			return;
		}
			
		// Logged-out users only get the login screen; no request and no click log are sent.
		if(!LogInHelper.getInstance().isLoggedIn()){
			Activity activity = getActivity();
			if(activity != null) {
				LogInHelper.getInstance().startLoginActivityForResult(activity); 
			}
			return;
		}
				
		if(listPageModel != null && listPageModel.getDetailContent() != null) {
			requestAuthorList();
		
			if(nClicks != null) {
				nClicks.star(listPageModel.getDetailContent().content.serviceType, listPageModel.getPurchaseMode());
			}
		}
		
	}

	
	/**
	 * 관심작가 및 작품 관계 정보 요청 및 처리
	 * - 1. 관심작가 및 관심작품 요청
	 * - 2. 리스포스 처리 
	 */
	private void requestAuthorList() {

		StringBuilder sb = new StringBuilder();

		if((listPageModel != null) && (listPageModel.getDetailContent() != null)) {
		
			sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteAuthorList));
			
			/*
			 * 관심작가리스트 Request 데이터 셋팅
			 */
			sb.append("?" + String.format("contentId=%d", listPageModel.getDetailContent().content.id));		    
		

			IContentListListener contentListListener = new IContentListListener() {
				public void onListFailed(AbstractContentListWorker listWorker) {
					// Both outcomes clear the pending flag and dismiss the progress dialog first.
					isRequest = false;
					ProgressDialogHelper.dismiss();
				}

				@Override
				public void onListCompleted(AbstractContentListWorker listWorker, ContentListRequest request) {
					isRequest = false;
					ProgressDialogHelper.dismiss();

					// A non-empty error code shows the server message as a toast instead of the
					// dialog.
					if(!TextUtils.isEmpty(request.errorCode)) {
						Toast.makeText(getActivity(), request.errorMsg, Toast.LENGTH_SHORT).show();
					} else {
						AuthorList authorList = (AuthorList)request.getResult();
						initAlertItems(authorList);
						initAlertDlg(); // Alert Dlg 생성후 Show
					}
				}
			};
			
			// The pending flag and progress dialog are set only if dispatch succeeded; otherwise
			// clicks stay enabled.
			boolean okRequest = RequestHelper.requestAuthorList(sb.toString(), contentListListener);
			if (okRequest == true) {
				isRequest = true;
				ProgressDialogHelper.show(getActivity(), false);
			}
		}
	}

	private void initAlertItems(AuthorList authorList) {
		mAlertItems = new ArrayList<Author>();

		// 관심작품 추가
		Author.Builder b = new Author.Builder();
		// The work entry reuses the author model: its id is the content id and its check is the
		// model's current work flag.
		b.setAuthorId(listPageModel.getDetailContent().content.id);
		b.setConcernYn(listPageModel.isStarFavoriteWork());
		b.setName(getResources().getString(R.string.favorite_work));
		
		if(authorList != null && authorList.authorList != null) {
			DebugLogger.i(TAG, "관심작가 added!");
			// Inserted into the response's own list, so the authors start at index 1.
			authorList.authorList.add(CHK_IDX_WORK, b.build());
		} else {
			AuthorList.Builder ab = new AuthorList.Builder();
			ab.addContentData(b.build());
			authorList = ab.build();
		}
		
		if(authorList.authorList != null) {
			mAlertItems = authorList.authorList;
		}		
	}	

	
	private void initAlertDlg() {

		DebugLogger.d(TAG, "initAlertDlg!");
		
		if(mAlertItems == null || mAlertItems.size() == 0) {
			return;
		}

		// Initial checks come from each entry's concern flag.
		mSelections = new boolean[mAlertItems.size()];		
		for(int i=0; i<mAlertItems.size(); i++) {
			mSelections[i] = mAlertItems.get(i).concernYn;
			DebugLogger.d(TAG, "mSelections[" + i + "]" + mAlertItems.get(i).concernYn + "::" + mAlertItems.get(i).name);
		}
		
		FavoriteDialogHelper.Builder builder = new FavoriteDialogHelper.Builder(getContext());
		builder.setItemCount(mAlertItems.size());
		builder.setServiceType(listPageModel.getDetailContent().content.serviceType);
		builder.setMultiChoiceItems(mAlertItems, mSelections,            	
			new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	// Reads the dialog's live selection, so the loop sees the row just toggled.
                	mSelections = ((FavoriteDialogHelper)dialog).getSelection();
                	
                	// Every checked row counts. Index 0 sets the work flag, any other
                	// index sets the author flag, and the loop stops once both are set.
                	boolean isWork = false, isAuthor = false;
    				for(int i=0; i<mAlertItems.size(); i++) {
    					if(mSelections[i]) { 
    						if(i == CHK_IDX_WORK) { // 관심작품 체크
    							isWork = true;
    						} else {				// 관심작가 체크
    							isAuthor = true;
    						}
    						if(isWork && isAuthor) {
    							break;
    						}
    					}
    				}
    				
            		// The model and the star change on every toggle, before OK is pressed.
            		setFavoriteButton(isWork, isAuthor);            		
            	}
        	});
		builder.setPositiveButton(R.string.id_ok, new DialogButtonClickHandler());
		Dialog alertDlg = builder.create();
		if (alertDlg != null) {
			alertDlg.show();
		}
	}	
	
	public class DialogButtonClickHandler implements DialogInterface.OnClickListener{

        /**
         * OK copies the final selection again and closes the dialog; a negative button would only
         * close it, but initAlertDlg sets only a positive one.
         */
        public void onClick(DialogInterface dialog, int clicked){
            switch(clicked){
                case DialogInterface.BUTTON_POSITIVE:
                	mSelections = ((FavoriteDialogHelper)dialog).getSelection();
                    dialog.dismiss();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        }
    }
	
	
	private void setFavoriteButton(boolean isFavoriteWork, boolean isFavoriteAuthor) {
		DebugLogger.d(TAG, "setFavoriteButton listPageModel=" + listPageModel + ", isFavoriteWork=" + isFavoriteWork + ", isFavoriteAuthor=" + isFavoriteAuthor);
		// Without a model nothing changes, not even the selected state.
		if(listPageModel != null) {
			listPageModel.setStarFavoriteWork(isFavoriteWork);
			listPageModel.setStarFavoriteAuthor(isFavoriteAuthor);
			// Selected when at least one flag is true; for example, work false and author true
			// still select it.
			if(!isFavoriteWork && !isFavoriteAuthor) {
				setSelected(false);						
			} else {
				setSelected(true);
			}
		}		
	}	

}
