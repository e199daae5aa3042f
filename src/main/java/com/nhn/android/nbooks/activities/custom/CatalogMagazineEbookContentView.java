/*
 * List row that binds one IContent to a catalog item: title with age badge, genre, an eBook author
 * and translator line, price or free label with an optional discount block, publish date, a
 * hidden-content note, an update badge and a favorite alarm button. fillContent drives everything.
 * For eBook content, setAuthorName stores writerList and translatorList in fields,
 * setEbookTranslatorText reads them back, and setTotalWidth then measures the resulting texts to
 * cap the widths so the line fits the screen. setAlarmButtonVisible has to run before fillContent
 * for the update badge check and the alarm manager to see the button's state and the
 * ItemUpdatable.
 */
package com.nhn.android.nbooks.activities.custom;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.FavoriteItemAlarmManager;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.IContent;
import com.nhn.android.nbooks.entry.PushYnChangeable;
import com.nhn.android.nbooks.entry.QuickMenuDataInfo;
import com.nhn.android.nbooks.favorite.FavoriteType;
import com.nhn.android.nbooks.favorite.adapters.ItemUpdatable;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class CatalogMagazineEbookContentView extends ContentBaseView implements AlarmButtonVisibilityControllable, QuickmenuDataInfoSettable {

	private static final String TAG = "ContentView";
	
	protected TextView mainTitle;
	protected ImageView restrict19Image;
	protected TextView updateText;
	/**
	 * 작가명
	 */
	protected TextView authorName;
	/**
	 * 역자명
	 */
	protected TextView translatorName;
	/**
	 * 장르명
	 */
	private TextView genreName;
	
	private TextView write;
	private TextView translate;	
	private TextView translatorNameDivider;
	private TextView subTitle2;
	/**
	 * Ebook내 소설 메시지 Text
	 */
	private TextView subTitle3;
	/**
	 * 이용권 금액
	 */
	private TextView price;

	private LinearLayout discountLayout;
	/**
	 * 할인 금액
	 */
	private TextView volumePurchasePrice;

	/**
	 * 할인율
	 */
	private TextView volumePurchaseDiscountRate;

	/**
	 * Groups thousands without decimals, e.g. 12000 becomes "12,000".
	 */
	private DecimalFormat df;
	private Button alarmBtn;

	/**
	 * Set only when setAlarmButtonVisible is called with true; hiding the button keeps the
	 * previous value. It is handed to the alarm manager on every fillContent.
	 */
	private ItemUpdatable itemUpdatable;

	/**
	 * Comma-separated name lists produced by setAuthorName, both null when the content has no
	 * author list. setEbookTranslatorText reads them right after.
	 */
	private String writerList;
	private String translatorList;
	protected IContent mContent;


	public CatalogMagazineEbookContentView(Context context) {
		super(context);
		init();
	}

	public CatalogMagazineEbookContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_list_item_content_catalog;
	}

	/**
	 * Applies the background to the inner main layout when it exists, and falls back to this view
	 * only when that layout is not found.
	 */
	@Override
	public void setBackgroundResource(int resid) {
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.content_catalog_main_layout);
		if( mainLayout != null ){
			mainLayout.setBackgroundResource(resid);
		}else{
			super.setBackgroundResource(resid);
		}
	}

	/**
	 * Looks up each child view once; every setter below relies on these references being set.
	 */
	private void init() {
		restrict19Image = (ImageView) findViewById(R.id.icon_19);
		mainTitle = (TextView) findViewById(R.id.list_item_3line_main_title);

		//EBOOK
		genreName = (TextView) findViewById(R.id.list_item_GenreName);
		authorName = (TextView) findViewById(R.id.list_item_authorName);
		write = (TextView) findViewById(R.id.list_item_Write);
		translatorNameDivider = (TextView) findViewById(R.id.divider_TranslatorName);
		translatorName = (TextView) findViewById(R.id.list_item_TranslatorName);
		translate = (TextView) findViewById(R.id.list_item_Translate);

		subTitle2 = (TextView) findViewById(R.id.list_item_3line_sub_title2);
		subTitle3 = (TextView) findViewById(R.id.list_item_3line_sub_title3);
		price = (TextView) findViewById(R.id.list_item_Price);
		discountLayout = (LinearLayout) findViewById(R.id.title_end_all_discount_layout);
		volumePurchasePrice = (TextView) findViewById(R.id.title_end_all_lending_cost_price);
		volumePurchaseDiscountRate = (TextView) findViewById(R.id.title_end_all_discount);
		df = new DecimalFormat("#,##0");

		alarmBtn = (Button) findViewById(R.id.alarm_button);
		updateText = (TextView) findViewById(R.id.LastUpdate);
	}

	@Override
	public void fillContent(IContent content, int position) {
		super.fillContent(content, position);	
		mContent = content;
		
		// An age restriction of 19 or more shows the badge. setContentTitle reads the badge's
		// visibility, so this must happen first.
		if( content.getAgeRestrictionType() >= 19 ){
            restrict19Image.setVisibility(View.VISIBLE);
		}else{
			restrict19Image.setVisibility(View.GONE);
		}
        setContentTitle(content.getTitle(), content.getVolumeName());
        setGenreName(content.getGenreName());
        // Every author-line part is hidden first so only the eBook branch can show it again;
        // otherwise values from an earlier fillContent would stay visible.
        write.setVisibility(View.GONE);
        translatorNameDivider.setVisibility(View.GONE);
        translatorName.setVisibility(View.GONE);
        translate.setVisibility(View.GONE);
        authorName.setVisibility(View.GONE);
        
        if (TextUtils.equals(content.getServiceType(), ServerAPIConstants.SERVICE_TYPE_EBOOK)) { // eBook
        	// Order matters: setAuthorName fills writerList and translatorList and the author
        	// text, setEbookTranslatorText uses those fields, and setTotalWidth measures the final
        	// texts and visibilities.
        	setAuthorName(content);           
			setEbookTranslatorText(writerList, translatorList); 
			setTotalWidth();
        }

		// Content not offered on mobile shows the PC-only label in gray and no discount block.
		if (!content.getMobileServiceYn()) {
			discountLayout.setVisibility(View.GONE);
			price.setText(R.string.pc_only_content);
			price.setTextColor(getResources().getColor(R.color._128_128_128));

		} else {
			setAllVolumeLendingFee(content);
		}

		// getPublishDate gives null for an empty value and "" when parsing fails; both hide the
		// subtitle.
		final String publishDate = getPublishDate(content.getPublishDate());
		if (TextUtils.isEmpty(publishDate)) {
			subTitle2.setVisibility(View.GONE);
		} else {
			subTitle2.setVisibility(View.VISIBLE);
			subTitle2.setText(publishDate);
		}

		if (mContent.isInvisibleContent()) {
			subTitle3.setVisibility(View.VISIBLE);
			subTitle3.setText(getResources().getText(R.string.search_invisible_content));
		} else {
			subTitle3.setVisibility(View.GONE);
		}
		
		// The update badge shows only when the alarm button exists and is visible, which depends
		// on an earlier setAlarmButtonVisible(true).
		if (!TextUtils.isEmpty(content.getBadgeType())
				&& null != alarmBtn
				&& alarmBtn.getVisibility() == View.VISIBLE) {
			updateText.setVisibility(View.VISIBLE);
			updateText.setText(content.getBadgeType());
		} else {
			if( updateText != null ){
				updateText.setVisibility(View.GONE);
			}
		}

		// The content is cast to PushYnChangeable, so every IContent passed here must implement it
		// or a ClassCastException follows.
		FavoriteItemAlarmManager alarmManager = 
				new FavoriteItemAlarmManager(this.getActivity(), 
						alarmBtn, (PushYnChangeable) content, FavoriteType.CONTENTS, content.getId());
		alarmManager.initialize(itemUpdatable, position);
	}
	
	/**
	 * Caps the author and translator widths. Available width is screen width minus 81px, 22px and
	 * 42px, minus 36px when the top-100 number shows, and minus the genre text and one divider gap
	 * when the genre is visible. With no translator, the author gets all of it minus the "write"
	 * label. When both sides need at least half, each side gets half. When one side needs at least
	 * half, only that side is capped to what the other leaves. Example: totalWidth 600, author
	 * plus label 200, translator plus label 400 gives the translator 600 - 200 - translate label -
	 * gap. When neither side needs half, nothing is capped.
	 */
	private void setTotalWidth() {

		Paint textPaint = new Paint();
		textPaint.setTextSize(getResources().getDimension(R.dimen._17pt));
		// Gap between segments: width of the divider string at 17pt plus 10px of padding.
		int betweenWidth = (int)(textPaint.measureText(getResources().getString(R.string.divider)) + getResources().getDimension(R.dimen._10px));

		int LCDWidth = getResources().getDisplayMetrics().widthPixels;
		int maxWidth = (int) getResources().getDimension(R.dimen._81px);
		int marginWidth =  (int) getResources().getDimension(R.dimen._22px);
		int depthImgWidth = (int) getResources().getDimension(R.dimen._42px);
		int totalWidth = LCDWidth - maxWidth - marginWidth - depthImgWidth;
		
		if( ( top100NumberLayout != null ) 
				&& ( top100NumberLayout.getVisibility() == View.VISIBLE ) ){
			int top100Space = (int) getResources().getDimension(R.dimen._36px);
			totalWidth = totalWidth - top100Space;
		}

		if (genreName.getVisibility() == View.VISIBLE) {
			final String genreNameText = genreName.getText().toString();
			int genreNameTextWidth = (int) textPaint.measureText(genreNameText);
			totalWidth = totalWidth - genreNameTextWidth - betweenWidth;
		}
		
		final String authorNameText = authorName.getText().toString();
		final String writeText = write.getText().toString();
		final String translatorNameText = translatorName.getText().toString();
		final String translateText = translate.getText().toString();

		int authorNameTextWidth = (int) textPaint.measureText(authorNameText);
		int writeWidth = (int) textPaint.measureText(writeText);

		int translatorNameTextWidth = (int) textPaint.measureText(translatorNameText);
		int translateWidth = (int) textPaint.measureText(translateText);

		// Weight 1 lets a capped TextView share leftover space inside its LinearLayout row.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		
		
		if (translatorName.getVisibility() == View.GONE) {
			
			authorName.setMaxWidth(totalWidth - writeWidth);
			authorName.setEllipsize(TextUtils.TruncateAt.END);
			authorName.setLayoutParams(param);
			
		} else if ((authorNameTextWidth + writeWidth >= totalWidth/2) 
				&& (translatorNameTextWidth + translateWidth >= totalWidth/2)) {
			
			authorName.setEllipsize(TextUtils.TruncateAt.END);
			translatorName.setEllipsize(TextUtils.TruncateAt.END);
			
			authorName.setLayoutParams(param);
			translatorName.setLayoutParams(param);

			authorName.setMaxWidth(totalWidth/2 - writeWidth);
			translatorName.setMaxWidth(totalWidth/2 - translateWidth);			

		} else if ((authorNameTextWidth + writeWidth < totalWidth/2) && ( translatorNameTextWidth + translateWidth >= totalWidth/2)) {

			translatorName.setEllipsize(TextUtils.TruncateAt.END);
			translatorName.setLayoutParams(param);			
			translatorName.setMaxWidth(totalWidth - authorNameTextWidth - writeWidth - translateWidth - betweenWidth );

		} else if ((authorNameTextWidth + writeWidth >= totalWidth/2) && ( translatorNameTextWidth + translateWidth < totalWidth/2)) {

			authorName.setEllipsize(TextUtils.TruncateAt.END);
			authorName.setLayoutParams(param);
			authorName.setMaxWidth(totalWidth - writeWidth - translatorNameTextWidth - translateWidth - betweenWidth);

		}
	}
	
	/**
	 * Title width is screen width minus 91px, 15px and 42px, minus 36px for a visible top-100
	 * number and 28px for a visible age badge. Text is the title, then a space and the trimmed
	 * volume name when that is not empty.
	 */
	protected void setContentTitle(String title, String volumeName) {
		int LCDWidth = getResources().getDisplayMetrics().widthPixels;
		int maxWidth = (int) getResources().getDimension(R.dimen._91px);
		int marginWidth =  (int) getResources().getDimension(R.dimen._15px);
		int depthImgWidth = (int) getResources().getDimension(R.dimen._42px);
		int totalWidth = LCDWidth - maxWidth - marginWidth - depthImgWidth;
		
		if( ( top100NumberLayout != null ) 
				&& ( top100NumberLayout.getVisibility() == View.VISIBLE ) ){
			int top100Space = (int) getResources().getDimension(R.dimen._36px);
			totalWidth = totalWidth - top100Space;
		}
		
		int betweenWidth = 0;
		if (restrict19Image.getVisibility() == View.VISIBLE) {
			betweenWidth += (int)(getResources().getDimension(R.dimen._28px));
		}

		int contentTitleMaxWidth = (totalWidth - betweenWidth);
		mainTitle.setMaxWidth(contentTitleMaxWidth);
		StringBuilder sb = new StringBuilder();
		sb.append(title);
		if (!TextUtils.isEmpty(volumeName)) {
			sb.append(" ");
			sb.append(volumeName.trim());
		}
		mainTitle.setText(sb.toString());
	}

	/**
	 * An empty genre hides the view; setTotalWidth then skips the genre deduction.
	 */
	protected void setGenreName(String genre) {
		if (TextUtils.isEmpty(genre)) {
			genreName.setVisibility(View.GONE);
			return;
		} else {
			genreName.setVisibility(View.VISIBLE);
			genreName.setText(genre.trim());
		}
	}

	/**
	 * A null author list hides the line and clears writerList and translatorList.
	 */
	protected void setAuthorName(IContent content) {
		ArrayList<Author> authorList = content.getAuthorList();
		
		if (authorList == null) {
			authorName.setVisibility(View.GONE);
			this.writerList = null;
			this.translatorList = null;
			return;
		}
		
		// Splits the author entries by role tag into two comma-separated strings, which are kept
		// for setEbookTranslatorText.
		this.writerList = StringUtils.getEbookAuthorList(authorList, "WRITER");
		this.translatorList = StringUtils.getEbookAuthorList(authorList, "TRANSLATOR");

		// When setEbookAuthorText gives an empty string, for example with no writers, the author
		// view is hidden.
		String authorTextInfo = setEbookAuthorText(writerList, translatorList);
		if (TextUtils.isEmpty(authorTextInfo)) {
			authorName.setVisibility(View.GONE);
		} else {
			authorName.setVisibility(View.VISIBLE);
			authorName.setText(authorTextInfo);
		}
	}

	/**
	 * Besides building the text, this toggles the "write" label. It shows only when both writers
	 * and translators exist. With writers only, the full list is returned unshortened. With a
	 * translator as well, "A,B,C" becomes "A" plus the else_author_cnt string formatted with 2.
	 * With no writers it returns "" and leaves the label as it was.
	 */
	private String setEbookAuthorText(String writer, String translator) {
		String authorNamey = "";
		if (TextUtils.isEmpty(writer)) {
			authorNamey = "";
		} else {
			if (TextUtils.isEmpty(translator)) {
				write.setVisibility(View.GONE);
				// 역자가 없으면 작가 목록 전체를 표시
				return writer;
			} else {
				write.setVisibility(View.VISIBLE);
			}

			// Splits on bare commas and takes the first piece as it is, with no trimming.
			String[] writerSplitList = writer.split(",");
			String representWriter = writerSplitList[0];
			int writerListCount = writerSplitList.length;

			if (writerListCount > 1) {
				representWriter += String.format(getResources().getString( R.string.else_author_cnt), writerListCount - 1);
			}

			authorNamey += representWriter;
		}
		return authorNamey;
	}

	/**
	 * No translator leaves the translator views hidden, as fillContent set them. With translators
	 * but no writer, the full list shows without the divider. With both, only the first translator
	 * shows, plus the else_author_cnt count of the rest. The writer argument only decides the
	 * case; it is never displayed.
	 */
	protected void setEbookTranslatorText(String writer, String translator) {
		String authorNamey = "";
		if (!TextUtils.isEmpty(translator)) {
			translatorNameDivider.setVisibility(View.VISIBLE);
			translatorName.setVisibility(View.VISIBLE);
			translate.setVisibility(View.VISIBLE);

			if (TextUtils.isEmpty(writer)) {
				translatorName.setText(translator);
				translatorNameDivider.setVisibility(View.GONE);
			} else {
				String[] translatorSplitList = translator.split(",");
				String representTranslator = translatorSplitList[0];
				int translatorListCount = translatorSplitList.length;

				if (translatorListCount > 1) {
					representTranslator += String.format(getResources().getString(R.string.else_author_cnt), translatorListCount - 1);
				}
				authorNamey += representTranslator;
				translatorName.setText(authorNamey);
			}
		}
	}

	/**
	 * The price is the permanent-ownership fee, forced to 0 whenever any volume is free. A
	 * positive price shows as formatted number plus the won suffix, and the discount block is then
	 * decided. Zero or less hides the discount block and shows the free label, with the
	 * trial-edition suffix when the content is one.
	 */
	private void setAllVolumeLendingFee(IContent content) {
		int lendPrice = content.getEverlastingOwnFee();

		if (content.getFreeVolumeCount() != 0) {
			lendPrice = 0;
		}

		price.setTextColor(getResources().getColor(R.color._45_106_203));

		if( lendPrice > 0 ){
			String priceStr = df.format(lendPrice);
			priceStr += getResources().getString(R.string.won);
			price.setText(priceStr);
			setDiscountRate(content);
		}else{
			discountLayout.setVisibility(View.GONE);
			final boolean isExperience = content.getExperienceEditionYn();
			String freeText = getResources().getString(R.string.title_free);
			if( isExperience ){
				freeText += getResources().getString(R.string.experienceEdition);
			}
			price.setText(freeText);
		}
	}

	/**
	 * A discount rate of 0 hides the block. Otherwise it shows the original volume price struck
	 * through and the rate as "N%".
	 */
	private void setDiscountRate(IContent content) {
		int purchasePrice = content.getVolumePurchasePrice();
		int purchaseDiscountRate = content.getVolumePurchaseDiscountRate();
		if (purchaseDiscountRate == 0) {
			discountLayout.setVisibility(View.GONE);
		} else {
			discountLayout.setVisibility(View.VISIBLE);
			setVolumePurchasePrice(purchasePrice);
			setDiscount(purchaseDiscountRate);
		}

	}

	private void setVolumePurchasePrice(int prc) {
		volumePurchasePrice.setVisibility(View.VISIBLE);
		volumePurchasePrice.setText(df.format(prc));
		// The strike-through flag is ORed in so the paint flags already set stay in place.
		volumePurchasePrice.setPaintFlags(volumePurchasePrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
	}

	private void setDiscount(int discount) {
		volumePurchaseDiscountRate.setVisibility(View.VISIBLE);
		String discountText = discount + "%";
		volumePurchaseDiscountRate.setText(discountText);
	}

	/**
	 * Turns "yyyy-MM-dd'T'HH:mm:ss" input into "yyyy.MM.dd." form. A parse failure prints the
	 * stack trace and returns "".
	 */
	private String getPublishDate(String pDate) {
		if (TextUtils.isEmpty(pDate)) {
			return null;
		}
		
		String date = "";
        SimpleDateFormat wantFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA);
        SimpleDateFormat retFormat = new SimpleDateFormat("yyyy.MM.dd.", Locale.KOREA);
        try {
            Date time = wantFormat.parse(pDate);
            date = retFormat.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
		return date;
	}

	/**
	 * Hiding the button keeps the previously stored ItemUpdatable; only showing it replaces that
	 * value.
	 */
	@Override
	public void setAlarmButtonVisible(boolean isVisible,
			ItemUpdatable itemUpdatable) {
		if (isVisible) {
			alarmBtn.setVisibility(View.VISIBLE);
			this.itemUpdatable = itemUpdatable;
		} else {
			alarmBtn.setVisibility(View.GONE);
		}
	}

	@Override
	public void setQuickmenuDataInfo(QuickMenuDataInfo quickMenuDataInfo) {
		// not use
	}

}
