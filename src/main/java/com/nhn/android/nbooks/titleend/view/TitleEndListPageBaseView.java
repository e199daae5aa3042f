/*
 * Abstract base for a title-end page that lists a title's many volumes. It holds a shared
 * TitleEndListPageModel and sends detail, star-rating, visitor-coupon and author-other-contents
 * requests through RequestHelper, with this view as the listener. onListCompleted routes each
 * worker result to its handler. initialize must run before any request, since the requests read
 * the stored content id and service type. A valid detail result is stored in the model, then
 * setPurchaseButton, the coupon request and, for non-ebook content, the author list request
 * follow. A purchase-mode tap flips the model's mode, clears checks, calls update and redraws the
 * coupon banner; subclasses supply layout-specific work through the abstract methods.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.urischeme.AppExistChecker;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.DownloadCoupon;
import com.nhn.android.nbooks.entry.StarRating;
import com.nhn.android.nbooks.listener.ICheckedChangeListener;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.AuthorOtherContentsListWorker;
import com.nhn.android.nbooks.model.DetailContentWorker;
import com.nhn.android.nbooks.model.DownloadCouponWorker;
import com.nhn.android.nbooks.model.StarRatingWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.nclicks.TitleEndNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.BeforeDownloadFreeItemList;
import com.nhn.android.nbooks.titleend.TitleEndItem;
import com.nhn.android.nbooks.titleend.TitleEndItemList;
import com.nhn.android.nbooks.titleend.TitleEndListPageModel;
import com.nhn.android.nbooks.titleend.coupon.VisitorCouponManager;
import com.nhn.android.nbooks.titleend.filter.AgeRestrictionChecker;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.TimeStampLog;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as download listener and purchase-mode click listener for the subclass views, which fill
 * in their layout work through the abstract methods at the end.
 */
