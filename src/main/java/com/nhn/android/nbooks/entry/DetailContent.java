package com.nhn.android.nbooks.entry;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 콘텐츠 상세 정보 클래스
 * 
 */
public class DetailContent {

	/** 네이버 북스 콘텐츠 객체 */
	public final Content content;
	
	/**
	 * 무료 분류 이용 제한 시작일자 (yyyy.MM.dd.)<br>
	 * 일정기간 동안 이용권이 유료인 경우 시작일시의 값이 있다. 시작일의 오전 00시부터 해당 콘텐츠가 유료로 제공된다.
	 */
	public final String freeStartDate;
	
	/**
	 * 무료 분류 이용 제한 종료일자 (yyyy.MM.dd.)<br>
	 * 일정기간 동안 유료인 경우 종료일시의 값이 있다. 
	 * 종료일 오전 00시를 정점으로 제공유무가 결정된다. 
	 */
	public final String freeEndDate;
	
	/** 서비스 종료 여부 */
	public final boolean terminationYn;
	
	/** 출간 홍보 문구 */
	public final String publicityPhraseContent;
	
	/** 
	 * 관심작품(콘텐츠) 여부<br> 
	 * 관심작품인 경우 true
	 */
	public final boolean concernContentYn;
	
	/** 
	 * 관심작가 여부<br> 
	 * 관심작가로 등록되어 있는 경우 true
	 */
	public final boolean concernAuthorYn;
	
	/** 미리보기 제공여부 */
	public final boolean previewYn;
	
	/** 미리보기 페이지수 */
	public final int previewPageCount;

	/** 1권 대여 이용권 금액 */
	public final int volumeLendingFee;
	
	/** 
	 * 1권 대여 이용권 이용 시 열람 기간 (단위: 일)<br>
	 * 이 값은 대여 이용권 구매 이후부터 계산하여 적용한다.
	 */
	public final int volumeLendingDayCount;
	
	/** 전권 대여 이용권 금액 */
	public final int allVolumeLendingFee;
	
	/** 
	 * 전권 대여 이용권 이용 시 열람 기간 (단위: 일)<br>
	 * 이 값은 대여 이용권 구매 이후부터 계산하여 적용한다. 
	 */
	public final int allVolumeLendingDayCount;
	
	/** 1권 영구 소장 이용권 금액 */
	public final int everlastingOwnFee;
	
	/** 
	 * 전권 영구 소장 이용권 제공 여부<br>
	 * 전권 제공되는 경우 true
	 */
	public final boolean allEverlastingOwnPossibilityYn;
	
	/** 전권 영구 소장 이용권 금액 */
	public final int allEverlastingOwnFee;
	
	/** 
	 * 연재 여부<br>
	 * 연재 중일 경우 true
	 */
	public final boolean serialYn;
	
	/** 모바일 상품 여부 */
	public final boolean mobileServiceYn;
	
	/** PC 상품 여부 */
	public final boolean pcServiceYn;
	
	/**
	 * 콘텐츠 뷰어 타입<br>
	 * [BLACK, WHITE, SEPIA, GREEN]
	 */
	public final String viewerTypeCode;
	
	/** 콘텐츠 권별 데이터 정보 배열 */
	public final ArrayList<ContentData> contentDataList;
	
	/** DRM 파일 URL */
	public final String drmFileUrl;
	
	/** DRM 파일 사이즈 */
	public final int fileSize;
	
	/** 시리즈 콘텐츠 이용권 시작일 (yyyy.MM.dd.) */
	public final String rightStartDate;
	
	/** 시리즈 콘텐츠 이용권 만료일 (yyyy.MM.dd.) */
	public final String rightEndDate;
	
	/** 1권 대여가 */
	public final int volumeLendPrice;
	
	/** 1권 구매가 */
	public final int volumePurchasePrice;
	
	/** 1권 대여가의 할인율 */
	public final int volumeLendDiscountRate;
	
	/** 전권 대여가의 할인율 */
	public final int allVolumeLendDiscountRate;
	
	/** 1권 구매가의 할인율 */
	public final int volumePurchaseDiscountRate;
	
	/** 전권 구매가의 할인율 */
	public final int allVolumePurchaseDiscountRate;
	
	/** 전권 대여가격 */
	public final int originalAllVolumeLendingPrice;
	
	/** 전권 구매가격 */
	public final int originalAllVolumePurchasePrice;

	/** 
	 * 체험판 여부<br>
	 * 체험판 등록 유무 (본편만 해당하는 정보임)
	 */
	public final boolean experienceEditionYn;
	
	/** 작가소개 */
	public final String authorIntroduction;
	
	/** 목차 */
	public final String tableOfContents;
	
	/** 체험편 콘텐츠 ID (시리즈인 경우 처음's 체험편 콘텐츠 ID) */
	public final int experienceEditionContentId;
	
	/** 본편 콘텐츠 ID (시리즈인 경우 처음's 본편 콘텐츠 ID) */
	public final int originalEditionContentId;
	
	/** 시리즈 콘텐츠가 가지고 있는 권수 */
	public final int seriesCount;
	
	/** 시리즈 작가가 쓴 다른 콘텐츠 수 */
	public final int authorOtherContentsCount;
	
	/** 시리즈 콘텐츠 정보 배열  */
	public final ArrayList<SeriesContent> seriesContentList;
	
	/** 작가 정보 배열 */
	public final ArrayList<Author> authorList;
	
	/** 콘텐츠 보조 제목 */
	public final String subTitle;
	
	/** 공지사항 */
	public final String noticeContent;
	
	/** 기본적립 마일리지 */
	public final int defaultMileage;
	
	/** 추가적립 마일리지 */
	public final int additionalMileage;
	
	/** DRM 종류 */
	public final String drmType;
	
	/** 대표 author ID */
	public final int representAuthorId;
	
	/** 댓글 수 */
	public final int commentCount;
	
	/** 댓글 배열 */
	public final ArrayList<Comment> commentList;
	
	/** 작가명(노출용) */
	public final String displayAuthorName;
	
	/** 웹툰 베스트 도전 콘텐츠 해당 시리즈의 URL */
	public final String webtoonBestChallengeUrl;
	
