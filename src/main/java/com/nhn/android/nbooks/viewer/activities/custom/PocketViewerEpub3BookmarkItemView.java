/*
 * Renders one bookmark cell of the grid: an optional delete checkbox, the save date, the page
 * number and up to two page thumbnails side by side. fillContent clears both image slots and asks
 * the viewer which page images belong on the left and right. It then requests them through the
 * inherited requestThumbnail. Images that are ready at once are drawn immediately; others arrive
 * later in onThumbnailDecoded, which matches them by page number against leftIndex and rightIndex.
 * Checkbox taps are passed to ICheckedChangeListener together with the bound bookmark.
 */
package com.nhn.android.nbooks.viewer.activities.custom;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.utils.TimeUtility;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

public class PocketViewerEpub3BookmarkItemView extends PocketViewerEpub3ThumbnailItemView implements View.OnClickListener {

	public interface ICheckedChangeListener {
		void onCheckedChanged(PocketViewerScrap item, View view);
	}

	private PocketViewerScrap item;
	private ICheckedChangeListener listener;
	private LinearLayout checkboxLayout;
	private CheckBox checkBox;
	private LinearLayout thumbnailInfo;
	private TextView date, pageNum;
	private ImageView divider;

	/**
	 * Page index shown on each side, or -1 for an empty side; both are reset on each fill so
	 * indexes from an earlier bookmark are not matched against decoded images.
	 */
	private int leftIndex;
	private int rightIndex;
	
	public PocketViewerEpub3BookmarkItemView(Context context) {
		super(context);
		initialize();
	}

	public PocketViewerEpub3BookmarkItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public void setCheckedChangeListener(ICheckedChangeListener listener) {
		this.listener = listener;
	}

	/**
	 * With a null item only the image slots are cleared; the item, the indexes and the text keep
	 * their earlier values.
	 */
	public void fillContent(PocketViewerEpubBaseActivity epv, PocketViewerScrap outputItem, boolean isEditMode, int position) {

		initLeftThumbnail();
		initRightThumbnail();
		
		if (null != outputItem) {
			item = outputItem;
			leftIndex = -1;
			rightIndex = -1;
			if (isEditMode) {
				checkboxLayout.setVisibility(VISIBLE);
				checkBox.setChecked(outputItem.isDeleteChecked());
			} else {
				checkboxLayout.setVisibility(GONE);
			}

			setThumbnailInfo(VISIBLE);

			setDateText(TimeUtility.getYearMonthDayFormat(outputItem.saveDate));

			setPageNumText(outputItem.pageNum);

			setThumbnail(epv, outputItem, position);
		}

	}

	public void setChecked(boolean checked) {
		checkBox.setChecked(checked);
	}

	/**
	 * The CheckBox flips its own checked state; this only reports the tap together with the bound
	 * bookmark.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.itemCheckbox:
			if (listener != null) {
				listener.onCheckedChanged(item, view);
			}
			break;
		}
	}

	/**
	 * A decoded image whose page matches neither side is dropped.
	 */
	@Override
	public void onThumbnailDecoded(final PocketViewerThumbnail pvThumbnail) {
		if (pvThumbnail != null && pvThumbnail.getThumbnailImage() != null) {
			if (pvThumbnail.pageNum == leftIndex) {
				setLeftThumbnail(pvThumbnail.getThumbnailImage());
			} else if (pvThumbnail.pageNum == rightIndex) {
				setRightThumbnail(pvThumbnail.getThumbnailImage());
			}
		}
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.viewer_grid_item_thumbnail;
	}

	@Override
	protected void initialize() {
		super.initialize();

		thumbnailInfo = (LinearLayout) findViewById(R.id.thumbnailInfo);

		date = (TextView) findViewById(R.id.scrapDate);
		pageNum = (TextView) findViewById(R.id.scrapPage);
		divider = (ImageView) findViewById(R.id.scrapDivider);

		checkboxLayout = (LinearLayout) findViewById(R.id.checkboxLayout);
		checkBox = (CheckBox) findViewById(R.id.itemCheckbox);

		checkBox.setOnClickListener(this);
	}

	protected void setThumbnailInfo(int visibility) {
		thumbnailInfo.setVisibility(visibility);
	}

	protected void setDateText(String date) {
		this.date.setText(date);
	}

	/**
	 * A negative page hides the number and its divider; page 12 shows as 12page.
	 */
	protected void setPageNumText(int pageNum) {
		if (pageNum < 0) {
			this.pageNum.setVisibility(GONE);
			divider.setVisibility(GONE);
		} else {
			this.pageNum.setVisibility(VISIBLE);
			divider.setVisibility(VISIBLE);
			this.pageNum.setText(String.valueOf(pageNum) + "page");
		}
	}

	/**
	 * Without a viewer, or when it returns no indexes, both sides stay at -1 and the placeholders
	 * shown by initLeftThumbnail and initRightThumbnail remain visible.
	 */
	private void setThumbnail(PocketViewerEpubBaseActivity epv, PocketViewerScrap scrap, int position) {
		if (epv != null) {
			int[] indexes = epv.getImagePathIndexesForFixed(scrap.scrapUri);
			
			if (indexes == null || indexes.length == 0) {
				return;
			}

			// A single page goes to the left side when the viewer fills left first, otherwise to
			// the right. With two pages the order is reversed when filling left: indexes {4, 5}
			// give left 5 and right 4, and otherwise left 4 and right 5.
			if (indexes.length == 1) {
				if (epv.isFillLeftForFixed()) {
					leftIndex = indexes[0];
				} else {
					rightIndex = indexes[0];
				}
			} else {
				if (epv.isFillLeftForFixed()) {
					leftIndex = indexes[1];
					rightIndex = indexes[0];
				} else {
					leftIndex = indexes[0];
					rightIndex = indexes[1];
				}
			}
			// Hides the placeholder of any side that has no page before the images are requested.
			setThumbnailDummy();

			if(leftIndex > -1) {
				// Thumbnails are requested at 106 x 135; a null or imageless result leaves the
				// placeholder for onThumbnailDecoded to replace.
				PocketViewerThumbnail thumbnail = requestThumbnail(epv, position, leftIndex, new Point(106, 135));
				if(thumbnail != null && thumbnail.getThumbnailImage() != null) {
					setLeftThumbnail(thumbnail.getThumbnailImage());
				}
			}
			
			if(rightIndex > -1) {
				PocketViewerThumbnail thumbnail = requestThumbnail(epv, position, rightIndex, new Point(106, 135));
				if(thumbnail != null && thumbnail.getThumbnailImage() != null) {
					setRightThumbnail(thumbnail.getThumbnailImage());
				}
			}
		}
	}

	private void setThumbnailDummy() {
		if (leftIndex < 0) {
			setLeftThumbnailDummy(View.GONE);
		} else {
			setLeftThumbnailDummy(View.VISIBLE);
		}

		if (rightIndex < 0) {
			setRightThumbnailDummy(View.GONE);
		} else {
			setRightThumbnailDummy(View.VISIBLE);
		}
	}
}
