/*
 * Renders one saved scrap (bookmark, highlight or memo) as a list row, and lets highlights and
 * memos be shared to SNS. The constructor inflates the layout, and init caches the child views and
 * wires the share button. fillContent must then be called with an item; it stores the item and
 * uses it to set the background, icon, position label, save date and body text. The position label
 * and the bookmark text both depend on the viewer activity instance taken when the view is
 * created, and on whether its content is EPUB2. The share click reads both the stored item and the
 * text already shown in infoText.
 */
package com.nhn.android.nbooks.viewer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nhn.android.nbooks.ActivityStack;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.BaseActivity;
import com.nhn.android.nbooks.constants.ConfigConstants;
import com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.sns.data.SNSConstants;
import com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.utils.StringUtils;
import com.nhn.android.nbooks.utils.ViewerUtil;
import com.nhn.android.nbooks.view.NaverBooksBaseFrameLayout;
import com.nhn.android.nbooks.viewer.activities.PocketViewerEpubBaseActivity;
import com.nhn.android.nbooks.viewer.data.PocketViewerViewingContentInfo;
import com.nhn.android.nbooks.viewer.entry.PocketViewerScrap;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScrapListItemView extends NaverBooksBaseFrameLayout {

	private static final String TAG = ScrapListItemView.class.getSimpleName();

	private LinearLayout boxLayout;// 스크랩 뷰 레이아웃
	private ImageView typeIcon;// 스크랩 타입 아이콘
	private ImageView divider;// 아이콘 페이지 텍스트 사이 구분선
	protected LinearLayout snsShareIcon;// SNS POST 아이콘
	private TextView typeText;// 스크랩 타입 텍스트
	private TextView saveDateText;// 스크랩 저장 시간 텍스트
	private TextView infoText;// 스크랩 내용 텍스트
	protected PocketViewerScrap item;
	/**
	 * Viewer activity instance read once, at construction. When it is null, fillContent leaves the
	 * position label untouched and bookmark rows get empty text.
	 */
	private PocketViewerEpubBaseActivity epv = PocketViewerEpubBaseActivity.getInstance();


	public ScrapListItemView(Context context) {
		super(context);
		init();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_scrap;
	}
	

	/**
	 * 각 항목들 초기화
	 */
	private void init() {
		boxLayout = (LinearLayout) findViewById(R.id.scrap_box_layout);
		typeIcon = (ImageView) findViewById(R.id.scrap_type_icon);
		divider = (ImageView) findViewById(R.id.scrap_divider);
		snsShareIcon = (LinearLayout) findViewById(R.id.scrap_sns_btn);

		// Relies on fillContent having stored item. Only HIGHLIGHT and MEMO reach snsPost, which
		// matches setTypeIcon hiding the button for bookmarks.
		snsShareIcon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (item.scrapType) {
				case HIGHLIGHT:
				case MEMO:
					snsPost(item.scrapType);
					break;
				//북마크 및 기본은 sns POST 하지 않음
				default:
					break;
				}
			}
		});
		
		typeText = (TextView) findViewById(R.id.scrap_type_text);
		saveDateText = (TextView) findViewById(R.id.scrap_date);
		infoText = (TextView) findViewById(R.id.scrap_text);
	}
	
	/**
	 * ********************** LIST ITEM CONTENT ****************** <br>
	 * 각 항목들 Content Fill <br>
	 * 
	 * @param item
	 *            -> 리스트 아이템 컨텐츠 정보
	 * 
	 * **********************************************************
	 */
	public void fillContent(PocketViewerScrap item) {
		// A null item changes nothing, so the row keeps showing the previous item's contents.
		if (item != null) {
			this.item = item;
			//박스 백그라운드
			setBackground(item.scrapType);
			//타입별 아이콘
			setTypeIcon(item.scrapType);
			//타입별 텍스트 (페이지, %)
			if(epv!=null)
				if(epv.getServiceContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2){
					// For EPUB2 the stored page number is passed. Other formats pass the value
					// that percentForBookmark returns for the scrap URI. setTypeText then hides
					// the label if that number is negative.
					setTypeText(item.pageNum);
				}else {
					setTypeText(epv.percentForBookmark(item.scrapUri));
				}
			//저장 시간
			setSaveDate(item.saveDate);
			//텍스트 표시
			setInfoText(getInfoText(item));
		}
	}
	
	/**
	 * 스크랩 뷰 타입별 뷰어 백그라운드 설정 
	 * @param type
	 */
	private void setBackground(ConfigConstants.ScrapType type){
		switch (type) {
		case BOOKMARK:
		case HIGHLIGHT:
			boxLayout.setBackgroundResource(R.drawable.viewer_scrap_box_default);
			break;
		case MEMO:
			boxLayout.setBackgroundResource(R.drawable.viewer_scrap_box_memo);
			break;
		default:
			break;
		}
		// Padding is set again after the background because setting a background resource can
		// replace the padding with the drawable's own. The values are raw pixels.
		boxLayout.setPadding(23, 25, 23, 16);
	}
	

	/**
	 * 스크랩 타입별 아이콘 표시 및 SNS POST 아이콘 표시
	 * @param type
	 */
	private void setTypeIcon(ConfigConstants.ScrapType type){
		// Any type outside these three cases leaves both the icon and the share button as they
		// were before.
		switch (type) {
		case HIGHLIGHT:
			typeIcon.setImageResource(R.drawable.viewer_scrap_icon_highlight);
			//하이라이트와 메모만 SNS POST버튼 보여줌.
			snsShareIcon.setVisibility(View.VISIBLE);
			break;
		case MEMO:
			typeIcon.setImageResource(R.drawable.viewer_scrap_icon_memo);
			snsShareIcon.setVisibility(View.VISIBLE);
			break;
		case BOOKMARK:
			typeIcon.setImageResource(R.drawable.viewer_scrap_icon_bookmark);
			snsShareIcon.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 스크랩 페이지 표시 <br>(페이지, %)
	 * @param pageNum
	 */
	private void setTypeText(int pageNum){
		String text = null;
		// An image bookmark whose URI starts with the 0/0 image prefix gets the cover label
		// instead of a number. Every other case formats the number with "%" for EPUB2 and "p"
		// otherwise, so 37 becomes "37%" or "37p".
		if (epv != null && epv.isImageBookmark(item.scrapUri)) {
			if (item.scrapUri.startsWith("NIMAGEBOOK://0/0")) {
				text = getContext().getResources().getString(R.string.viewer_cover_text);
			} else {
				if (epv.getServiceContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
					text = pageNum +"%";
				} else {
					text = pageNum +"p";
				}
			}
		}else {

			if (epv.getServiceContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB2) {
				text = pageNum +"%";
			} else {
				text = pageNum +"p";
			}
		}

		
		// A negative number hides the label and the divider without changing their text. So even
		// the cover label appears only when the number is zero or more.
		if(pageNum < 0){
			typeText.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		}else {
			typeText.setVisibility(View.VISIBLE);
			divider.setVisibility(View.VISIBLE);
			typeText.setText(text);
		}
	}

	
	/**
	 * 스크랩 저장 시간 표시
	 * @param saveDate
	 */
    private void setSaveDate(long saveDate){
    	// A timestamp below 1 leaves the previous text. Otherwise the epoch milliseconds are
    	// formatted with the Korean locale as year.month.day. followed by hour:minute on a 24-hour
    	// clock.
    	if(saveDate >= 1){
    		Date date = new Date(saveDate);
    		SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd. HH:mm", Locale.KOREA);
    		String dateString = df.format(date);
    		saveDateText.setText(dateString);
    	}
    }
	
	/**
	 * 스크랩 내용 텍스트 리턴
	 * @param _item
	 * @return
	 */
	private String getInfoText(PocketViewerScrap _item){
		String text = null;
		// Highlights and memos return their stored text as is, bookmarks derive their text from
		// the viewer, and any other type returns null.
		switch (_item.scrapType) {
		case HIGHLIGHT:
			text = _item.highlightText;
			break;
		case MEMO:
			text = _item.memo;
			break;
		case BOOKMARK:
			// 유효성 검사
			if(epv == null){
				text = "";
				break;
			}
			
			
			// Image bookmarks get a fixed label from resources: the cover-image label for the 0/0
			// URI and the generic image label for any other.
			if (epv != null && epv.isImageBookmark(_item.scrapUri)) {
				if (_item.scrapUri.startsWith("NIMAGEBOOK://0/0")) {
					text = getContext().getResources().getString(R.string.viewer_coverImage);
				}else {
					text = getContext().getResources().getString(R.string.viewer_image);
				}
			}else {
				//EPUB3에서 하이라이트된 텍스트가 있으면 그 텍스트를 표시하고, 없으면 첫 문장을 표시한다.
				if(!TextUtils.isEmpty(_item.highlightText) && 
						epv.getServiceContentsFileType() == ViewerUtil.ServiceContentsFileType.EPUB3){
					text = _item.highlightText;
				}else if(epv != null){
					text = epv.firstParagraphForBookmark(_item.scrapUri);			
				}
			}
			break;
		default:
			break;
		}
		return text;
	}
	
	/**
	 * 스크랩 내용 텍스트(첫번째 문장) 표시 
	 * @param text
	 */
	private void setInfoText(String text) {
		// Passing null here shows an empty text view, which happens for unknown scrap types.
		if (infoText != null) {
			infoText.setText(text);
		}
	}
	
	private void snsPost(ConfigConstants.ScrapType type) {
		// The top activity is cast to BaseActivity. If there is none, neither the alert nor the
		// post happens.
		BaseActivity activity = (BaseActivity) ActivityStack.getTopActivity();
		String text = infoText.getText().toString();
		// 하이라이트면서 400자 넘는 텍스트인 경우 알럿 보여주고
		if (type == ConfigConstants.ScrapType.HIGHLIGHT && !TextUtils.isEmpty(text) && text.length() > 400 && activity != null) {
			activity.showAlertDialog(2240);
		} else if (activity != null) { // 아닌 경우 SNS POST.
			PocketViewerViewingContentInfo info = PocketViewerViewingContentInfo.getInstance();
			// The post title comes from the current content's title, volume, volume name, service
			// type and serial flag. The description is the text currently displayed in this row.
			String volumeName = StringUtils.getVolumeTitle(info.getTitle(), info.getVolume(), info.getVolumeName(), info.getServiceType(),
					info.isSerialYn());
			SNSData.Builder snsData = new SNSData.Builder();
			snsData.setTitle(volumeName);
			snsData.setThumbnailUrl(info.getThumbnailUrl());
			snsData.setDescription(infoText.getText().toString());
			snsData.setContentId(info.getContentId());
			snsData.setServiceType(info.getServiceType());
			snsData.setCallType(SNSConstants.CallType.VIEWR_SCRAP);
			snsData.setAgerestrictionType(info.getAgeRestrictionType());
			String serviceType = info.getServiceType();
			// A click-statistics event is sent only for novel or ebook service types, before the
			// share popup opens.
			if(StringUtils.isNovelServiceType(serviceType)){
				NClicks.getSingleton().requestNClick("nvv*s.share", 0, 0);	
			}else if(StringUtils.isEbookServiceType(serviceType)){
				NClicks.getSingleton().requestNClick("bov*s.share", 0, 0);	
			}
			
			activity.showSnsPostPopupProcess(snsData.build());
		}
	}
}
