/*
 * Shows the author introduction for a title and, when the synopsis reports other contents by the
 * author, a row that either names the single author or offers a button opening a single-choice
 * dialog of several authors. setTitleEndSynopsisItem stores the item and calls update, which sets
 * the text and passes the item's author list to setSortItems. setSortItems moves the title's own
 * author to the front and builds the names array. Picking a different name posts
 * sortListChanged(idx) to the registered listener, which turns that index back into an author id
 * with getOrderString(idx). recycleView drops the list, names, listener and item.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.titleend.TitleEndSynopsisItem;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.util.ArrayList;

public class TitleEndInfoAboutAuthorHeaderView extends NaverBooksBaseView
		implements View.OnClickListener {

	private final static String TAG = "TitleEndInfoAboutAuthorHeaderView";

	private TitleEndSynopsisItem synopsisItem;

	private Button sortBtn;
	private AlertDialog sortDlg;
	private int currentSortIdx;
	private String[] sortItems;
	private TextView otherContentsText;
	private TextView authorView;
	private ArrayList<Author> authorList;
	private ISortListChangeListener changeListener;

	public TitleEndInfoAboutAuthorHeaderView(Context context) {
		super(context);
		initialize();
	}

	public TitleEndInfoAboutAuthorHeaderView(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public void setSortListChangeListener(ISortListChangeListener listener) {
		changeListener = listener;
	}

	public void setTitleEndSynopsisItem(TitleEndSynopsisItem tesItem) {
		synopsisItem = tesItem;
		update();
	}

	public void update() {
		if (synopsisItem != null) {
			setIntroduction(synopsisItem.aboutAuthor);
			// 작가의 다른 콘텐츠가 있으면 섹션을 추가한다.
			if (synopsisItem.authorOtherContentsCount > 0) {
				if (synopsisItem.authorList != null) {
					setSortItems(synopsisItem.authorList);
					setSortLayoutVisibility(View.VISIBLE);
				} else {
					setSortLayoutVisibility(View.GONE);
				}
			} else {
				setSortLayoutVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns the id of the author at position in the reordered authorList, or -1 when there is no
	 * item, no other contents, no list or the position is out of range; for example position -1,
	 * the list view's starting index, yields -1.
	 */
	public int getOrderString(int position) {
		int authorId = -1;
		if (synopsisItem != null && synopsisItem.authorOtherContentsCount > 0) {
			if (authorList != null && authorList.size() > position && position > -1) {
				Author a = authorList.get(position);
				authorId = a.id;
			}
		}

		return authorId;
	}

	public interface ISortListChangeListener {
		public void sortListChanged(int idx);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.title_end_info_about_author_header_view;
	}

	private void initialize() {
		sortBtn = (Button) findViewById(R.id.sort_btn);
		authorView = (TextView) findViewById(R.id.title_author);
		otherContentsText = (TextView) findViewById(R.id.other_contents_text);
		sortBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.sort_btn :
				// sortDlg is created by initSortDialog, which is also the only method here that
				// makes sortBtn visible.
				if (!sortDlg.isShowing()) {
					sortDlg.show();
				}
				break;
		}
	}

	private void setIntroduction(CharSequence str) {
		TextView synopsisTextView = (TextView) findViewById(R.id.title_end_synop_info);
		if (synopsisTextView != null) {
			synopsisTextView.setText(str);
		}
	}

	public void setSortItems(ArrayList<Author> items) {
		if (items != null) {
			// Builds a new list with each author whose id equals the synopsis authorId moved to
			// the front; for example ids [5, 9, 3] with authorId 3 give [3, 5, 9].
			ArrayList<Author> tmp = new ArrayList<Author>();
			if (synopsisItem != null) {
				int writerId = synopsisItem.authorId;
				for (Author a : items) {
					if (a.id == writerId) {
						tmp.add(0, a);
					} else {
						tmp.add(a);
					}
				}
				items = tmp;
			}

			int count = items.size();
			this.authorList = items;
			sortItems = new String[count];
			for (int i = 0; i < count; i++) {
				Author a = items.get(i);
				sortItems[i] = a.name;
			}

			// Index 0 is the title's own author once the list is reordered. With zero authors
			// neither branch runs, so the author text and button keep their previous state, but
			// the sort layout is still made visible.
			currentSortIdx = 0;
			if (sortItems.length == 1) {
				setAuthorText(sortItems[0]);
			} else if (sortItems.length > 1) {
				initSortDialog();
			}

			setSortLayoutVisibility(View.VISIBLE);
		} else {
			setSortLayoutVisibility(View.GONE);
		}
	}

	private void setAuthorText(CharSequence authorText) {
		sortBtn.setVisibility(View.GONE);
		authorView.setVisibility(View.VISIBLE);
		authorView.setText(authorText);
		setOtherContentsText(true);
	}

	private void setOtherContentsText(boolean shouldShow) {
		if (shouldShow) {
			otherContentsText.setVisibility(View.VISIBLE);
			// setPadding takes pixels, so the 10 is not scaled by screen density.
			otherContentsText.setPadding(10, 0, 0, 0);
			otherContentsText.setText(getResources().getString(
					R.string.author_other_contents));
		} else {
			otherContentsText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Both views are looked up on each call, and a view missing from the layout is skipped.
	 */
	private void setSortLayoutVisibility(int visibility) {
		View dividerView = findViewById(R.id.divide_line);
		if(dividerView != null) {
			dividerView.setVisibility(visibility);
		}
		
		View sortLayoutView = findViewById(R.id.sort_layout);
		if(sortLayoutView != null) {
			sortLayoutView.setVisibility(visibility);
		}
	}

	private void initSortDialog() {
		authorView.setVisibility(View.GONE);
		sortBtn.setVisibility(View.VISIBLE);
		// The name is shown with one trailing space appended, the same form sortList uses when the
		// choice changes.
		sortBtn.setText(sortItems[currentSortIdx] + " ");
		setOtherContentsText(true);

		AlertDialogForChoiceList.Builder builder = DialogHelper
				.getSingleChoiceAlertDialogBuilder(getContext());
		builder.setTitle(getResources().getString(R.string.sort));
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface dialog) {
			}
		});

		builder.setSingleChoiceItems(sortItems, currentSortIdx,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int position) {
						dialog.dismiss();
						// The dialog is dismissed first. sortList ignores a tap on the already
						// selected index, so only a real change reaches the listener.
						sortList(position);
					}
				});

		sortDlg = builder.create();
	}

	private void sortList(final int idx) {
		if (currentSortIdx != idx) {
			currentSortIdx = idx;
			sortBtn.setText(sortItems[currentSortIdx] + " ");
			// The listener call is posted, so it runs after this click has been handled and reads
			// currentSortIdx at the time it runs.
			getHandler().post(new Runnable() {
				public void run() {
					if (changeListener != null) {
						changeListener.sortListChanged(currentSortIdx);
					}
				}
			});
		}
	}

	public void recycleView() {
		releaseResource();
		RecycleUtils.recycleView(this);
	}

	/**
	 * authorList may be the list passed to setSortItems rather than a copy, so clear() can also
	 * empty that list in its owner.
	 */
	private void releaseResource() {
		if (authorList != null) {
			authorList.clear();
			authorList = null;
		}

		if (sortItems != null) {
			sortItems = null;
		}

		changeListener = null;
		synopsisItem = null;
	}

}
