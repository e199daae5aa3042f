/*
 * Fills the header of a comic's detail page. fillContent stores the DetailContent and lazily
 * creates and fills an inner list-header view, using a trailer variant if the first content is a
 * trailer. It then toggles the challenge, event, mileage, related-series and hashtag sections and
 * finally the prices. Price rows switch between lending and everlasting purchase through
 * setPurchaseModeForPriceInfo, which reads the stored detailContent. Most public methods delegate
 * to the inner view, so they must run after fillContent has created it. The two mode buttons only
 * forward clicks to a registered listener, and updatePurchaseMode sets their selected state.
 */
package com.nhn.android.nbooks.titleend.view;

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
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

import java.text.DecimalFormat;

/**
 * 만화 작품의 정보 뷰
 * 
 */
public class TitleEndComicHeaderView extends NaverBooksBaseView {

	@Override
	protected int getLayoutResourceId() {
		return R.layout.v2_title_end_main_info;
	}

	private TextView perVolumeView;
	private TextView perVolumeCostView;
	private TextView perVolumeCostPriceView;
	private TextView perDiscountView;
	private TextView perPerioidView;
	private LinearLayout perDiscountLayout;
	private LinearLayout perPeriodLayout;
	private TextView allVolumeView;
	private TextView allCostView;
	private TextView allCostPriceView;
	private TextView allDiscountView;
	private TextView allPeriodView;
	private TextView allPeriodViewSuffix;
	private LinearLayout allExpendPeriodLayout;
	private TextView allExpendPeriodView;
	private ImageView naverPayImage;
	private TextView naverPay;
	private TextView naverPayNumberPercent;
	private TextView naverPayPlus;
	private TextView naverPayAdd;
	private TextView naverPayAddNumberPercent;
	private TextView naverPaySave;
	private LinearLayout allDiscountLayout;
	private LinearLayout allPeriodLayout;
	private LinearLayout naverPayLayout;
	private LinearLayout buyFreeLayout;
	private Button lendingModeBtn;
	private Button everlastingModeBtn;
	private View infoLayout;

	private LinearLayout eventLayout;
	private LinearLayout webtoonLayout;
	private LinearLayout webnovelLayout;
	
	private TextView eventInfo;
	private TextView eventIcon;
	private TextView setEventIcon;

	private TextView notiContent;
	private View notiEventLayout;
	
	private RelatedSeriesView relatedSeriesView;
	private View relatedSeriesViewParent;
	private TextView hashTagView;
	private View hashTagViewParent;
	

	public TitleEndComicHeaderView(Context context) {
		super(context);
		init();
	}

	public TitleEndComicHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Shared formatter for every price text: digit grouping and no decimals, so 12000 shows as
	 * 12,000 where the locale groups with commas, and 0 shows as 0.
	 */
	private DecimalFormat df;
	/**
	 * Null until the first fillContent call creates it; it is reused after that.
	 */
	private TitleEndBookInfoListHeaderView bookInfoComicView;