	/** 네이버 웹소설 베스트 리그 콘텐츠 해당 시리즈 URL */
	public final String webnovelBestChallengeUrl;
	
	/** 이 상품과 함께 구매를 한 상품 */
	public ArrayList<AlsoBoughtContents> alsoBoughtList;

	/** 최소 구매권 판매가(현재가, 단위: 원) */
	public final int minVolumeBuyPrice;
	
	/** 최소 대여권 판매가(현재가, 단위: 원) */
	public final int minVolumeLendPrice;
	
	/** 전권 최소 구매가 */
	public final int minVolumeBuyFee;
	
	/** 전권 최소 대여가 */
	public final int minVolumeLendFee;
	
	/** 구매 가능 권수 */
	public final int buyPossibleCount;
	
	/** 대여 가능 권수 */
	public final int lendPossibleCount;
	
	/** 무료 열람 기간(일) */
	public final int freeLicenseDay;
	
	/** 콘텐츠 컬렉션 */
	public final ContentsCollection contentsCollection;

	/** 예고편 정보 */
	public final TrailerInfo trailerInfo;

	/** 같은 시리즈의 관련 콘텐츠 목록 */
	public final List<Content> relatedSeriesContentList;

	/** HashTag 배열 */
	public final List<HashTag> hashTags;

	/** 해당 콘텐츠와 관련된 이벤트 배열 */
	public final List<EventCollection> eventCollections;

	/** 컴밍순 정보  */
	public final ComingSoonInfo comingSoonInfo;

	/** 타임딜 정보 */
	public final TimeDealInfo timeDealInfo;

	/**
	 * DetailContent 생성자
	 * 
	 * @param builder
	 *            DetailContent.Builder 객체
	 */
	private DetailContent(Builder builder) {
		// Every field is copied by plain assignment, so each list here is the same ArrayList
		// instance the Builder holds. Adding to the Builder after build() changes the lists of an
		// object already built, as long as that list existed at build time. A list that was still
		// null at build time stays null in the built object, even if the Builder creates one
		// later.
		content = builder.content;
		freeStartDate = builder.freeStartDate;
		freeEndDate = builder.freeEndDate;
		terminationYn = builder.terminationYn;
		publicityPhraseContent = builder.publicityPhraseContent;
		concernContentYn = builder.concernContentYn;
		concernAuthorYn = builder.concernAuthorYn;
		previewYn = builder.previewYn;
		previewPageCount = builder.previewPageCount;
		volumeLendingFee = builder.volumeLendingFee;
		volumeLendingDayCount = builder.volumeLendingDayCount;
		allVolumeLendingFee = builder.allVolumeLendingFee;
		allVolumeLendingDayCount = builder.allVolumeLendingDayCount;
		everlastingOwnFee = builder.everlastingOwnFee;
		// The Builder keeps this flag in allEverlatingOwnPossibilityYn, which only
		// setAllEverlastingOwnPossiblityYn writes. Renaming either side must keep that pair in
		// step.
		allEverlastingOwnPossibilityYn = builder.allEverlatingOwnPossibilityYn;
		allEverlastingOwnFee = builder.allEverlastingOwnFee;
		serialYn = builder.serialYn;
		mobileServiceYn = builder.mobileServiceYn;
		pcServiceYn = builder.pcServiceYn;
		viewerTypeCode = builder.viewerTypeCode;
		contentDataList = builder.contentDataList;
		drmFileUrl = builder.drmFileUrl;
		fileSize = builder.fileSize;
		rightStartDate = builder.rightStartDate;
		rightEndDate = builder.rightEndDate;
		volumeLendPrice = builder.volumeLendPrice;
		volumePurchasePrice = builder.volumePurchasePrice;
		volumeLendDiscountRate = builder.volumeLendDiscountRate;
		allVolumeLendDiscountRate = builder.allVolumeLendDiscountRate;
		volumePurchaseDiscountRate = builder.volumePurchaseDiscountRate;
		allVolumePurchaseDiscountRate = builder.allVolumePurchaseDiscountRate;
		originalAllVolumeLendingPrice = builder.originalAllVolumeLendingPrice;
		originalAllVolumePurchasePrice = builder.originalAllVolumePurchasePrice;
		experienceEditionYn = builder.experienceEditionYn;
		authorIntroduction = builder.authorIntroduction;
		tableOfContents = builder.tableOfContents;
		experienceEditionContentId = builder.experienceEditionContentId;
		originalEditionContentId = builder.originalEditionContentId;
		seriesCount = builder.seriesCount;
		authorOtherContentsCount = builder.authorOtherContentsCount;
		seriesContentList = builder.seriesContentList;
		authorList = builder.authorList;
		subTitle = builder.subTitle;
		noticeContent = builder.noticeContent;
		defaultMileage = builder.defaultMileage;
		additionalMileage = builder.additionalMileage;
		drmType = builder.drmType;
		representAuthorId = builder.representAuthorId;
		commentCount = builder.commentCount;
		commentList = builder.commentList;
		displayAuthorName = builder.displayAuthorName;
		webtoonBestChallengeUrl = builder.webtoonBestChallengeUrl;
		// The value comes from the Builder's webnovelBestLeagueUrl, set through
		// setWebnovelBestLeagueUrl. Both names refer to the same URL.
		webnovelBestChallengeUrl = builder.webnovelBestLeagueUrl;
		minVolumeBuyPrice = builder.minVolumeBuyPrice;
		minVolumeLendPrice = builder.minVolumeLendPrice;
		minVolumeBuyFee = builder.minVolumeBuyFee;
		minVolumeLendFee = builder.minVolumeLendFee;
		buyPossibleCount = builder.buyPossibleCount;
		lendPossibleCount = builder.lendPossibleCount;
		freeLicenseDay = builder.freeLicenseDay;
		contentsCollection = builder.contentsCollection;
		trailerInfo = builder.trailerInfo;
		relatedSeriesContentList = builder.relatedSeriesContentList;
		hashTags = builder.hashTags;
		eventCollections = builder.eventCollections;
		// Non-null by default because of the Builder's initial ComingSoonInfo, unlike the other
		// object fields here.
		comingSoonInfo = builder.comingSoonInfo;
		timeDealInfo = builder.timeDealInfo;
	}

