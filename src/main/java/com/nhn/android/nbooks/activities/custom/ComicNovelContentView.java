/*
 * Renders one list row for a comic or novel item. The constructors set the row's own layout
 * attributes and cache its child views, and fillContent then pushes a Content entry's fields into
 * those views. The base class draws the thumbnail, badge and band first; this class then sets the
 * age, HD and free-ticket marks, the title, author and genre, and picks the bottom line using the
 * inherited isDisplayPrice flag: either a lending and permanent price pair or a date line. Items
 * with mobile service get volume counts, completion state and purchase types, while the rest show
 * a PC-only label. fillContent reads the alarm button's visibility and the ItemUpdatable stored by
 * setAlarmButtonVisible, so that call has to come first to take effect.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.QuickMenuView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.FavoriteItemAlarmManager;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.IContent;
import com.nhn.android.nbooks.entry.PushYnChangeable;
import com.nhn.android.nbooks.entry.QuickMenuDataInfo;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.adapters.ItemUpdatable;
import com.nhn.android.nbooks.titleend.view.ComicImageQuality;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.text.DecimalFormat;

/**
 * A list row that can also host an alarm button and a quick menu, exposed through the two
 * interfaces it implements.
 */
public class ComicNovelContentView extends ContentBaseView implements AlarmButtonVisibilityControllable,
		QuickmenuDataInfoSettable {

	private static final String TAG = "ComicNovelContentView";

	protected ImageView restrict19Image; // 19 이상 등급 제한 이미지

	protected TextView contentTitle; // 作品名

	protected TextView authorName; // 作者

	protected TextView freeTicketImage; // 무료 이용권 이미지

	private View genreDivider; // ジャンル Divider

	protected TextView genreName; // ジャンル名

	private TextView publicationRightCount;

	/**
	 * The last entry passed to fillContent; setContentTilte, setInvisibleContentInfo and
	 * setLendingEverlastingFee read it, so they only work once fillContent has set it.
	 */
	protected Content mContent;

	private ImageView hdImage;

	private TextView updateDateText;

	private View freeVolumeCountDivider;

	private TextView freeVolumeCount;

	private TextView terminationYn;

	private TextView purchaseText;

	private TextView purchaseLendingText;

	private TextView lendingFee;

	private TextView purchaseEverlastingText;

	private TextView everlastingFee;

	private LinearLayout defaultPriceLayout;

	private LinearLayout categoryPriceSortLayout;

	/**
	 * Groups thousands and drops decimals, e.g. 1500 becomes "1,500".
	 */
	private DecimalFormat df;

	private Button alarmBtn;

	private QuickMenuView quickMenuView;

	protected TextView updateText;

	/**
	 * Set only when the alarm button is made visible and never cleared when it is hidden.
	 */
	private ItemUpdatable itemUpdatable;

	public ComicNovelContentView(Context context) {
		super(context);

		changeAttributes();
		init();
	}

	public ComicNovelContentView(Context context, AttributeSet attrs) {
		super(context, attrs);

		changeAttributes();
		init();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_list_item_content_comic;
	}

	/**
	 * AbsListView.LayoutParams lets the row sit directly in a list view, and blocking descendant
	 * focus keeps children such as the alarm button from taking focus away from the row.
	 */
	protected void changeAttributes() {
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setLayoutParams(layoutParams);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.list_item_bg));
		setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		setOrientation(android.widget.LinearLayout.VERTICAL);
	}

	/**
	 * Every child is looked up once and cached; the free-ticket and age icons start hidden and the
	 * title blank, so a row that was never filled shows none of them.
	 */
	private void init() {
		hdImage = (ImageView) findViewById(R.id.hd_img);
		freeTicketImage = (TextView) findViewById(R.id.icon_premium);
		freeTicketImage.setVisibility(View.GONE);
		restrict19Image = (ImageView) findViewById(R.id.icon_19);
		restrict19Image.setVisibility(View.GONE);
		contentTitle = (TextView) findViewById(R.id.ContentTitle);
		contentTitle.setText("");
		authorName = (TextView) findViewById(R.id.AuthorName);
		genreDivider = findViewById(R.id.Genre_Divider);
		genreName = (TextView) findViewById(R.id.GenreName);
		publicationRightCount = (TextView) findViewById(R.id.PublicationRightCount);
		freeVolumeCountDivider = findViewById(R.id.FreeVolumeCount_Divider);
		freeVolumeCount = (TextView) findViewById(R.id.FreeVolumeCount);

		defaultPriceLayout = (LinearLayout) findViewById(R.id.ContentViewLine4Layout);
		categoryPriceSortLayout = (LinearLayout) findViewById(R.id.ContentViewLine4Layout_CategoryPriceSort);

		// 連載完了・未完
		terminationYn = (TextView) findViewById(R.id.Complete_or_incomplete);

		// 購入区分表示
		purchaseText = (TextView) findViewById(R.id.PurchaseText);

		// 最終更新日
		updateDateText = (TextView) findViewById(R.id.UpdateDateText);

		// 購入区分表示
		purchaseLendingText = (TextView) findViewById(R.id.PurchaseLendingText);

		// 販売価(lending)
		lendingFee = (TextView) findViewById(R.id.LendingFee);

		// 購入区分表示
		purchaseEverlastingText = (TextView) findViewById(R.id.PurchaseEverlastingText);

		// 販売価(permanent)
		everlastingFee = (TextView) findViewById(R.id.EverlastingFee);

		df = new DecimalFormat("#,##0");

		alarmBtn = (Button) findViewById(R.id.alarm_button);

		updateText = (TextView) findViewById(R.id.LastUpdate);

		quickMenuView = (QuickMenuView) findViewById(R.id.quick_menu_view);

	}

	@Override
	public void fillContent(IContent content, int position) {
		// Thumbnail, badge and time-deal band are drawn by the base class before the
		// Content-specific parts.
		super.fillContent(content, position);

		// Other IContent implementations get only the base-class parts.
		if (content instanceof Content) {
			mContent = (Content) content;

			// A restriction of 19 or above shows the icon, e.g. 15 hides it; this runs before
			// setContentTilte because the title's width budget depends on the icon's visibility.
			if (mContent.ageRestrictionType >= 19) {
				restrict19Image.setVisibility(View.VISIBLE);
			} else {
				restrict19Image.setVisibility(View.GONE);
			}

			// Compares against the HIGH constant's string form, so only an exact match shows the
			// HD mark.
			if (ComicImageQuality.HIGH.toString().equals(mContent.qualityLevelType)) {
				hdImage.setVisibility(View.VISIBLE);
			} else {
				hdImage.setVisibility(View.GONE);
			}

			// The free-ticket mark needs all three conditions: not premium, serviceable on mobile,
			// and lendable by volume.
			if (!mContent.premiumYn && mContent.mobileServiceYn && mContent.volumeLendingPossibilityYn) {
				freeTicketImage.setVisibility(View.VISIBLE);
			} else {
				freeTicketImage.setVisibility(View.GONE);
			}

			setContentTilte(mContent.title);

			setAuthorText(mContent.writingAuthor, mContent.pictureAuthor);

			// Both branches set visibility explicitly so that a view filled again with another
			// item never keeps the previous item's state.
			if (TextUtils.isEmpty(mContent.genreName)) {
				genreName.setVisibility(View.GONE);
				genreDivider.setVisibility(View.GONE);

			} else {
				setGenreName(mContent.genreName);
			}

			// In price mode the date line is not written, so freeVolumeCount keeps whatever text
			// it already had.
			if (isDisplayPrice) {
				defaultPriceLayout.setVisibility(View.GONE);
				categoryPriceSortLayout.setVisibility(View.VISIBLE);
				setLendingEverlastingFee(mContent.volumeLendingFee, mContent.everlastingOwnFee);
			} else {
				defaultPriceLayout.setVisibility(View.VISIBLE);
				categoryPriceSortLayout.setVisibility(View.GONE);
				// For items without mobile service, setUpdateDate writes the date into
				// freeVolumeCount, which the next branch then makes visible.
				setUpdateDate(mContent.publishDate);
			}

			// PC-only items hide the purchase type and completion state and show a gray PC-only
			// label in place of the volume count.
			if (!mContent.mobileServiceYn) {
				purchaseText.setVisibility(View.GONE);
				freeVolumeCountDivider.setVisibility(View.VISIBLE);
				freeVolumeCount.setVisibility(View.VISIBLE);
				terminationYn.setVisibility(View.GONE);

				publicationRightCount.setText(R.string.pc_only_content);
				publicationRightCount.setTextColor(getResources().getColor(R.color._128_128_128));

			} else {
				setPublicationRightCount(mContent.publicationRightCount, mContent.serialYn);
				// When every published volume is free, e.g. 10 of 10, an all-free label replaces
				// the numeric free count.
				if (mContent.publicationRightCount == mContent.freeVolumeCount) {
					freeVolumeCountDivider.setVisibility(View.VISIBLE);
					freeVolumeCount.setVisibility(View.VISIBLE);
					freeVolumeCount.setTextColor(getResources().getColor(R.color.list_item_free_volume_count_color));
					setTotalVolumeFreeText(content.getSerialYn());
				} else {
					setFreeVolumeCount(mContent.freeVolumeCount, mContent.serialYn);
				}
				setCompleteOrIncomplete(mContent.terminationYn);
				setLendingEverlastingPossibility(mContent.volumeLendingPossibilityYn, mContent.everlastingOwnPossibilityYn);
			}

			// The badge-type text shows only while the alarm button exists and is visible; the
			// null check on updateText applies only to the hiding branch.
			if (!TextUtils.isEmpty(content.getBadgeType()) && alarmBtn != null && alarmBtn.getVisibility() == View.VISIBLE) {
				updateText.setVisibility(View.VISIBLE);
				updateText.setText(content.getBadgeType());
			} else if (updateText != null) {
				updateText.setVisibility(View.GONE);
			}

			// A new alarm manager is built on each fill and bound to this item's id; the cast
			// throws if the entry does not implement PushYnChangeable.
			FavoriteItemAlarmManager alarmManager = new FavoriteItemAlarmManager(getActivity(), alarmBtn, (PushYnChangeable) content,
					FavoriteType.CONTENTS, content.getId());
			alarmManager.initialize(itemUpdatable, position);
		}
	}

	private void setTotalVolumeFreeText(boolean serialYn) {
		if (serialYn) {
			freeVolumeCount.setText(R.string.end_btn_serial_all_free);
		} else {
			freeVolumeCount.setText(R.string.end_btn_all_free);
		}
	}

	/**
	 * The title's maximum width is the screen width minus the thumbnail, margin and depth image,
	 * minus the rank column and the age icon when they are visible. For example, if these resolve
	 * to 720, 91, 15 and 42 pixels, the width is 572; with a visible rank column of 36 it drops to
	 * 536, and with the age icon of 28 to 508.
	 */
	protected void setContentTilte(String title) {
		int lcdWidth = getResources().getDisplayMetrics().widthPixels;
		int thumbnailWidth = (int) getResources().getDimension(R.dimen._91px);
		int marginWidth = (int) getResources().getDimension(R.dimen._15px);
		int depthImgWidth = (int) getResources().getDimension(R.dimen._42px);
		int layoutWidth = lcdWidth - thumbnailWidth - marginWidth - depthImgWidth;

		if (top100NumberLayout != null && top100NumberLayout.getVisibility() == View.VISIBLE) {
			layoutWidth -= (int) getResources().getDimension(R.dimen._36px);
		}

		int imageWidth = 0;
		if (restrict19Image.getVisibility() == View.VISIBLE) {
			imageWidth += (int) getResources().getDimension(R.dimen._28px);
		}

		int contentTitleMaxWidth = layoutWidth - imageWidth;

		contentTitle.setMaxWidth(contentTitleMaxWidth);

		// A remaining-time string is appended after a space in a fixed opaque color at 12 dp,
		// since the size span treats 12 as density-independent.
		if (TextUtils.isEmpty(mContent.remainTimeString)) {
			contentTitle.setText(title);
		} else {
			SpannableStringBuilder sps = new SpannableStringBuilder();
			sps.append(title).append(" ");

			SpannableString remainTimeString = new SpannableString(mContent.remainTimeString);
			remainTimeString.setSpan(new ForegroundColorSpan(0xff16b355), 0, remainTimeString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			remainTimeString.setSpan(new AbsoluteSizeSpan(12, true), 0, remainTimeString.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			sps.append(remainTimeString);
			contentTitle.setText(sps);
		}
	}

	protected void setAuthorText(String writingAuthor, String pictureAuthor) {
		authorName.setText(StringUtils.getAuthorString(writingAuthor, pictureAuthor));
	}

	/**
	 * Both flags give the lending label, a comma and the permanent label; if neither is set the
	 * text is empty but the view is still made visible.
	 */
	private void setLendingEverlastingPossibility(boolean isLending, boolean isEverlasting) {
		String text = "";

		if (isLending && isEverlasting) {
			text += getResources().getString(R.string.lending);
			if (isEverlasting) {
				text += ", " + getResources().getString(R.string.everlasting);
			}
		} else if (isLending && !isEverlasting) {
			text += getResources().getString(R.string.lending);
		} else if (!isLending && isEverlasting) {
			text += getResources().getString(R.string.everlasting);
		}

		purchaseText.setText(text);
		purchaseText.setVisibility(View.VISIBLE);
	}

	/**
	 * An empty or unparseable date passes null on, so only the hidden-content note, if any, is
	 * shown.
	 */
	private void setUpdateDate(String dateString) {
		if (TextUtils.isEmpty(dateString)) {
			DebugLogger.e(TAG, "setUpdateDate(). dateString is null");

			setInvisibleContentInfo(null);
		} else {
			String ymd = TimeUtility.getYearMonthDayFormat(dateString);
			
			if (TextUtils.isEmpty(ymd)) {
				setInvisibleContentInfo(null);
			} else {
				setInvisibleContentInfo(ymd);
			}
		}
	}

	/**
	 * For a hidden item the note is appended after " | ", or stands alone when text is null; for a
	 * visible item a null text stays null and clears the view. The target view depends on mobile
	 * service: freeVolumeCount for PC-only items, otherwise updateDateText.
	 */
	private void setInvisibleContentInfo(String text) {
		if (mContent.isInvisibleContent) {
			if(text != null){
				text += " | " + getResources().getText(R.string.search_invisible_content);
			}else{
				text = (String) getResources().getText(R.string.search_invisible_content);
			}
		}
		if (!mContent.mobileServiceYn) {
			freeVolumeCount.setText(text);
			updateDateText.setVisibility(View.GONE);
		} else {
			updateDateText.setVisibility(View.VISIBLE);
			updateDateText.setText(text);
		}
	}

	private void setGenreName(String text) {
		genreName.setVisibility(View.VISIBLE);
		genreDivider.setVisibility(View.VISIBLE);
		genreName.setText(text);
	}

	/**
	 * The format string takes the count as its only argument and is chosen by whether the item is
	 * a serial.
	 */
	private void setPublicationRightCount(int count, boolean serialYn) {
		String text;

		if (serialYn) {
			text = String.format(getContext().getResources().getString(R.string.serial_total_volume_cnt_fmt), count);
		} else {
			text = String.format(getContext().getResources().getString(R.string.total_volume_cnt_fmt), count);
		}

		publicationRightCount.setVisibility(View.VISIBLE);
		publicationRightCount.setText(text);
	}

	/**
	 * 無料巻数が0以下は非表示、それ以外は表示
	 */
	private void setFreeVolumeCount(int count, boolean serialYn) {
		if (count <= 0) {
			freeVolumeCount.setVisibility(View.GONE);
			freeVolumeCountDivider.setVisibility(View.GONE);
		} else {

			String text = "";

			if (!TextUtils.isEmpty(publicationRightCount.getText())) {
				freeVolumeCountDivider.setVisibility(View.VISIBLE);
			}

			if (serialYn) {
				text += String.format(getContext().getResources().getString(R.string.serial_free_volume_cnt_fmt), count);
			} else {
				text += String.format(getContext().getResources().getString(R.string.free_volume_cnt_fmt), count);
			}
			freeVolumeCount.setText(text);
			freeVolumeCount.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fee visibility follows the two possibility flags on mContent; when neither is set, the four
	 * views keep their earlier visibility.
	 */
	private void setLendingEverlastingFee(int volumeLendingFee, int volumeEverlastingFee) {
		boolean lendingPossibilityYn = mContent.volumeLendingPossibilityYn;
		boolean everlastingPossibilityYn = mContent.everlastingOwnPossibilityYn;

		if (lendingPossibilityYn && everlastingPossibilityYn) {
			purchaseLendingText.setVisibility(View.VISIBLE);
			lendingFee.setVisibility(View.VISIBLE);
			purchaseEverlastingText.setVisibility(View.VISIBLE);
			everlastingFee.setVisibility(View.VISIBLE);
		} else if (lendingPossibilityYn && !everlastingPossibilityYn) {
			purchaseLendingText.setVisibility(View.VISIBLE);
			lendingFee.setVisibility(View.VISIBLE);
			purchaseEverlastingText.setVisibility(View.GONE);
			everlastingFee.setVisibility(View.GONE);
		} else if (!lendingPossibilityYn && everlastingPossibilityYn) {
			purchaseLendingText.setVisibility(View.GONE);
			lendingFee.setVisibility(View.GONE);
			purchaseEverlastingText.setVisibility(View.VISIBLE);
			everlastingFee.setVisibility(View.VISIBLE);
		}

		// Both fee texts are built up front, e.g. 1200 is formatted as "1,200" inside the
		// volume-fee string.
		String lendingFeeText = String.format(getContext().getResources().getString(R.string.volume_fee),
				df.format(volumeLendingFee));
		String everlastingFeeText = String
				.format(getContext().getResources().getString(R.string.volume_fee), df.format(volumeEverlastingFee));

		// A fee of zero or less shows the free-edition label instead of a price.
		if (volumeLendingFee <= 0) {
			lendingFee.setText(getContext().getResources().getString(R.string.free_edition));
		} else {
			lendingFee.setText(lendingFeeText);
		}

		if (volumeEverlastingFee <= 0) {
			everlastingFee.setText(getContext().getResources().getString(R.string.free_edition));
		} else {
			everlastingFee.setText(everlastingFeeText);
		}

	}

	/**
	 * Wraps the completed or not-completed label in parentheses.
	 */
	private void setCompleteOrIncomplete(boolean isComplete) {
		String text = "(";
		if (isComplete) {
			text += getContext().getResources().getString(R.string.complete);
		} else {
			text += getContext().getResources().getString(R.string.not_complete);
		}
		text += ")";

		terminationYn.setVisibility(View.VISIBLE);
		terminationYn.setText(text);
	}

	/**
	 * The ItemUpdatable is stored only when the button is shown, so fillContent passes the last
	 * stored one to the alarm manager.
	 */
	@Override
	public void setAlarmButtonVisible(boolean isVisible, ItemUpdatable itemUpdatable) {
		if (isVisible) {
			alarmBtn.setVisibility(View.VISIBLE);
			this.itemUpdatable = itemUpdatable;
		} else {
			alarmBtn.setVisibility(View.GONE);
		}
	}

	public void setQuickMenuViewVisibility(boolean isVisiable) {
		if (isVisiable) {
			quickMenuView.setVisibility(View.VISIBLE);
		} else {
			quickMenuView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setQuickmenuDataInfo(QuickMenuDataInfo quickMenuDataInfo) {
		quickMenuView.setQuickMenuDataInfo(quickMenuDataInfo);
	}
}