	/**
	 * Runs from both constructors after the superclass constructor and looks up each child view
	 * once. mClickListener is already assigned by this point because field initializers run before
	 * the rest of the constructor body.
	 */
	private void init() {
		df = new DecimalFormat("#,##0");
		buyFreeLayout = (LinearLayout)findViewById(R.id.BuyFreeLayout);
		webtoonLayout = (LinearLayout)findViewById(R.id.webtoonInfoLayout);
		webnovelLayout = (LinearLayout)findViewById(R.id.webnovelInfoLayout);
		eventLayout = (LinearLayout)findViewById(R.id.eventInfoLayout);
		eventInfo = (TextView)findViewById(R.id.event_info);
		eventIcon = (TextView)findViewById(R.id.event_icon);
		setEventIcon = (TextView)findViewById(R.id.set_event_icon);
		notiEventLayout =  findViewById(R.id.noti_event_layout);
		notiContent = (TextView)findViewById(R.id.noti_event_text);
		perVolumeView = (TextView) findViewById(R.id.title_end_per_volume);
		perVolumeCostView = (TextView) findViewById(R.id.title_end_lending_fee);
		perVolumeCostPriceView = (TextView) findViewById(R.id.title_end_lending_cost_price);
		perDiscountView = (TextView) findViewById(R.id.title_end_per_discount);
		perPerioidView = (TextView) findViewById(R.id.title_end_per_period);
		perDiscountLayout = (LinearLayout) findViewById(R.id.title_end_per_discount_layout);
		perPeriodLayout = (LinearLayout) findViewById(R.id.title_end_per_period_layout);
		allVolumeView = (TextView) findViewById(R.id.title_end_all_volume);
		allCostView = (TextView) findViewById(R.id.title_end_all_lending_fee);
		allCostPriceView = (TextView) findViewById(R.id.title_end_all_lending_cost_price);
		allDiscountView = (TextView) findViewById(R.id.title_end_all_discount);
		allPeriodView = (TextView) findViewById(R.id.title_end_all_period);
		allPeriodViewSuffix = (TextView) findViewById(R.id.title_end_all_per_period_suffix);
		allExpendPeriodLayout = (LinearLayout) findViewById(R.id.title_end_all_expend_period_layout);
		allExpendPeriodView = (TextView) findViewById(R.id.title_end_all_expend_period);
		naverPayImage = (ImageView) findViewById(R.id.title_end_naver_pay_img);
		naverPay = (TextView) findViewById(R.id.title_end_mileage_naver);
		naverPayNumberPercent = (TextView) findViewById(R.id.title_end_mileage_naver_numberpercent);
		naverPayPlus = (TextView) findViewById(R.id.title_end_mileage_plus);
		naverPayAdd = (TextView) findViewById(R.id.title_end_mileage_add);
		naverPayAddNumberPercent = (TextView) findViewById(R.id.title_end_mileage_add_numberpercent);
		naverPaySave = (TextView) findViewById(R.id.title_end_mileage_save);
		allDiscountLayout = (LinearLayout) findViewById(R.id.title_end_all_discount_layout);
		allPeriodLayout = (LinearLayout) findViewById(R.id.title_end_all_period_layout);
		naverPayLayout = (LinearLayout) findViewById(R.id.title_end_mileage_layout);
		lendingModeBtn = (Button) findViewById(R.id.lending_mode);
		everlastingModeBtn = (Button) findViewById(R.id.everlasting_mode);
		// Both mode buttons share one listener, which forwards the clicked view.
		lendingModeBtn.setOnClickListener(mClickListener);
		everlastingModeBtn.setOnClickListener(mClickListener);
		infoLayout = findViewById(R.id.notice_info_layout);
		
		relatedSeriesView = (RelatedSeriesView) findViewById(R.id.related_series_view);
		relatedSeriesViewParent = (View) findViewById(R.id.related_series_view_parent);
		hashTagView = (TextView) findViewById(R.id.hashtag_container);
		hashTagViewParent = findViewById(R.id.hashtag_view_parent);
	}


	/**
	 * The last content passed to fillContent or setPurchaseButton; the price and star-score
	 * methods read it.
	 */
	private DetailContent detailContent;
	public void fillContent(DetailContent content, PurchaseMode purchaseMode, boolean isPremiumYn, OnLoadBookCoverImage onLoadBook) {
		this.detailContent = content;
		
		// Only the first call picks the view class, so a trailer flag on later content does not
		// swap an existing non-trailer view.
		if (bookInfoComicView == null) {
			if(null != content.trailerInfo && content.trailerInfo.isTrailerContents) {
				this.bookInfoComicView = new TitleEndBookInfoListHeaderViewForTrailer(getContext());
			} else {
				this.bookInfoComicView = new TitleEndBookInfoListHeaderView(getContext());
			}
			// The inner view is added to the wrapper only once; later calls just refill it.
			LinearLayout listHeaderViewWrapper = (LinearLayout) findViewById(R.id.list_header_view_wrapper);
			listHeaderViewWrapper.addView(bookInfoComicView);
			bookInfoComicView.setVisibility(View.VISIBLE);
		}
		// Refilled on every call with the current content, mode and premium flag.
		bookInfoComicView.fillContent(content, purchaseMode, isPremiumYn, onLoadBook);
		
		// Each challenge row shows only when its URL is non-empty. Showing either row also reveals
		// infoLayout, which this method never hides.
		if((TextUtils.isEmpty(content.webtoonBestChallengeUrl))) {
			webtoonLayout.setVisibility(View.GONE);
		} else {
			webtoonLayout.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.VISIBLE);
		}
		if((TextUtils.isEmpty(content.webnovelBestChallengeUrl))) {
			webnovelLayout.setVisibility(View.GONE);
		} else {
			webnovelLayout.setVisibility(View.VISIBLE);
			infoLayout.setVisibility(View.VISIBLE);
		}
		