	@Override
	public String toString() {
		// The result is a multi-line log dump. The Content's own text comes first when present,
		// then one "[NAVERBOOKS]" line per field. Unset string fields print as "null", and ints
		// and booleans print 0 and false.
		StringBuilder builder = new StringBuilder();
		if (content != null) {
			builder.append(content.toString() + "\n");
		}
		builder.append("[NAVERBOOKS] +++++++++++++ DetailContent +++++++++++++\n");
		builder.append("[NAVERBOOKS] freeStartDate: " + freeStartDate + "\n");
		builder.append("[NAVERBOOKS] freeEndDate : " + freeEndDate + "\n");
		builder.append("[NAVERBOOKS] terminationYn : " + terminationYn + "\n");
		builder.append("[NAVERBOOKS] publicityPhraseContent : " + publicityPhraseContent + "\n");
		builder.append("[NAVERBOOKS] concernContentYn : " + concernContentYn + "\n");
		builder.append("[NAVERBOOKS] concernAuthorYn : " + concernAuthorYn + "\n");
		// The label reads previewPageYn, but the value is the previewYn field, not the result of
		// isPreviewYn().
		builder.append("[NAVERBOOKS] previewPageYn : " + previewYn + "\n");
		builder.append("[NAVERBOOKS] previewPageCount : " + previewPageCount + "\n");
		builder.append("[NAVERBOOKS] volumeLendingFee : " + volumeLendingFee + "\n");
		builder.append("[NAVERBOOKS] volumeLendingDayCount : " + volumeLendingDayCount + "\n");
		builder.append("[NAVERBOOKS] allVolumeLendingFee : " + allVolumeLendingFee + "\n");
		builder.append("[NAVERBOOKS] allVolumeLendingDayCount : " + allVolumeLendingDayCount + "\n");
		builder.append("[NAVERBOOKS] everlastingOwnFee : " + everlastingOwnFee + "\n");
		builder.append("[NAVERBOOKS] allEverlastingOwnPossibilityYn : " + allEverlastingOwnPossibilityYn + "\n");
		builder.append("[NAVERBOOKS] allEverlastingOwnFee : " + allEverlastingOwnFee + "\n");
		builder.append("[NAVERBOOKS] serialYn : " + serialYn + "\n");
		builder.append("[NAVERBOOKS] mobileServiceYn : " + mobileServiceYn + "\n");
		builder.append("[NAVERBOOKS] viewerTypeCode : " + viewerTypeCode + "\n");
		builder.append("[NAVERBOOKS] drmFileUrl : " + drmFileUrl + "\n");
		builder.append("[NAVERBOOKS] fileSize : " + fileSize + "\n");
		builder.append("[NAVERBOOKS] rightStartDate : " + rightStartDate + "\n");
		builder.append("[NAVERBOOKS] rightEndDate : " + rightEndDate + "\n");
		builder.append("[NAVERBOOKS] volumeLendPrice : " + volumeLendPrice + "\n");
		builder.append("[NAVERBOOKS] volumePurchasePrice : " + volumePurchasePrice + "\n");
		builder.append("[NAVERBOOKS] volumeLendDiscountRate : " + volumeLendDiscountRate + "\n");
		builder.append("[NAVERBOOKS] allVolumeLendDiscountRate : " + allVolumeLendDiscountRate + "\n");
		builder.append("[NAVERBOOKS] volumePurchaseDiscountRate : " + volumePurchaseDiscountRate + "\n");
		builder.append("[NAVERBOOKS] allVolumePurchaseDiscountRate : " + allVolumePurchaseDiscountRate + "\n");
		builder.append("[NAVERBOOKS] originalAllVolumeLendingPrice : " + originalAllVolumeLendingPrice + "\n");
		builder.append("[NAVERBOOKS] originalAllVolumePurchasePrice : " + originalAllVolumePurchasePrice + "\n");
		builder.append("[NAVERBOOKS] exprienceEditionYn : " + experienceEditionYn + "\n");
		builder.append("[NAVERBOOKS] authorIntroduction : " + authorIntroduction + "\n");
		builder.append("[NAVERBOOKS] tableOfContents : " + tableOfContents + "\n");
		builder.append("[NAVERBOOKS] experienceEditionContentId : " + experienceEditionContentId + "\n");
		builder.append("[NAVERBOOKS] originalEditionContentId : " + originalEditionContentId + "\n");
		builder.append("[NAVERBOOKS] seriesCount : " + seriesCount + "\n");
		builder.append("[NAVERBOOKS] authorOtherContentsCount : " + authorOtherContentsCount + "\n");
		builder.append("[NAVERBOOKS] subTitle : " + subTitle + "\n");
		builder.append("[NAVERBOOKS] noticeContent : " + noticeContent + "\n");
		builder.append("[NAVERBOOKS] defaultMileage : " + defaultMileage + "\n");
		builder.append("[NAVERBOOKS] additionalMileage : " + additionalMileage + "\n");
		builder.append("[NAVERBOOKS] drmType : " + drmType + "\n");
		builder.append("[NAVERBOOKS] representAuthorId : " + representAuthorId + "\n");
		builder.append("[NAVERBOOKS] commentCount : " + commentCount + "\n");
		builder.append("[NAVERBOOKS] displayAuthorName : " + displayAuthorName + "\n");
		builder.append("[NAVERBOOKS] webtoonBestChallengeUrl : " + webtoonBestChallengeUrl + "\n");
		builder.append("[NAVERBOOKS] webnovelBestChallengeUrl : " + webnovelBestChallengeUrl + "\n");
		builder.append("[NAVERBOOKS] minVolumeLendFee : " + minVolumeLendFee + "\n");
		builder.append("[NAVERBOOKS] minVolumeBuyFee : " + minVolumeBuyFee + "\n");
		builder.append("[NAVERBOOKS] minVolumeLendPrice : " + minVolumeLendPrice + "\n");
		builder.append("[NAVERBOOKS] minVolumeBuyPrice : " + minVolumeBuyPrice + "\n");

		// Each list is skipped when null. Otherwise every element gets its own line through its
		// toString(), so a list holding a null element throws NullPointerException here.
		if (contentDataList != null) {
			for (ContentData data : contentDataList) {
				builder.append("[NAVERBOOKS] " + data.toString() + "\n");
			}
		}

		if (seriesContentList != null) {
			for (SeriesContent seriesContent : seriesContentList) {
				builder.append("[NAVERBOOKS] " + seriesContent.toString() + "\n");
			}
		}

		if (authorList != null) {
			for (Author author : authorList) {
				builder.append("[NAVERBOOKS] " + author.toString() + "\n");
			}
		}

		// alsoBoughtList is printed as it stands at call time, including entries added after
		// build().
		if (alsoBoughtList != null) {
			for (AlsoBoughtContents alsoBoughtContent : alsoBoughtList) {
				builder.append("[NAVERBOOKS] " + alsoBoughtContent.toString() + "\n");
			}
		}

		if (commentList != null) {
			for (Comment comment : commentList) {
				builder.append("[NAVERBOOKS] " + comment.toString() + "\n");
			}
		}

		// Only trailerInfo among the single nested objects is appended. contentsCollection,
		// comingSoonInfo and timeDealInfo do not appear in this text.
		if (trailerInfo != null) {
			builder.append("[NAVERBOOKS] " + trailerInfo.toString() + "\n");
		}

		return builder.toString();
	}