public abstract class TitleEndListPageBaseView extends TitleEndBaseView implements IContentDownloadListener,
	OnClickPurchaseModeListener {

    private static final String TAG = "TitleEndListPageBaseView";

    /**
     * Stays UNKNOWN until setRunBy is called; this class only stores the value.
     */
    protected RunBy runBy = RunBy.UNKNOWN;

    /**
     * 컨텐츠의 다중 데이터를 표현하기 위한 model객체
     */
    protected TitleEndListPageModel listPageModel;
    /**
     * Created in init and told the service type and the pre-toggle mode on each purchase-mode
     * change.
     */
    protected TitleEndNClicks nClicks;
    /**
     * Draws the visitor coupon banner, both when a coupon result arrives and again after each
     * purchase-mode toggle.
     */
    private VisitorCouponManager couponManager;
    /**
     * Set by initialize and sent with every detail, star-rating and coupon request.
     */
    private int requestContentId;
    /**
     * Set by initialize; many methods below call toString on it, so they need initialize to have
     * run first.
     */
    private NaverBooksServiceType serviceType;
    /**
     * The banner views and the last coupon result are cached by onReceiveDownloadCoupon so
     * onClickPurchaseMode can redraw the banner; they stay null until a coupon result arrives.
     */
    private View couponInfoBannerView;
    private TextView couponCountView;
    private DownloadCoupon downloadCouponInfo;

    public TitleEndListPageBaseView(Context context) {
	super(context);
	init();
    }

    public TitleEndListPageBaseView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
    }

    /**
     * Shared by both constructors, so every instance has a click logger and a coupon manager
     * before any request is made.
     */
    private void init() {
	this.nClicks = new TitleEndNClicks();
	this.couponManager = new VisitorCouponManager(getContext());
    }

    /**
     * 초기 파라미터를 세팅한다.
     * 
     * @param serviceType
     *            상세 컨텐츠 타입(웹툰, 웹소설, 이북 ...)
     * @param contentId
     *            상세 컨텐츠 아이디(고유번호)
     */
    public void initialize(NaverBooksServiceType serviceType, int contentId) {
	// Stores the values the request methods send, then registers the page for logging under this
	// concrete class and the service type.
	this.serviceType = serviceType;
	this.requestContentId = contentId;
	SPLogManager splm = SPLogManager.getInstance();
	splm.setCurPage(this.getClass(), serviceType.toString());
    }

    @Override
    public void setListFailPageViewListener(IContentListListener contentListListener) {
	super.setListFailPageViewListener(contentListListener);
    }

    public void setTitleEndListPageModel(TitleEndListPageModel listPageModel) {
	this.listPageModel = listPageModel;
    }

    public TitleEndListPageModel getTitleEndListPageModel() {
	return listPageModel;
    }

    public PurchaseMode getPurchaseMode() {
	// Returns null while no model is set; the getters below follow the same rule.
	return (listPageModel == null) ? null : listPageModel.getPurchaseMode();
    }

    public TitleEndItemList getTitleEndItemList() {
	return (listPageModel == null) ? null : listPageModel.getTitleEndItemList();
    }

    public BeforeDownloadFreeItemList getBeforeDnFreeList() {
	return (listPageModel == null) ? null : listPageModel.getBeforeDownloadFreeItemList();
    }

    /**
     * 상세 컨텐츠 정보 조회
     */
    public DetailContent getDetailContent() {
	return listPageModel == null ? null : listPageModel.getDetailContent();
    }

    /**
     * 상세 컨텐츠 정보 서버에서 다운로드 후 처리한다.
     * 
     * @see {@link #onReceiveDetailContent()}
     */
    public void requestDetailContent() {
	DebugLogger.v(TAG, "requestDetailContent()");

	// The helper returns whether a request was started; the progress dialog and the load log are
	// set up only in that case.
	boolean request = RequestHelper.requestDetailContent(requestContentId, serviceType.toString(),
		LogInHelper.getInstance().isLoggedIn(), this);
	if (request) {
	    // Cancelling the dialog cancels the detail worker, tells the log manager to drop pending
	    // data and closes the dialog.
	    ProgressDialogHelper.show(getActivity(), new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
		    DetailContentWorker.cancel();
		    SPLogManager.getInstance().willCancelAllData();
		    ProgressDialogHelper.dismiss();
		}
	    });
	    SPLogManager splm = SPLogManager.getInstance();
	    // Paired with didLoadDataWith on the same URL in onListCompleted or onListFailed.
	    splm.willLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentsDetail));
	}
    }

    /**
     * 별점주기 후 처리
     * 
     * @param starScore
     *            별점
     * 
     * @see {@link #onReceiveStarRating()}
     */
    public void requestGiveStarRating(int starScore) {
	// The result comes back through onListCompleted and is handed to onReceiveStarRating.
	RequestHelper.requestAddStarRating(requestContentId, starScore, serviceType.toString(), this);
    }

    public void requestDownloadCoupon() {
	// Sent after a valid detail content is stored; the result reaches onReceiveDownloadCoupon
	// through onListCompleted.
	RequestHelper.requestDownloadVisitEndCoupon(requestContentId, LogInHelper.getInstance().isLoggedIn(), this);
    }

    @Override
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
	// Results that arrive after the view has been recycled are dropped before any handling,
	// including the base class's.
	if (isRecycled) {
	    return;
	}

	super.onListCompleted(worker, request);

	// Dispatches on the worker type: detail content, star rating, download coupon or the author's
	// other contents.
	if (worker instanceof DetailContentWorker) {
	    SPLogManager splm = SPLogManager.getInstance();
	    splm.didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentsDetail));

	    // A null detail result is ignored. Otherwise there are three cases: sale suspended,
	    // content not exposed in this app, or normal handling.
	    DetailContent detailContent = (DetailContent) request.getResult();
	    if (detailContent != null) {
		if (isSuspensionOfSale(detailContent)) {
		    showAlertDialog(2390);
		} else if (detailContent.content.isAppNotExpose) {
		    // When the full app is installed, shows a toast, opens the same title there by a view
		    // intent carrying the content's service type and id, and finishes this activity;
		    // otherwise it shows an alert.
		    if (AppExistChecker.existBooksFullApp(getContext())) {
			Toast.makeText(getContext(),
				getContext().getResources().getString(R.string.msg_go_books_full_app), Toast.LENGTH_SHORT)
				.show();
			String uri = "naverbooksfull://titleEnd?version=12&serviceType=" + detailContent.content.serviceType + "&contentId="
				+ detailContent.content.id;
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			getActivity().startActivity(intent);
			getActivity().finish();
		    } else {
			showAlertDialog(2391);
		    }
		} else {
		    onReceiveDetailContent(detailContent);
		}
	    }
	} else if (worker instanceof StarRatingWorker) {
	    // Passed on even when null; onReceiveStarRating does the null check.
	    StarRating starRating = (StarRating) request.getResult();
	    onReceiveStarRating(starRating);
	} else if (worker instanceof DownloadCouponWorker) {
	    // A null coupon result is skipped, so the banner and the cached coupon fields stay as they
	    // were.
	    DownloadCoupon result = (DownloadCoupon) request.getResult();
	    if (result != null) {
		onReceiveDownloadCoupon(result);
	    }
	} else if (worker instanceof AuthorOtherContentsListWorker) {
	    AuthorOtherContentsList result = (AuthorOtherContentsList) request.getResult();
	    if (result != null) {
		onReceiveAuthorOtherContentsList(result);
	    }
	}
    }

    private boolean isSuspensionOfSale(DetailContent detailContent) {
	// True only for non-ebook content whose service state code is present and not "Y". For
	// example, a code of "N" on comic content counts as suspended, while a null code never does.
	return !serviceType.toString().equals(ServerAPIConstants.SERVICE_TYPE_EBOOK) && detailContent.content.serviceStateCode != null
		&& !detailContent.content.serviceStateCode.equals("Y");
    }

    private void onReceiveDownloadCoupon(DownloadCoupon result) {
	// Looks the banner views up on each result and keeps them with the result for the later redraw
	// in onClickPurchaseMode.
	couponInfoBannerView = findViewById(R.id.coupon_info_banner);
	couponCountView = (TextView) findViewById(R.id.coupon_info_banner_count);
	downloadCouponInfo = result;
	couponManager.showMessage(downloadCouponInfo, couponInfoBannerView, couponCountView, getPurchaseMode());
    }

    @Override
    public void onListFailed(AbstractContentListWorker worker) {
	// Closes the detail-content load log on any failure, whichever worker failed, before the base
	// class handles it.
	SPLogManager splm = SPLogManager.getInstance();
	splm.didLoadDataWith(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.contentsDetail));
	super.onListFailed(worker);
    }

    /**
     * 상세 컨텐츠 초기화
     * 
     * 
     * @param detailContent
     *            상세 컨텐츠 정보
     * 
     *            <br/>
     * 
     *            서버로부터 상세 컨텐츠 정보를 얻어오기 위해 ThreadWoker가 실행되고 그 수행 결과로써 콜백된다.
     * 
     */
    protected boolean onReceiveDetailContent(DetailContent detailContent) {
	// Returns true only when the content is valid, not age restricted and a model is set. Invalid
	// content ends the page through titleEndFinish, and age-restricted content only shows the
	// activity's dialog without being stored in the model.
	boolean result = false;
	if (!isVaildDetailContent(detailContent)) {
	    titleEndFinish();
	} else {
	    DebugLogger.d(TAG, detailContent.toString());
	    AgeRestrictionChecker ageRestrictionChecker = new AgeRestrictionChecker(
		    detailContent.content.ageRestrictionType);
	    // 성인 컨텐츠 경우 확인 다이얼로그를 띄운다.
	    if (ageRestrictionChecker.isAgeRestriction()) {
		Activity activity = getActivity();
		if (activity != null) {
		    activity.showDialog(103);
		}
	    } else {
		TitleEndListPageModel model = getTitleEndListPageModel();
		if (model != null) {
		    // Stored first, so anything setPurchaseButton reads through getDetailContent is
		    // already current.
		    model.setDetailContent(detailContent);
		    setPurchaseButton();
		    requestDownloadCoupon();
		    // 이북에 대해서 조회 하지 않는다.
		    if (!(serviceType == NaverBooksServiceType.EBOOK)) {
			if (detailContent.authorOtherContentsCount > 0) {
			    // Requests page 1 with a limit of 30, and only when the detail reports at least
			    // one other title by the author.
			    requestAuthorOtherContents(1, 30);
			}
		    }
		    result = true;
		}
	    }
	}

	return result;
    }

    /**
     * 별점 처리
     * 
     * @param starRating
     *            별점
     */
    protected void onReceiveStarRating(StarRating starRating) {
	// The base class only logs the rating; subclasses may override this to update their views.
	if (starRating != null) {
	    DebugLogger.d(TAG, starRating.toString());
	}
    }

    @Override
    public void onClickPurchaseMode(View v) {
	// Ignores null and any view that is not a Button.
	if (v == null || !(v instanceof Button)) {
	    return;
	}

	PurchaseMode mode = getPurchaseMode();
	
	DebugLogger.d("tester", "view.getId()=" + v.getId());
	
	// On comic or novel content, tapping the button of the mode already active only logs a click
	// and returns, so the mode does not flip. Any other service type falls through and toggles.
	switch (v.getId()) {
	case R.id.lending_mode:
	    if (mode == PurchaseMode.LENDING_MODE && serviceType.toString().equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
		NClicks.getInstance().enqueue("cml.rent", 0, 0);
		return;
	    } else if (mode == PurchaseMode.LENDING_MODE && serviceType.toString().equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
		NClicks.getInstance().enqueue("nvl.rent", 0, 0);
		return;
	    }
	    break;
	case R.id.everlasting_mode:
	    if (mode == PurchaseMode.EVERLASTING_MODE && serviceType.toString().equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
		NClicks.getInstance().enqueue("cmy.buy", 0, 0);
		return;
	    } else if (mode == PurchaseMode.EVERLASTING_MODE && serviceType.toString().equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
		NClicks.getInstance().enqueue("nvy.buy", 0, 0);
		return;
	    }
	    break;
	}
	
	DebugLogger.d("tester", "mode=" + mode);
	
	// Flips between lending and everlasting; any other mode leaves the model unchanged.
	switch (mode) {
	case LENDING_MODE:
	    getTitleEndListPageModel().setPurchaseMode(PurchaseMode.EVERLASTING_MODE);
	    break;
	case EVERLASTING_MODE:
	    getTitleEndListPageModel().setPurchaseMode(PurchaseMode.LENDING_MODE);
	    break;
	}

	if (nClicks != null) {
	    // Logged with the mode from before the flip.
	    nClicks.mode(serviceType, mode);
	}

	TitleEndItemList titleEnditemList = getTitleEndItemList();
	if (titleEnditemList != null) {

	    // All item checks are cleared on every mode change before update redraws the list.
	    titleEnditemList.setAllChecked(false);

	}
	update();
	// Redraws the banner for the new mode from the views and result cached by
	// onReceiveDownloadCoupon; these are null if no coupon has arrived yet.
	couponManager.showMessage(downloadCouponInfo, couponInfoBannerView, couponCountView, getPurchaseMode(), false);
    }

    public void handleDownloadAllBtnClick(boolean is3gAlertShow) {
	// Starts downloading every item in the list, passing the 3G-alert flag through. A malformed
	// URL is logged and shown as an alert instead.
	DebugLogger.v(TAG, "handleDownloadAllBtnClick()");

	TitleEndItemList titleEndItemList = getTitleEndItemList();
	if (titleEndItemList != null) {
	    try {
		TimeStampLog.actionStamp("DOWNLOADALL");
		titleEndItemList.requestContentDownloadAll(is3gAlertShow);
	    } catch (MalformedURLException e) {
		DebugLogger.e(TAG, "handleDownloadAllBtnClick error:" + e.getMessage());
		showAlertDialog(123);
	    }
	}
    }

    public ContentData getPreViewContentData() {
	// Returns the content data of the first list item, or null when there is no list or no first
	// item.
	ContentData contentData = null;
	TitleEndItemList list = getTitleEndItemList();
	if (list != null) {
	    TitleEndItem item = list.get(0);
	    if (item != null) {
		contentData = item.getContentData();
	    }
	}
	return contentData;
    }

    public ArrayList<ContentData> getPreViewContentDataList() {
	// Keeps only entries marked preview-available that also have a non-empty preview file URL.
	// Returns null when the detail has no content data list, and an empty list when no entry
	// qualifies.
	ArrayList<ContentData> contentDataList = getDetailContent().contentDataList;
	ArrayList<ContentData> returnList = null;

	if (contentDataList != null) {
	    returnList = new ArrayList<ContentData>();
	    for (ContentData data : contentDataList) {
		if (data.isPreviewAvailable && !TextUtils.isEmpty(data.previewDrmFileUrl)) {
		    returnList.add(data);
		}
	    }
	}
	return returnList;
    }

    public void doCancelAllDownload() {
	TitleEndItemList titleEndItemList = getTitleEndItemList();
	if (titleEndItemList != null) {
	    titleEndItemList.cancelContentDownloadAll();
	}
    }

    /**
     * 무료 항목을 다운로드 전 무료 목록에 추가한다.
     */
    public void onClickAllFree() {
	// Adds the volume of each item whose purchase status is FREE under the detail content's id.
	// Nothing happens unless the item list, the detail and the free list all exist.
	DebugLogger.v(TAG, "onClickAllFree()");

	TitleEndItemList titleEndItemList = getTitleEndItemList();
	DetailContent detailContent = getDetailContent();
	BeforeDownloadFreeItemList beforeDownloadFreeItemList = getBeforeDnFreeList();
	if (titleEndItemList != null && detailContent != null && beforeDownloadFreeItemList != null) {
	    for (TitleEndItem item : titleEndItemList.getList()) {
		if (item.getPurchaseStatus() == TitleEndItem.TitleEndItemPurchaseStatus.FREE) {
		    beforeDownloadFreeItemList.add(detailContent.content.id, item.getContentData().volume);
		}
	    }
	}
    }

    @Override
    public void downloadListLoaded() {
	// nothing to do
    }

    protected void updateTitleEndItemList() {
	// Pushes the current detail content, the free-before-download list and the purchase mode into
	// the item list; skipped if any of them or the context is missing.
	TitleEndItemList titleEndItemList = getTitleEndItemList();
	DetailContent detailContent = getDetailContent();
	BeforeDownloadFreeItemList beforeDownloadFreeItemList = getBeforeDnFreeList();
	Context context = getContext();
	if (context != null && titleEndItemList != null && detailContent != null && beforeDownloadFreeItemList != null) {
	    titleEndItemList.setDetailContent(context, detailContent, beforeDownloadFreeItemList, getPurchaseMode());
	    titleEndItemList.setPurchaseMode(getPurchaseMode());
	}
    }

    public boolean isVaildDetailContent(DetailContent detailContent) {
	// 상세 정보가 비정상
	if (detailContent == null || detailContent.content == null) {
	    return false;
	}

	// 구매방식이 결정되지 않음
	if (getPurchaseMode() == null) {
	    return false;
	}

	// 데이터 컨테이너가 초기화되지 않음
	if (getTitleEndItemList() == null) {
	    return false;
	}

	// 만화, 웹소설 일때 다중데이터가 없음
	if (StringUtils.isComicNovelServiceType(serviceType.toString())
		&& (detailContent.contentDataList == null || detailContent.contentDataList.isEmpty())) {
	    return false;
	}

	return true;
    }

    /**
     * 체크박스가 변경되었을 경우
     * 
     * @see {@link ICheckedChangeListener}
     * 
     * @param checkedContentId
     *            체크된 컨텐츠 아이디
     * @param checkedVolume
     *            체크된 권수
     * @param isChecked
     *            체크여부
     */
    public void onCheckedChanged(int checkedContentId, int checkedVolume, boolean isChecked) {
    }

    /**
     * 다중 데이터가 없는 컨텐츠 경우 줄거리를 세팅한다.
     * 
     * @param bookIntro
     *            상세 컨텐츠 (이북, 웹소설, 웹툰)경우 : {@link Content#introductionContent},
     *            매거진 컨텐츠 경우 : {@link Content#catalogIntroductionContent}
     * @param isEmptyBookIntro
     *            소개문구가 없는 경우 true
     */
    protected void setBookIntroText(String bookIntro, boolean isEmptyBookIntro) {
	// With no intro, hides the text view and shows the empty-intro view; otherwise sets the text
	// with repeated line breaks collapsed.
	if (isEmptyBookIntro) {
	    findViewById(R.id.title_end_book_intro_text).setVisibility(View.GONE);
	    findViewById(R.id.title_end_book_intro_empty).setVisibility(View.VISIBLE);
	} else {
	    TextView bookIntroTextView = (TextView) findViewById(R.id.title_end_book_intro_text);
	    if (bookIntroTextView != null) {
		bookIntroTextView.setText(getRemoveSpacesString(bookIntro));
	    }
	}
    }

    /**
     * 상세정보에서 한번 이상 줄바꿈이 있을 경우 줄바꿈 한번으로 변경
     */
    protected String getRemoveSpacesString(String desStr) {
	// Collapses each run of one or more newline characters into one, so "a\n\n\nb" becomes "a\nb";
	// carriage returns are not matched.
	Pattern pattern = Pattern.compile("[\n]+");
	Matcher m = pattern.matcher(desStr);
	String returnStr = m.replaceAll("\n");
	return returnStr;
    }

    public void setRunBy(RunBy runBy) {
	this.runBy = runBy;
    }

    /* 웹소설 */
    protected abstract void requestAuthorOtherContents(int pageNumber, int limit);

    /**
     * Called from onListCompleted only with a non-null result from the author-other-contents
     * worker.
     */
    protected abstract void onReceiveAuthorOtherContentsList(AuthorOtherContentsList result);

    /* 웹소설, 웹툰, 매거진 */
    protected abstract void setPurchaseButton();

    public abstract View getSeeFirstVolButton();

    public abstract void setMustSeeFirstVolImmediatey(boolean bool);

    public abstract PositionInfoGettable getDetailAdapterPositionInfo();

    public abstract void setCheckedItemSummeryText();

    public abstract void setOnCheckBoxClickListener(View.OnClickListener onCheckBoxClickListener);

    public abstract void setOnBtnClickListener(ITitleEndBtnClickListener onBtnClickListener);

    public abstract void handleReadOnFree();

    public abstract void setSelectedVolume(int tabIndex);

    /**
     * 다중 데이터 서버 조회후 화면 업데이트
     */
    public abstract void update();

    /**
     * 컨텐츠 선택을 위한 체크박스 클릭 엘리먼트
     * 
     * @param iCheckedChangeListener
     */
    public abstract void setCheckedChangeListener(ICheckedChangeListener iCheckedChangeListener);

    /**
     * 컨텐츠 전체 선택을 위한 엘리멘트
     */
    public abstract boolean setSelectAllChecked();

    public abstract int getCurrentSortIndex();

    /**
     * 다중 데이터 정렬
     */
    public abstract boolean sortList(int seletedItemPosition);

    public abstract void setPurchaseMode(PurchaseMode purchaseMode);

    /**
     * 프리패스 버튼 초기화 - 가격, 프리패스 구매 개수
     * 
     * @param text
     *            구매 볼륨 개수 (다중볼륨 카운트)
     */
    public abstract void setFreepassButtonText(String text);

    public abstract HashMap<Integer, String> getVolumeNames();

    public abstract void updateBookInfoButton();
}