		// Rebuilt from content.eventCollections on every call and given the same infoLayout
		// container as the challenge and notice rows.
		EventLayoutManager eventLayoutManager = new EventLayoutManager(content.eventCollections);
		eventLayoutManager.layout(infoLayout, eventLayout, eventInfo, eventIcon, setEventIcon);
		
		// The free-pass row shows in every mode except EVERLASTING_MODE; setPurchaseMode below
		// makes the same decision again.
		updateBuyFreeLayout((purchaseMode == PurchaseMode.EVERLASTING_MODE)?false:true);
		
		if (content.serialYn) {
			perVolumeView.setText(R.string.per_serial_volume);
			allVolumeView.setText(R.string.all_serial_volume);
		} else {
			perVolumeView.setText(R.string.per_volume);
			allVolumeView.setText(R.string.all_volume);
		}

		setMileageData(content.defaultMileage, content.additionalMileage);
		// Must come after detailContent and bookInfoComicView are set, because the price code
		// reads both.
		setPurchaseMode(purchaseMode, isPremiumYn);
		
		relatedSeriesView.fillContent(content, relatedSeriesViewParent);	
		HashTagViewController hashTagViewController = new HashTagViewController(getContext(), hashTagViewParent, hashTagView, content);
		hashTagViewController.organizeText();
	}	
	
	/* 자유이용권 정보 */
	public void updateBuyFreeLayout(boolean isChecked, String freepassEndDate){
		TextView premiumYn = (TextView) findViewById(R.id.premium_yn);
		Button endBtnBuy = (Button) findViewById(R.id.end_btn_buy);
		TextView endBtnBuyText = (TextView) findViewById(R.id.end_btn_buyText);
		if(premiumYn == null || endBtnBuy == null || endBtnBuyText == null)
			return;
		if(isChecked){
			premiumYn.setVisibility(View.GONE);
			endBtnBuy.setVisibility(View.GONE);
			endBtnBuyText.setVisibility(View.GONE);
		} else {
			if(!("").equals(freepassEndDate) && freepassEndDate != null) {
				endBtnBuy.setVisibility(View.GONE);
				endBtnBuyText.setVisibility(View.VISIBLE);
				premiumYn.setText(getResources().getString(R.string.end_info_with_freepass));
				endBtnBuyText.setText(StringUtils.getRemainingTimeText(freepassEndDate));					
			} else {
				endBtnBuy.setVisibility(View.VISIBLE);
				endBtnBuyText.setVisibility(View.GONE);
				premiumYn.setText(getResources().getString(R.string.end_info));
				endBtnBuy.setText(R.string.end_btn_buy);
			}
		}
	}
	
	/**
	 * Updates the price rows first, then the free-pass row, which is hidden only for
	 * EVERLASTING_MODE.
	 */
	public void setPurchaseMode(PurchaseMode purchaseMode, boolean isChecked) {
		setPurchaseModeForPriceInfo(purchaseMode, isChecked);		
		updateBuyFreeLayout((purchaseMode == PurchaseMode.EVERLASTING_MODE)?false:true);
	}
	
	/**
	 * 어떤 버튼을 노출시킬지 결정
	 * 
	 * @param visibleMode
	 */
	public void setVisibleButton(int visibleMode) {
		// bookInfoComicView is created only in fillContent, so this and the other delegating
		// methods below need fillContent to have run first.
		bookInfoComicView.setVisibleButton(visibleMode);
	}

	/**
	 * 어떤 버튼의 활성 or 비활성 을 결정.
	 * @param buttonMode
	 * @param isEnabled
	 */
	public void setEnabledButton(int buttonMode, boolean isEnabled) {
		bookInfoComicView.setEnabledButton(buttonMode, isEnabled);
	}

	/**
	 * 별점 데이터를 설정하고 별점 버튼을 비활성화한다.
	 * @param scorePercentStr
	 */
	public void setStarScore(String scorePercentStr){
		bookInfoComicView.setStarScore(scorePercentStr);
		// Reads the service type from the stored detailContent, which must therefore be set along
		// with its content field.
		bookInfoComicView.setEnabledStarRatingButton(false, detailContent.content.serviceType);
	}

	/*자유이용권 버튼 상태*/
	public void updateBuyFreeLayout(boolean isChecked){
		// True shows the free-pass row and false removes it from the layout (GONE).
		if(isChecked) {
			buyFreeLayout.setVisibility(View.VISIBLE);
		} else {
			buyFreeLayout.setVisibility(View.GONE);
		}
	}
	
	public void setNoticeContent(String content) {
		notiContent.setText(content);
	}
		
	public void setNoticeVisibility(int visible) {
		// Showing the notice also reveals its parent infoLayout. Hiding it leaves infoLayout as it
		// is, because other sections share that container.
		if (visible == View.VISIBLE) {
			infoLayout.setVisibility(View.VISIBLE);
		}
		notiEventLayout.setVisibility(visible);
	}

	private void setBuyAllCostPrice(int costPrice) {
		allCostPriceView.setText(df.format(costPrice));
		// The original price is drawn struck through. The flag is OR'ed in so other paint flags
		// stay set, and setting it again changes nothing.
		allCostPriceView.setPaintFlags(allCostPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
	
	private void setBuyAllDiscountPrice(int costPrice) {
		String tmp = df.format(costPrice);
		// Shows the discounted total for purchase, in the same view that lending totals use.
		allCostView.setText(tmp);
	}
	
	private void setBuyVolumeCostPrice(int costPrice) {
		perVolumeCostPriceView.setText(df.format(costPrice));
		perVolumeCostPriceView.setPaintFlags(perVolumeCostPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
	
	private void setBuyVolumeDiscountPrice(int costPrice) {
		String tmp = df.format(costPrice);
		perVolumeCostView.setText(tmp);
	}	
	
	/**
	 * A zero rate hides its badge; otherwise the rate is shown as a percent, e.g. 15 becomes 15%.
	 * The first argument drives the per-volume badge and the second the all-volumes badge.
	 */
	private void setDiscount(int costPercent, int allPercent) {
		if (costPercent == 0) {
			perDiscountLayout.setVisibility(View.GONE);
		} else {
			String text = String.format("%d%%", costPercent);	
			perDiscountView.setText(text);
			perDiscountLayout.setVisibility(View.VISIBLE);
		}
		if (allPercent == 0) {
			allDiscountLayout.setVisibility(View.GONE);
		} else {
			String text = String.format("%d%%", allPercent);
			allDiscountView.setText(text);
			allDiscountLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Uses the same views as the purchase totals, so whichever mode was set last decides what they
	 * show.
	 */
	private void setLendAllDiscountPrice(int costPrice) {
		String tmp = df.format(costPrice);
		allCostView.setText(tmp);
	}
	
	private void setLendAllCostPrice(int costPrice) {
		allCostPriceView.setText(df.format(costPrice));
		allCostPriceView.setPaintFlags(allCostPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
	
	/**
	 * 할인가, 원가(권당 원가 x 권수), 할인율, 대여기간일수의 자리수 합이 16 이상이고 할인율이 있으면
	 * 대여기간을 별도 레이아웃으로 표시한다.
	 * 
	 * @param costPrice
	 * @param origincostPrice
	 * @param countOfVolume
	 * @param costPercent
	 * @param period
	 */
	private void setLendAllPeriod(int costPrice, int origincostPrice,
			int countOfVolume, float costPercent, int period) {
		// Digit counts of the four numbers. costPercent is formatted as a float, so a rate of 20
		// counts as "20.0", which is four characters.
		int originLendArrayLength = Integer.toString(origincostPrice * countOfVolume).length();
		int lendArrayLength = Integer.toString(costPrice).length();
		int lendPeriodLength = Integer.toString(period).length();
		int costPercentLength = Float.toString(costPercent).length();

		// 원가, 할인가, 대여기간일수, 할인율의 자리수 합이 16이상이면 레이아웃을 변경한다.
		if ((originLendArrayLength + lendArrayLength + lendPeriodLength
				+ costPercentLength >= 16)
				&& (costPercent != 0)) {
			// Example: 500 per volume times 30 volumes gives 15000 (5), a discounted total of
			// 12000 (5), a period of 30 (2) and a rate of 20.0 (4). These sum to 16, so with a
			// nonzero rate the period moves to the expanded layout and the inline period and its
			// suffix hide.
			allPeriodView.setVisibility(View.GONE);
			allPeriodViewSuffix.setVisibility(View.GONE);
			allExpendPeriodLayout.setVisibility(View.VISIBLE);
			allExpendPeriodView.setText(String.format("%d", period));
		} else {
			// Shorter figures or a zero rate keep the period inline and hide the expanded layout.
			allPeriodView.setVisibility(View.VISIBLE);
			allPeriodViewSuffix.setVisibility(View.VISIBLE);
			allExpendPeriodLayout.setVisibility(View.GONE);
			allPeriodView.setText(String.format("%d", period));
		}
	}
	
	private void setLendVolumeDiscountPrice(int costPrice) {
		String tmp = df.format(costPrice);
		perVolumeCostView.setText(tmp);
	}
	
	private void setLendVolumeCostPrice(int costPrice) {
		perVolumeCostPriceView.setText(df.format(costPrice));
		perVolumeCostPriceView.setPaintFlags(perVolumeCostPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
	
	/**
	 * The period is printed as a plain integer without grouping, e.g. 30.
	 */
	private void setLendPerPeriod(int period) {
		perPerioidView.setText(String.format("%d", period));
	}
	
	/**
	 * Passing true also shows allExpendPeriodLayout. In lending mode setLendAllPeriod runs
	 * afterwards and decides whether that layout or the inline period stays visible.
	 */
	private void setVisiblePeriodLayout(boolean isVisble) {
		if (isVisble) {
			perPeriodLayout.setVisibility(View.VISIBLE);
			allPeriodLayout.setVisibility(View.VISIBLE);
			allExpendPeriodLayout.setVisibility(View.VISIBLE);
		} else {
			perPeriodLayout.setVisibility(View.GONE);
			allPeriodLayout.setVisibility(View.GONE);
			allExpendPeriodLayout.setVisibility(View.GONE);			
		}
	}
	
	public void setPurchaseModeForPriceInfo(PurchaseMode purchaseMode, boolean isChecked) {
		int discountedCp = 0;
		int discountedPercent = 0;
		if (detailContent == null || detailContent.content == null) {
			// 작품 정보가 없으면 할인율 표시만 숨긴다.
			setDiscount(discountedCp, discountedPercent);
			return;
		}
		// Paid volume count is rights minus free volumes, e.g. 50 rights with 3 free gives 47.
		// With zero or fewer rights, the content list size is used instead, or 0 when the list is
		// null. Only setLendAllPeriod uses this count.
		int countOfVolume = detailContent.content.publicationRightCount - detailContent.content.freeVolumeCount;
		if (detailContent.content.publicationRightCount <= 0 ) {
			// 판권 수가 없으면 콘텐츠 리스트에서 권수를 가져온다.
			if (detailContent.contentDataList != null) {
				countOfVolume = detailContent.contentDataList.size();
			} else {
				countOfVolume = 0;
			}
		}		
		// Lending fills the per-volume fee, struck-through price and period, then the all-volume
		// totals. Everlasting fills the same price slots from purchase fields. Any other mode
		// leaves the prices unchanged and keeps both rates at 0, which hides both badges.
		if (PurchaseMode.LENDING_MODE == purchaseMode) {
			setVisiblePeriodLayout(true);
			setLendVolumeDiscountPrice(detailContent.minVolumeLendFee);
			setLendVolumeCostPrice(detailContent.minVolumeLendPrice);
			setLendPerPeriod(detailContent.volumeLendingDayCount);

			discountedCp = detailContent.volumeLendDiscountRate;
			discountedPercent = detailContent.allVolumeLendDiscountRate;
			setLendAllDiscountPrice(detailContent.content.allVolumeLendingFee);
			setLendAllCostPrice(detailContent.originalAllVolumeLendingPrice);
			// The per-volume lending fee, not the list price, is passed as the original price for
			// the length check, together with the all-volume rate.
			setLendAllPeriod(detailContent.allVolumeLendingFee,
					detailContent.volumeLendingFee, countOfVolume,
					discountedPercent, detailContent.allVolumeLendingDayCount);
		} else if (PurchaseMode.EVERLASTING_MODE == purchaseMode) {
			// The period rows are hidden, so any lending period values set earlier stay out of
			// view.
			setVisiblePeriodLayout(false);
			setBuyVolumeDiscountPrice(detailContent.minVolumeBuyFee);
			setBuyVolumeCostPrice(detailContent.minVolumeBuyPrice);
			setBuyAllDiscountPrice(detailContent.allEverlastingOwnFee);
			setBuyAllCostPrice(detailContent.originalAllVolumePurchasePrice);
			
			// Purchase rates replace the lending ones, so the badges always match the current
			// mode.
			discountedCp = detailContent.volumePurchaseDiscountRate;
			discountedPercent = detailContent.allVolumePurchaseDiscountRate;
		}
		
		// Reached only when content is stored, and bookInfoComicView must exist by then.
		bookInfoComicView.setBuyAllBtnText(purchaseMode, isChecked);
		
		setDiscount(discountedCp, discountedPercent);
	}

	private void setMileageData(int defaultMileage, int additionalMileage) {

		// Hides the whole row when both rates are below 1. Otherwise each part is only ever made
		// visible here, never hidden, apart from the plus sign, which shows only when both rates
		// are positive. Rates show as percents, e.g. 1 and 2 become 1% and 2%.
		if (defaultMileage < 1 && additionalMileage < 1) {
			naverPayLayout.setVisibility(View.GONE);
		} else {
			naverPayLayout.setVisibility(View.VISIBLE);
			naverPaySave.setVisibility(View.VISIBLE);

			if (defaultMileage > 0) {
				naverPay.setVisibility(View.VISIBLE);
				naverPayImage.setVisibility(View.VISIBLE);
				naverPayNumberPercent.setVisibility(View.VISIBLE);
				naverPayNumberPercent.setText(defaultMileage + "%");
			}

			if (additionalMileage > 0) {
				if (defaultMileage < 1) {
					naverPayPlus.setVisibility(View.GONE);
				} else {
					naverPayPlus.setVisibility(View.VISIBLE);
				}
				naverPayImage.setVisibility(View.VISIBLE);
				naverPayAdd.setVisibility(View.VISIBLE);
				naverPayAddNumberPercent.setVisibility(View.VISIBLE);
				naverPayAddNumberPercent.setText(additionalMileage + "%");
			}
		}
	}
	
	/**
	 * Passes the clicked view on unchanged and ignores clicks while no listener is set.
	 */
	private final View.OnClickListener mClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (onClickPurchaseModeListener != null) {
				onClickPurchaseModeListener.onClickPurchaseMode(v);
			}
		}
	};
	private OnClickPurchaseModeListener onClickPurchaseModeListener;
	public void setOnClickPurchaseMode(OnClickPurchaseModeListener onClickPurchaseModeListener) {
		this.onClickPurchaseModeListener = onClickPurchaseModeListener;
	}
	
	/**
	 * @param contentInfo 대여권, 구매권 갯수를 가진 작품 정보
	 */
	public void setPurchaseButton(DetailContent contentInfo) {
		// Also replaces the stored detailContent. If both counts are positive, both buttons are
		// enabled. If only one is positive, the other button and the divider are hidden and the
		// remaining button is enabled, unselected, with black text. If both are zero, nothing
		// changes. The first branch does not make a hidden button visible again.
		this.detailContent  = contentInfo;
		if (contentInfo.lendPossibleCount > 0 && contentInfo.buyPossibleCount > 0) {
			lendingModeBtn.setEnabled(true);
			everlastingModeBtn.setEnabled(true);
		} else if (contentInfo.lendPossibleCount > 0 && contentInfo.buyPossibleCount == 0) {
			lendingModeBtn.setEnabled(true);
			lendingModeBtn.setSelected(false);
			lendingModeBtn.setTextColor(getResources().getColor(R.color.solid_black));
			everlastingModeBtn.setEnabled(false);
			everlastingModeBtn.setVisibility(View.GONE);
			this.findViewById(R.id.tab_mode_divider).setVisibility(View.GONE);
		} else if (contentInfo.lendPossibleCount == 0 && contentInfo.buyPossibleCount > 0) {
			everlastingModeBtn.setEnabled(true);
			everlastingModeBtn.setSelected(false);
			everlastingModeBtn.setTextColor(getResources().getColor(R.color.solid_black));
			lendingModeBtn.setEnabled(false);
			lendingModeBtn.setVisibility(View.GONE);
			this.findViewById(R.id.tab_mode_divider).setVisibility(View.GONE);
		}
	}

	public void updatePurchaseMode(PurchaseMode purchaseMode) {
		// Any mode other than LENDING_MODE, including null, selects the everlasting button.
		if (purchaseMode== PurchaseMode.LENDING_MODE) {
			lendingModeBtn.setSelected(true);
			everlastingModeBtn.setSelected(false);
		} else {
			lendingModeBtn.setSelected(false);
			everlastingModeBtn.setSelected(true);
		}
	}

	/**
	 * 1권 보기버튼 설정
	 * @param firstVolumeItem
	 * @param isSerialYn
	 */
	public void setSeeFirstVolumeButton(TitleEndItem firstVolumeItem, boolean isSerialYn) {
		bookInfoComicView.setSeeFirstVolumeButton(firstVolumeItem, isSerialYn);
	}
	
	/**
	 * 최초 볼륨 보기 버튼을 리턴
	 * @return View
	 */
	public View getSeeFirstVolumeButton() {
		return bookInfoComicView.getSeeFirstVolumeButton();
	}

}