	/**
	 * 미리보기 제공 여부를 반환
	 * 
	 * @return 미리보기 제공 여부
	 */
	public boolean isPreviewYn() {
		// The answer comes from the per-volume data, not from the previewYn field set through
		// setPreviewYn. It is true only if at least one ContentData allows preview and also has a
		// preview DRM URL. A null or empty list gives false, and so do entries whose URL is null
		// or "".
		if (contentDataList != null) {
			for (ContentData data : contentDataList) {
				// TextUtils.isEmpty treats null and a zero-length string alike. Both conditions
				// must hold for the same entry: one entry that allows preview and another that has
				// a URL do not count. The loop stops at the first entry that qualifies.
				if (data.isPreviewAvailable && !TextUtils.isEmpty(data.previewDrmFileUrl)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * AlsoBoughtContents 객체를 추가
	 * 
	 * @param alsoBoughtContents
	 *            AlsoBoughtContents 객체
	 */
	public void addAlsoBoughtContents(AlsoBoughtContents alsoBoughtContents) {
		// alsoBoughtList is the only non-final field, and the Builder never sets it. It is
		// therefore null after build() and is created here on the first add. This is the one way
		// to change a built object. Entries keep call order, and duplicates and null entries are
		// accepted.
		if (alsoBoughtList == null) {
			alsoBoughtList = new ArrayList<AlsoBoughtContents>();
		}
		alsoBoughtList.add(alsoBoughtContents);
	}

	/**
	 * DetailContent 객체를 생성하는 클래스
	 * 
	 */
	public static class Builder {

		/**
		 * Starting with a fresh ComingSoonInfo means DetailContent.comingSoonInfo is non-null
		 * unless addComingSoonInfo(null) was called. Every other object field starts null.
		 */
		private ComingSoonInfo comingSoonInfo = new ComingSoonInfo();

		/**
		 * Unset fields keep Java defaults: null for references, 0 for ints and false for booleans.
		 * build() does not check that any field was set.
		 */
		private Content content;

		private String freeStartDate;

		private String freeEndDate;

		private boolean terminationYn;

		private String publicityPhraseContent;

		private boolean concernContentYn;

		private boolean concernAuthorYn;

		private boolean previewYn;

		private int previewPageCount;

		private int volumeLendingFee;

		private int volumeLendingDayCount;

		private int allVolumeLendingFee;

		private int allVolumeLendingDayCount;

		private int everlastingOwnFee;

		private boolean allEverlatingOwnPossibilityYn;

		private int allEverlastingOwnFee;

		private boolean serialYn;

		private boolean mobileServiceYn;

		private boolean pcServiceYn;

		private String viewerTypeCode;

		private ArrayList<ContentData> contentDataList;

		private String drmFileUrl;

		private int fileSize;

		private String rightStartDate;

		private String rightEndDate;

		private int volumeLendPrice;

		private int volumePurchasePrice;

		private int volumeLendDiscountRate;

		private int allVolumeLendDiscountRate;

		private int volumePurchaseDiscountRate;

		private int allVolumePurchaseDiscountRate;

		private int originalAllVolumeLendingPrice;

		private int originalAllVolumePurchasePrice;

		private boolean experienceEditionYn;

		private String authorIntroduction;

		private String tableOfContents;

		private int experienceEditionContentId;

		private int originalEditionContentId;

		private int seriesCount;

		private int authorOtherContentsCount;

		private ArrayList<SeriesContent> seriesContentList;

		private ArrayList<Author> authorList;

		private String subTitle;

		private String noticeContent;

		private int defaultMileage;

		private int additionalMileage;

		private String drmType;

		private int representAuthorId;

		private int commentCount;

		private ArrayList<Comment> commentList;

		private String displayAuthorName;

		private String webtoonBestChallengeUrl;

		private String webnovelBestLeagueUrl;

		private int minVolumeBuyPrice;

		private int minVolumeLendPrice;

		private int minVolumeBuyFee;

		private int minVolumeLendFee;

		private int buyPossibleCount;

		private int lendPossibleCount;

		private int freeLicenseDay;

		private TrailerInfo trailerInfo;

		private ContentsCollection contentsCollection;

		private List<Content> relatedSeriesContentList;

		private List<HashTag> hashTags;

		private List<EventCollection> eventCollections;

		private TimeDealInfo timeDealInfo;

		/**
		 * Content 객체 설정
		 * 
		 * @param content
		 *            Content 객체
		 * @return DetailContent.Builder 객체
		 */
		public Builder setContent(Content content) {
			this.content = content;
			// Returns the same Builder, so calls can be chained. The only exceptions are
			// setFileSize and addComingSoonInfo, which return void.
			return this;
		}

		/**
		 * 무료 분류 이용 제한 시작일자 (yyyy.MM.dd.)<br>
		 * 일정기간 동안 이용권이 유료인 경우 시작일시의 값이 있다. 시작일의 오전 00시부터 해당 콘텐츠가 유료로 제공된다.
		 * 
		 * @param freeStartDate
		 *            무료 분류 이용 제한 시작일자 (yyyy.MM.dd.)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setFreeStartDate(String freeStartDate) {
			// trim() strips surrounding whitespace so the stored text is just the yyyy.MM.dd.
			// form. A null argument throws NullPointerException, so callers must pass a string.
			this.freeStartDate = freeStartDate.trim();
			return this;
		}

		/**
		 * 무료 분류 이용 제한 종료일자 (yyyy.MM.dd.)<br>
		 * 일정기간 동안 유료인 경우 종료일시의 값이 있다. 
		 * 종료일 오전 00시를 정점으로 제공유무가 결정된다. 
		 * 
		 * @param freeEndDate
		 *            무료 분류 이용 제한 종료일자 (yyyy.MM.dd.)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setFreeEndDate(String freeEndDate) {
			// Same rule as setFreeStartDate: whitespace is trimmed and null is not accepted.
			this.freeEndDate = freeEndDate.trim();
			return this;
		}

		/**
		 * 서비스 종료 여부 설정
		 * 
		 * @param terminationYn
		 *            서비스 종료 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setTerminationYn(boolean terminationYn) {
			this.terminationYn = terminationYn;
			return this;
		}

		/**
		 * 출간 홍보 문구 설정
		 * 
		 * @param publicityPhraseContent
		 *            출간 홍보 문구
		 * @return DetailContent.Builder 객체
		 */
		public Builder setPublicityPharseContent(String publicityPhraseContent) {
			this.publicityPhraseContent = publicityPhraseContent;
			return this;
		}

		/**
		 * 관심작품(콘텐츠) 여부 설정<br> 
		 * 관심작품인 경우 true
		 * 
		 * @param concernContentYn
		 *            관심작품 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setConcernContentYn(boolean concernContentYn) {
			this.concernContentYn = concernContentYn;
			return this;
		}

		/**
		 * 관심작가 여부 설정<br> 
		 * 관심작가로 등록되어 있는 경우 true
		 * 
		 * @param concernAuthorYn
		 *            관심작가 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setConcernAuthorYn(boolean concernAuthorYn) {
			this.concernAuthorYn = concernAuthorYn;
			return this;
		}

		/**
		 * 미리보기 제공여부 설정
		 * 
		 * @param previewYn
		 *            미리보기 제공여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setPreviewYn(boolean previewYn) {
			this.previewYn = previewYn;
			return this;
		}

		/**
		 * 미리보기 페이지수 설정
		 * 
		 * @param previewPageCount
		 *            미리보기 페이지 수
		 * @return DetailContent.Builder 객체
		 */
		public Builder setPreviewPageCount(int previewPageCount) {
			this.previewPageCount = previewPageCount;
			return this;
		}

		/**
		 * 1권 대여 이용권 금액 설정
		 * 
		 * @param volumeLendingFee
		 *            1권 대여 이용권 금액
		 * @return DetailContent.Builder 객체
		 */
		public Builder setVolumeLendingFee(int volumeLendingFee) {
			this.volumeLendingFee = volumeLendingFee;
			return this;
		}

		/**
		 * 1권 대여 이용권 이용 시 열람 기간 (단위: 일)<br>
		 * 이 값은 대여 이용권 구매 이후부터 계산하여 적용한다.
		 * 
		 * @param volumeLendingDayCount
		 *            열람 기간 (단위: 일)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setVolumeLendingDayCount(int volumeLendingDayCount) {
			this.volumeLendingDayCount = volumeLendingDayCount;
			return this;
		}

		/**
		 * 전권 대여 이용권 금액 설정
		 * 
		 * @param allVolumeLendingFee
		 *            전권 대여 이용권 금액
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAllVolumeLendingFee(int allVolumeLendingFee) {
			this.allVolumeLendingFee = allVolumeLendingFee;
			return this;
		}

		/**
		 * 전권 대여 이용권 이용 시 열람 기간 (단위: 일)<br>
		 * 이 값은 대여 이용권 구매 이후부터 계산하여 적용한다. 
		 * 
		 * @param allVolumeLendingDayCount
		 *            전권 대여 이용권 이용 시 열람 기간 (단위: 일)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAllVolumeLendingDayCount(int allVolumeLendingDayCount) {
			this.allVolumeLendingDayCount = allVolumeLendingDayCount;
			return this;
		}

		/**
		 * 1권 영구 소장 이용권 금액 설정
		 * 
		 * @param everlastingOwnFee
		 *            1권 영구 소장 이용권 금액
		 * @return DetailContent.Builder 객체
		 */
		public Builder setEverlastingOwnFee(int everlastingOwnFee) {
			this.everlastingOwnFee = everlastingOwnFee;
			return this;
		}

		/**
		 * 전권 영구 소장 이용권 제공 여부 설정<br> 
		 * 전권 제공되는 경우 true
		 * 
		 * @param allEverlastingOwnPossibilityYn
		 *            전권 영구 소장 이용권 제공 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAllEverlastingOwnPossiblityYn(boolean allEverlastingOwnPossibilityYn) {
			// The parameter name differs from the field name, so no this. qualifier is needed
			// here.
			allEverlatingOwnPossibilityYn = allEverlastingOwnPossibilityYn;
			return this;
		}

		/**
		 * 전권 영구 소장 이용권 금액 설정
		 * 
		 * @param allEverlastingOwnFee
		 *            전권 영구 소장 이용권 금액
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAllEverlastingOwnFee(int allEverlastingOwnFee) {
			this.allEverlastingOwnFee = allEverlastingOwnFee;
			return this;
		}

		/**
		 * ContentData 객체 추가
		 * 
		 * @param contentData
		 *            콘텐츠 권별 데이터 정보
		 * @return DetailContent.Builder 객체
		 */
		public Builder addContentData(ContentData contentData) {
			// Lists are created only on the first add. A Builder with no additions passes null,
			// not an empty list, to the built object, which is why toString and isPreviewYn check
			// for null first. Null elements and duplicates are kept, in call order.
			if (contentDataList == null) {
				contentDataList = new ArrayList<ContentData>();
			}
			this.contentDataList.add(contentData);
			return this;
		}

		/**
		 * DRM 파일 URL 설정
		 * 
		 * @param drmFileUrl
		 *            DRM 파일 URL
		 * @return DetailContent.Builder 객체
		 */
		public Builder setDrmFileUrl(String drmFileUrl) {
			this.drmFileUrl = drmFileUrl;
			return this;
		}

		/**
		 * DRM 파일 사이즈 설정
		 * 
		 * @param fileSize
		 *            DRM 파일 사이즈
		 */
		public void setFileSize(Integer fileSize) {
			// The Integer argument is unboxed into the int field, so null throws
			// NullPointerException. This setter returns void and cannot sit inside a call chain.
			this.fileSize = fileSize;
		}

		/**
		 * 시리즈 콘텐츠 이용권 시작일 (yyyy.MM.dd.) 설정
		 * 
		 * @param rightStartDate
		 *            시리즈 콘텐츠 이용권 시작일 (yyyy.MM.dd.)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setRightStartDate(String rightStartDate) {
			// Trimmed like the free-period dates; a null argument throws NullPointerException.
			this.rightStartDate = rightStartDate.trim();
			return this;
		}

		/**
		 * 시리즈 콘텐츠 이용권 만료일 (yyyy.MM.dd.) 설정
		 * 
		 * @param rightEndDate
		 *            시리즈 콘텐츠 이용권 만료일 (yyyy.MM.dd.)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setRightEndDate(String rightEndDate) {
			// Trimmed like rightStartDate; a null argument throws NullPointerException.
			this.rightEndDate = rightEndDate.trim();
			return this;
		}

		/**
		 * 연재 여부 설정<br>
		 * 연재 중일 경우 true
		 * 
		 * @param isSerial
		 *            연재 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setSerialYn(boolean isSerial) {
			serialYn = isSerial;
			return this;
		}

		/**
		 * 모바일 상품 여부 설정
		 * 
		 * @param isMobileService
		 *            모바일 상품 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setMobileServiceYn(boolean isMobileService) {
			this.mobileServiceYn = isMobileService;
			return this;
		}

		/**
		 * PC 상품 여부 설정
		 * 
		 * @param isPcService
		 *            PC 상품 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setPcServiceYn(boolean isPcService) {
			this.pcServiceYn = isPcService;
			return this;
		}

		/**
		 * 콘텐츠 뷰어 타입 설정<br>
		 * [BLACK, WHITE, SEPIA, GREEN] 중 하나
		 * 
		 * @param viewerTypeCode
		 *            콘텐츠 뷰어 타입
		 * @return DetailContent.Builder 객체
		 */
		public Builder setViewerTypeCode(String viewerTypeCode) {
			this.viewerTypeCode = viewerTypeCode;
			return this;
		}

		/**
		 * 1권 대여가 설정
		 * 
		 * @param volumeLendPrice
		 *            1권 대여가
		 * @return DetailContent.Builder 객체
		 */
		public Builder setVolumeLendPrice(int volumeLendPrice) {
			this.volumeLendPrice = volumeLendPrice;
			return this;
		}

		/**
		 * 1권 구매가 설정
		 * 
		 * @param volumePurchasePrice
		 *            1권 구매가
		 * @return DetailContent.Builder 객체
		 */
		public Builder setVolumePurchasePrice(int volumePurchasePrice) {
			this.volumePurchasePrice = volumePurchasePrice;
			return this;
		}

		/**
		 * 1권 대여가의 할인율 설정
		 * 
		 * @param volumeLendDiscountRate
		 *            1권 대여가의 할인율
		 * @return DetailContent.Builder 객체
		 */
		public Builder setVolumeLendDiscountRate(int volumeLendDiscountRate) {
			this.volumeLendDiscountRate = volumeLendDiscountRate;
			return this;
		}

		/**
		 * 1권 구매가의 할인율 설정
		 * 
		 * @param volumePurchaseDiscountRate
		 *            1권 구매가의 할인율
		 * @return DetailContent.Builder 객체
		 */
		public Builder setVolumePurchaseDiscountRate(int volumePurchaseDiscountRate) {
			this.volumePurchaseDiscountRate = volumePurchaseDiscountRate;
			return this;
		}

		/**
		 * 전권 대여가의 할인율 설정
		 * 
		 * @param allVolumeLendDiscountRate
		 *            전권 대여가의 할인율
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAllVolumeLendDiscountRate(int allVolumeLendDiscountRate) {
			this.allVolumeLendDiscountRate = allVolumeLendDiscountRate;
			return this;
		}

		/**
		 * 전권 구매가의 할인율 설정
		 * 
		 * @param allVolumePurchaseDiscountRate
		 *            전권 구매가의 할인율
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAllVolumePurchaseDiscountRate(int allVolumePurchaseDiscountRate) {
			this.allVolumePurchaseDiscountRate = allVolumePurchaseDiscountRate;
			return this;
		}

		/**
		 * 전권 대여가격 설정
		 * 
		 * @param originalAllVolumeLendingPrice
		 *            전권 대여가격
		 * @return DetailContent.Builder 객체
		 */
		public Builder setOriginalAllVolumeLendingPrice(int originalAllVolumeLendingPrice) {
			// Stored as given; the discounted and minimum prices are set separately, and nothing
			// here computes one from another.
			this.originalAllVolumeLendingPrice = originalAllVolumeLendingPrice;
			return this;
		}

		/**
		 * 전권 구매가격 설정
		 * 
		 * @param originalAllVolumePurchasePrice
		 *            전권 구매가격
		 * @return DetailContent.Builder 객체
		 */
		public Builder setOriginalAllVolumePurchasePrice(int originalAllVolumePurchasePrice) {
			this.originalAllVolumePurchasePrice = originalAllVolumePurchasePrice;
			return this;
		}

		/**
		 * 체험판 여부 설정<br>
		 * 체험판 등록 유무 (본편만 해당하는 정보임)
		 * 
		 * @param expEditionYn
		 *            체험판 여부
		 * @return DetailContent.Builder 객체
		 */
		public Builder setExperienceEditionYn(boolean expEditionYn) {
			// Recorded as given, with no check against experienceEditionContentId; a true flag
			// with an id of 0 is accepted.
			this.experienceEditionYn = expEditionYn;
			return this;
		}

		/**
		 * 작가소개 설정
		 * 
		 * @param authIntro
		 *            작가소개
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAuthorIntroduction(String authIntro) {
			this.authorIntroduction = authIntro;
			return this;
		}

		/**
		 * 목차 설정
		 * 
		 * @param tableOfContents
		 *            목차
		 * @return DetailContent.Builder 객체
		 */
		public Builder setTableOfContents(String tableOfContents) {
			this.tableOfContents = tableOfContents;
			return this;
		}

		/**
		 * 체험편 콘텐츠 ID 설정
		 * 
		 * @param expEditionContentId
		 *            체험판 콘텐츠 ID
		 * @return DetailContent.Builder 객체
		 */
		public Builder setExperienceEditionContentId(int expEditionContentId) {
			this.experienceEditionContentId = expEditionContentId;
			return this;
		}

		/**
		 * 본편 콘텐츠 ID  설정
		 * 
		 * @param origEditionContentId
		 *            본편 콘텐츠 ID
		 * @return DetailContent.Builder 객체
		 */
		public Builder setOriginalEditionContentId(int origEditionContentId) {
			this.originalEditionContentId = origEditionContentId;
			return this;
		}

		/**
		 * 시리즈 콘텐츠가 가지고 있는 권수 설정
		 * 
		 * @param seriesCount
		 *            시리즈 콘텐츠가 가지고 있는 권수
		 * @return DetailContent.Builder 객체
		 */
		public Builder setSeriesCount(int seriesCount) {
			// seriesCount is stored independently of seriesContentList, so the two can differ; for
			// example, a count of 10 with three added SeriesContent entries is accepted.
			this.seriesCount = seriesCount;
			return this;
		}

		/**
		 * 시리즈 작가가 쓴 다른 콘텐츠 수 설정
		 * 
		 * @param authorOtherContentsCount
		 *            시리즈 작가가 쓴 다른 콘텐츠 수
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAuthorOtherContentsCount(int authorOtherContentsCount) {
			this.authorOtherContentsCount = authorOtherContentsCount;
			return this;
		}

		/**
		 * SeriesContent 객체 추가
		 * 
		 * @param seriesContent
		 *            시리즈 콘텐츠 정보
		 * @return DetailContent.Builder 객체
		 */
		public Builder addSeriesContent(SeriesContent seriesContent) {
			// Created on first add, like contentDataList; stays null if no series content is
			// added.
			if (seriesContentList == null) {
				seriesContentList = new ArrayList<SeriesContent>();
			}
			seriesContentList.add(seriesContent);
			return this;
		}

		/**
		 * Author 객체 추가
		 * 
		 * @param author
		 *            작가 정보
		 * @return DetailContent.Builder 객체
		 */
		public Builder addAuthor(Author author) {
			// Created on first add; stays null if no author is added.
			if (authorList == null) {
				authorList = new ArrayList<Author>();
			}
			authorList.add(author);
			return this;
		}

		/**
		 * Despite the add prefix, only one value is kept: a second call replaces the first.
		 */
		public Builder addContentsCollection(ContentsCollection contentsCollection) {
			this.contentsCollection = contentsCollection;

			return this;
		}

		public Builder addRelatedSeriesContent(Content content) {
			// Created on first add; stays null if no related content is added, so readers of
			// relatedSeriesContentList must check for null.
			if (relatedSeriesContentList == null) {
				relatedSeriesContentList = new ArrayList<Content>();
			}

			relatedSeriesContentList.add(content);

			return this;
		}

		/**
		 * Replaces the ComingSoonInfo created with the Builder, and passing null leaves the built
		 * field null. This method returns void, so it must be called as its own statement rather
		 * than inside a chain.
		 */
		public void addComingSoonInfo(ComingSoonInfo comingSoonInfo) {
			this.comingSoonInfo = comingSoonInfo;
		}

		public Builder addHashTag(HashTag hashTag) {
			// Created on first add; hashTags stays null, not empty, when no tag is added.
			if (hashTags == null) {
				hashTags = new ArrayList<HashTag>();
			}

			hashTags.add(hashTag);

			return this;
		}

		public Builder addEvent(EventCollection eventCollection) {
			// Created on first add; eventCollections stays null when no event is added.
			if (eventCollections == null) {
				eventCollections = new ArrayList<EventCollection>();
			}

			eventCollections.add(eventCollection);

			return this;
		}

		/**
		 * 콘텐츠 보조 제목 설정
		 * 
		 * @param subtitle
		 *            콘텐츠 보조 제목
		 * @return DetailContent.Builder 객체
		 */
		public Builder setSubTitle(String subtitle) {
			this.subTitle = subtitle;
			return this;
		}

		/**
		 * 공지사항 설정
		 * 
		 * @param noticeContent
		 *            공지사항
		 * @return DetailContent.Builder 객체
		 */
		public Builder setNoticeContent(String noticeContent) {
			this.noticeContent = noticeContent;
			return this;
		}

		/**
		 * DRM 종류 설정
		 * 
		 * @param drmType
		 *            DRM 종류
		 * @return DetailContent.Builder 객체
		 */
		public Builder setDrmType(String drmType) {
			this.drmType = drmType;
			return this;
		}

		/**
		 * 기본적립 마일리지 설정
		 * 
		 * @param defaultMileage
		 *            기본적립 마일리지
		 * @return DetailContent.Builder 객체
		 */
		public Builder setDefaultMileage(int defaultMileage) {
			this.defaultMileage = defaultMileage;
			return this;
		}

		/**
		 * 추가적립 마일리지 설정
		 * 
		 * @param additionalMileage
		 *            추가적립 마일리지
		 * @return DetailContent.Builder 객체
		 */
		public Builder setAdditionalMileage(int additionalMileage) {
			this.additionalMileage = additionalMileage;
			return this;
		}

		/**
		 * 대표 author ID 설정
		 * 
		 * @param representAuthorId
		 *            대표 author ID
		 * @return DetailContent.Builder 객체
		 */
		public Builder setRepresentAuthorId(int representAuthorId) {
			this.representAuthorId = representAuthorId;
			return this;
		}

		/**
		 * 댓글 수 설정
		 * 
		 * @param commentCount
		 *            댓글 수
		 * @return DetailContent.Builder 객체
		 */
		public Builder setCommentCount(int commentCount) {
			// commentCount is stored as given and is not derived from the number of addComment
			// calls.
			this.commentCount = commentCount;
			return this;
		}

		/**
		 * Comment 객체 추가
		 * 
		 * @param comment
		 *            댓글
		 * @return DetailContent.Builder 객체
		 */
		public Builder addComment(Comment comment) {
			// Created on first add. Nothing ties the size of this list to commentCount; both are
			// set independently.
			if (commentList == null) {
				commentList = new ArrayList<Comment>();
			}
			commentList.add(comment);
			return this;
		}

		/**
		 * 작가명(노출용) 설정
		 * 
		 * @param displayAuthorName
		 *            작가명(노출용)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setDisplayAuthorName(String displayAuthorName) {
			this.displayAuthorName = displayAuthorName;
			return this;
		}

		/**
		 * 웹툰 베스트 도전 콘텐츠 해당 시리즈의 URL 설정
		 * 
		 * @param webtoonBestChallengeUrl
		 *            웹툰 베스트 도전 콘텐츠 해당 시리즈의 URL
		 * @return DetailContent.Builder 객체
		 */
		public Builder setWebtoonBestChallengeUrl(String webtoonBestChallengeUrl) {
			this.webtoonBestChallengeUrl = webtoonBestChallengeUrl;
			return this;
		}

		/**
		 * 네이버 웹소설 베스트 리그 콘텐츠 해당 시리즈 URL 설정
		 * 
		 * @param webnovelBestLeagueUrl
		 *            네이버 웹소설 베스트 리그 콘텐츠 해당 시리즈 URL
		 * @return DetailContent.Builder 객체
		 */
		public Builder setWebnovelBestLeagueUrl(String webnovelBestLeagueUrl) {
			this.webnovelBestLeagueUrl = webnovelBestLeagueUrl;
			return this;
		}

		/**
		 * 최소 구매권 판매가(현재가, 단위: 원) 설정
		 * 
		 * @param minVolumeBuyPrice
		 *            최소 구매권 판매가(현재가, 단위: 원)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setMinVolumeBuyPrice(int minVolumeBuyPrice) {
			// Stored as given, with no check against volumePurchasePrice or the discount rates;
			// any int, including 0 or a negative value, is accepted.
			this.minVolumeBuyPrice = minVolumeBuyPrice;
			return this;
		}

		/**
		 * 최소 대여권 판매가(현재가, 단위: 원) 설정
		 * 
		 * @param minVolumeLendPrice
		 *            최소 대여권 판매가(현재가, 단위: 원)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setMinVolumeLendPrice(int minVolumeLendPrice) {
			this.minVolumeLendPrice = minVolumeLendPrice;
			return this;
		}

		/**
		 * 전권 최소 구매가 설정
		 * 
		 * @param minVolumeBuyFee
		 *            전권 최소 구매가
		 * @return DetailContent.Builder 객체
		 */
		public Builder setMinVolumeBuyFee(int minVolumeBuyFee) {
			this.minVolumeBuyFee = minVolumeBuyFee;
			return this;
		}

		/**
		 * 전권 최소 대여가 설정
		 * 
		 * @param minVolumeLendFee
		 *            전권 최소 대여가
		 * @return DetailContent.Builder 객체
		 */
		public Builder setMinVolumeLendFee(int minVolumeLendFee) {
			this.minVolumeLendFee = minVolumeLendFee;
			return this;
		}

		/**
		 * 구매 가능 권수 설정
		 * 
		 * @param buyPossibleCount
		 *            구매 가능 권수
		 * @return DetailContent.Builder 객체
		 */
		public Builder setBuyPossibleCount(int buyPossibleCount) {
			this.buyPossibleCount = buyPossibleCount;
			return this;
		}

		/**
		 * 대여 가능 권수 설정
		 * 
		 * @param lendPossibleCount
		 *            대여 가능 권수
		 * @return DetailContent.Builder 객체
		 */
		public Builder setLendPossibleCount(int lendPossibleCount) {
			this.lendPossibleCount = lendPossibleCount;
			return this;
		}

		/**
		 * 무료 열람 기간(일) 설정
		 * 
		 * @param freeLicenseDay
		 *            무료 열람 기간(일)
		 * @return DetailContent.Builder 객체
		 */
		public Builder setFreeLicenseDay(int freeLicenseDay) {
			this.freeLicenseDay = freeLicenseDay;
			return this;
		}

		/**
		 * 예고편 정보 설정
		 * 
		 * @param trailerInfo
		 *            예고편 정보
		 * @return DetailContent.Builder 객체
		 */
		public Builder setTrailerInfo(TrailerInfo trailerInfo) {
			this.trailerInfo = trailerInfo;
			return this;
		}

		/**
		 * 타임딜 정보 설정
		 * 
		 * @param timeDealInfo
		 *            타임딜 정보
		 * @return DetailContent.Builder 객체
		 */
		public Builder setTimeDealInfo(TimeDealInfo timeDealInfo) {
			this.timeDealInfo = timeDealInfo;
			return this;
		}

		/**
		 * DetailContent 객체 생성
		 * 
		 * @return DetailContent 객체
		 */
		public DetailContent build() {
			// Each call returns a new DetailContent, but every object built from one Builder
			// shares that Builder's lists. Additions made before a second build() also appear in
			// the first object. The final modifier on the fields fixes only the reference, not the
			// list contents.
			return new DetailContent(this);
		}
	}
}
