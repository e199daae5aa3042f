/*
 * Builds and runs a dialog that lists the favorite targets for an item: row 0 is the work itself
 * and the later rows are authors, each with a selected flag. The Builder collects the items,
 * flags, button text and listeners. create then inflates the layout and wires each row click to a
 * server request. The Builder is itself the response listener, so the clicked row, view and
 * add/remove choice are kept in its fields between the click and the reply. On success or on a
 * known error code it updates the shared flag array and the row image, and only on success does it
 * notify the item listener.
 */
package com.nhn.android.nbooks.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.adapters.FavoritePopupListAdapter;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.MsgData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.MsgWorker;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.util.ArrayList;

public class FavoriteDialogHelper extends Dialog implements DialogInterface.OnClickListener {
    
    /**
     * Holds one flag per row. create passes the Builder itself, so this ends up as the same array
     * object the Builder keeps updating.
     */
    private boolean[] mSelections;

    public FavoriteDialogHelper(Context context, int theme, Builder builder) {
        super(context, theme);
        mSelections = new boolean[builder.itemCount];
        mSelections = builder.mSelections;
    }

    
    public FavoriteDialogHelper(Context context) {
        super(context);
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    public boolean[] getSelection() {
        return mSelections;
    }


    public void setSelection(boolean[] checkItems) {
        // Replaces only this reference; the Builder keeps its own array, and that is the one
        // updated by server replies.
        mSelections = checkItems;
    }




    public static class Builder implements IContentListListener {

        /**
         * The row index treated as the work; every other index is treated as an author.
         */
        private static final int CHK_INDEX_WORK = 0;
        private FavoritePopupListAdapter adapter;
        private Context context;
        private FavoriteDialogHelper dialog;
        private String positiveButtonText;

        private ArrayList<Author> mAlertItems;
        private boolean[] mSelections;
        private int itemCount;
        private String mServiceType;

        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener itemClickListener;

        /**
         * The state of the most recently clicked row, kept until its server reply arrives. A
         * second click before that reply overwrites it, and the reply is then applied to the newer
         * row.
         */
        private int clickedPosition;
        private View clickedView;
        private boolean isAdd;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener listener) {
            // The cast assumes the resource text is a plain String.
            this.positiveButtonText = (String) context.getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }


        public Builder setItemCount(int count) {
            if(count<=0) {
                // Zero or a negative count falls back to the number of items, which needs
                // setMultiChoiceItems to have been called first so that mAlertItems is not null.
                this.itemCount = mAlertItems.size();
            } else {
                this.itemCount = count;
            }
            return this;
        }


        public Builder setItemSelection(boolean[] checkItems) {
            this.mSelections = checkItems;
            return this;
        }

        public Builder setMultiChoiceItems(
                ArrayList<Author> items, boolean[] checkItems, 
                DialogInterface.OnClickListener listener) {

            mAlertItems = new ArrayList<Author>();
            mSelections = new boolean[this.itemCount];

            mAlertItems = items;
            // checkItems is kept by reference, so flag updates from server replies also change the
            // caller's array.
            mSelections = checkItems;
            itemClickListener = listener;
            return this;
        }

        public Builder setServiceType(String serviceType) {
            mServiceType = serviceType;
            return this;
        }

        public FavoriteDialogHelper create() {

            FavoriteDialogHelper dialogWrap = null;

            // Without items, create logs an error and returns null, so items must be set before
            // calling it.
            if(mAlertItems == null) {
                DebugLogger.e("FavoriteDialogHelper", "popup list item is null");
            } else {    
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.v2_title_end_star_favorite_popup, null);
                // The dialog is stored in a field because the button and item callbacks later pass
                // it to the listeners.
                dialog = new FavoriteDialogHelper(context, R.style.v2_starRatingDialog, this);

                dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                adapter = new FavoritePopupListAdapter(context);
                adapter.setList(mAlertItems);
                ListView dlgList = (ListView)v.findViewById(R.id.favorite_popup_list_view);
                dlgList.setAdapter(adapter);
                dlgList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onClickedFavoriteHandler(view, position);
                    }
                });

                // With no button text the button is hidden; with text but no listener it is shown,
                // and clicking it calls no listener.
                if (positiveButtonText != null) {
                    ((Button)v.findViewById(R.id.positiveButton)).setText(positiveButtonText);
                    if (positiveButtonClickListener != null) {
                        ((Button)v.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                    }
                } else {
                    v.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                }

                dialog.setContentView(v);
                dialogWrap = dialog;
            }

            return dialogWrap;

        }
        
        /**
		 * 팝업 메뉴 클릭시 선택된 항목을 업데이트 문의 후, 처리한다. 추가 / 삭제 구분에 대한 문의
		 */
		private void onClickedFavoriteHandler(View view, final int position) {
			// Clicks that have no view or a negative position are ignored.
			if ( view != null  && position >= 0 ) {
				clickedView = view;
				clickedPosition = position;
				
				// A selected row means the click removes the favorite, and an unselected row means
				// it adds one. The flag itself changes only when the server replies.
				if ( mSelections[position] ) {
					isAdd = false;
				} else {
					isAdd = true;
				}
				
				requestFavoriteContent(isAdd, clickedPosition);
			}
		}
        

        protected final Activity getActivity() {
            // Returns null when the Builder was made with a non-Activity context, and that null is
            // what the progress dialog and the error alert then receive.
            return (context instanceof Activity) ? (Activity) context : null;
        }
        
        /**
         * favorite status변경 요청
         */
        private void requestFavoriteContent(boolean isAdd, int clickedIndex) {
            // Work rows use the content add or remove endpoint with contentId and serviceType;
            // other rows use the author endpoint with authorId. For example, adding author id 42
            // from row 1 builds the author-add URL followed by ?authorId=42.
            StringBuilder sb = new StringBuilder();
            if(isAdd) {
                if(clickedIndex==CHK_INDEX_WORK) {
                    sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteContentAdd));
                    sb.append("?" + String.format("contentId=%d", mAlertItems.get(clickedIndex).id));
                    sb.append("&" + String.format("serviceType=%s", mServiceType));
				} else {
					sb.append(ServerAPIConstants
							.getUrl(ServerAPIConstants.APItype.favoriteAuthorAdd));
					sb.append("?"
							+ String.format("authorId=%d",
									mAlertItems.get(clickedIndex).id));
				}
            } else {
                if(clickedIndex==CHK_INDEX_WORK) {
                    sb.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.favoriteContentRemove));
                    sb.append("?" + String.format("contentId=%d", mAlertItems.get(clickedIndex).id));
                    sb.append("&" + String.format("serviceType=%s", mServiceType));
				} else {
					sb.append(ServerAPIConstants
							.getUrl(ServerAPIConstants.APItype.favoriteAuthorRemove));
					sb.append("?"
							+ String.format("authorId=%d",
									mAlertItems.get(clickedIndex).id));
				}
            }

            // The progress dialog is shown only when the request was started, and both reply
            // callbacks dismiss it.
            if (RequestHelper.requestMsg(sb.toString(), this)) {
                ProgressDialogHelper.show(getActivity());
            }
        }

        @Override
        public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
            ProgressDialogHelper.dismiss();

            // Only MsgWorker replies are handled; any other worker just closes the progress
            // dialog.
            if (worker instanceof MsgWorker) {

                // 에러코드에 따른 처리
                String errorCode = request.errorCode;
                // A non-empty error code is handed to onReceiveErrorCode and skips the toast and
                // the listener call.
                if (!TextUtils.isEmpty(errorCode)) {                    
                    onReceiveErrorCode(request, errorCode, request.errorMsg);
                    return;
                } else {
                    MsgData data = (MsgData) request.getResult();
                    if (data != null) {
                        // The toast text depends on both the action and whether row 0, the work,
                        // or an author row was clicked.
                        int textId = 0;
						if (isAdd) {
							if (clickedPosition == 0)
								textId = R.string.favorite_work_add_completed_toast_message;
							else
								textId = R.string.favorite_author_add_completed_toast_message;
						} else {
							if (clickedPosition == 0)
								textId = R.string.favorite_work_remove_completed_toast_message;
							else
								textId = R.string.favorite_author_remove_completed_toast_message;
						}

                        Toast.makeText(context, context.getResources().getString(textId), Toast.LENGTH_SHORT).show();
                        // The flag is stored after the toast; then the row image and the item
                        // listener see the new state, with the clicked row index passed as which.
                        mSelections[clickedPosition] = isAdd;
                        adapter.setImageStatus(clickedView, isAdd, mSelections);
                        itemClickListener.onClick(dialog, clickedPosition);
                    }
                }
            }
        }

        @Override
        public void onListFailed(AbstractContentListWorker worker) {
            // A failed request only closes the progress dialog and logs, so the flag and the row
            // image keep their old state.
            ProgressDialogHelper.dismiss();
            DebugLogger.e("FavoriteDialogHelper", "favorite add/remove request onListFailed");
        }
        private void onReceiveErrorCode(ContentListRequest request, String errorCode, String errorMsg) {

            // Code 901 marks the row selected and 902 marks it unselected, with no toast and no
            // listener call. Any other code must parse as an integer for the alert, or
            // Integer.valueOf throws NumberFormatException.
            if (errorCode.equals("901")) { //등록된 권
                mSelections[clickedPosition] = true;
                adapter.setImageStatus(clickedView, true, mSelections);
            } else if(errorCode.equals("902")) { //등록안된 권
                mSelections[clickedPosition] = false;
                adapter.setImageStatus(clickedView, false, mSelections);
            } else {
                CommonServerErrorAlertManager errorAlertManager = new CommonServerErrorAlertManager(getActivity());
                errorAlertManager.show(Integer.valueOf(errorCode), errorMsg);
                DebugLogger.e("FavoriteDialogHelper", request.toString()); // 에러 내용을 로그로 남긴다.
            }
        }
    }
}
