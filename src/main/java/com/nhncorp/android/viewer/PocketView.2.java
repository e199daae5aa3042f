package com.nhncorp.android.viewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalrinex.m.dcf.DCFManager;
import com.nhncorp.android.viewer.touchcontroller.TouchController;
import com.solsavo.csdread.Reader;
import java.io.ByteArrayInputStream;

public class PocketView extends FrameLayout implements TouchController.TouchObjectCanvas {
	/**
	 * 화면에 보여지는 컨텐츠 종류
	 */
	enum ContentMode {
		COMICS, NOVEL, MAGAZINE, CATALOG
	};

	/**
	 * PocketCSD view 버전 정보
	 */
	String ViewVersion = "20141124(2.33)";

	private static Reader csdReader = new Reader();
	/**
	 * mImages is static, so every PocketView shares one content model; each constructor replaces
	 * it and csdCloseFile sets it to null, after which any getter here fails until a new
	 * PocketView is built.
	 */
	private static mContent mImages;
	private int previewEndPage;
	private ContentMode contentMode;

	private TouchController TouchController;
	/** PocketView Thread */
	private PocketViewThread pocketViewThread;
	private StraitScrollThread straitScrollThread;

	IPocketViewListener InterfaceObject;

	/** 연속보기 true, 단일보기 false */
	private boolean StraitMode = false;
	/** 화면 회전 후 다시 그리기 여부 */
	private boolean isRotate;

	/** CSD file Open Complete*/
	private boolean isOpenComplete = false;

	/** CSD file Cancel Open */
	private boolean isCalcelOpen = false;


	/** Click 처리에 필요 */
	public class ClickInfo {
		float clickX = 0.0f;
		float clickY = 0.0f;
		Long clickTime = 0L;

		public void setClick(ClickInfo inInfo) {
			clickX = inInfo.clickX;
			clickY = inInfo.clickY;
			clickTime = inInfo.clickTime;
		}

		public void setClick(float _x, float _y, Long _time) {
			clickX = _x;
			clickY = _y;
			clickTime = _time;
		}

		public float getClickX() {
			return this.clickX;
		}

		public float getClickY() {
			return this.clickY;
		}

		public Long getClickTime() {
			return this.clickTime;
		}
	}

	/** 더블클릭을 위한 정보 */
	private ClickInfo currClick;
	/** 더블클릭을 위한 정보, 과거 */
	private ClickInfo prevClick;

	/** 드래그를 위한 정보 */
	private ClickInfo currDrag;
	/** 드래그를 위한 정보, 드래그 끝*/
	private ClickInfo prevDrag;

	/** 이미지 디코딩 리소스 */
	private BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

	private boolean pageSet = false;

	/** CSD fileOpen Handle */
	private int csdFileHandle;

	private ByteArrayInputStream byteIS = null;

	private Animation mTranslateAnimation1;
	private Animation mTranslateAnimation2;
	private Animation mTranslateAnimation3;

	private DCFManager dcfManager = null;

	/** CSD file Path*/
	private String FilePath = null;



	/**
	 * PocketView 멤버 변수를 이용해서 뷰를 콜백 형태로 처리합니다.
	 */
	public static interface IPocketViewListener {
		/**
		 * 컨텐츠 열기 성공을 알림
		 * @param aPocketView 객체 포인터
		 * @param ContentsPage 전체 페이지
		 */
		public void pvOpenSuccess(PocketView aPocketView, int ContentsPage);

		/**
		 * 보는 도중, 컨텐츠 열기 실패를 알림
		 * @param aPocketView
		 * @param ErrorNo 오류 번호
		 */
		public void pvCsdException(PocketView aPocketView, int ErrorNo);

		/**
		 * 컨텐츠 닫기 성공을 알림
		 * 
		 * @param aPocketView
		 * @param CloseType 1:정상닫기, -1:닫기 실패
		 */
		public void pvCloseSuccess(PocketView aPocketView, int CloseType);

		/**
		 * 페이지 이동이 일어나기 전에 발생 (이동전-nPage-이동후)
		 * 
		 * @param aPocketView
		 * @param nPage
		 *            이동전 페이지
		 * @param toLeft
		 *            이동 후 페이지
		 * @return true이면 이동 허용
		 */
		public boolean pvPageWillChange(PocketView aPocketView, int nPage,
				int toLeft);

		/**
		 * 페이지 범위를 벗어날 때 발생
		 *
		 * @param aPocketView
		 * @param PageStatas
		 *            페이지 상태
		 */
		public void pvOutOfPageMsg(PocketView aPocketView, int PageStatas);

		/**
		 * 페이지 이동이 일어난 후에 발생 (이동전-nPage-이동후)
		 * 
		 * @param aPocketView
		 * @param nPage
		 *            이동전 페이지
		 * @param toLeft
		 *            이동 후 페이지
		 * @return list 무시됨 (항상 true)
		 */
		public boolean pvPageDidChange(PocketView aPocketView, int nPage,
				int toLeft);

		/**
		 * 페이지 이동이 일어난 후에 발생 (이동전-nPage-이동후)
		 * 
		 * @param aPocketView
		 * @param nPage
		 *            이동전 페이지
		 * @param toLeft
		 *            이동 후 페이지
		 * @return list 무시됨 (항상 true)
		 */
		public boolean pvPageRecalculated(PocketView aPocketView, int nPage,
				int toLeft);

		/**
		 * 터치가 일어난 후 발생
		 * 
		 * @param touchPoint
		 *            터치 좌표
		 * @return 콜백에서 처리하면 true, 처리후에도 파서블 터치처리로 보조를 원하면 false
		 */
		public boolean pvTouchClickedAt(Point touchPoint);

		/**
		 * 줌이 일어나기 전에 발생 (줌전-fZoomScale-줌후)
		 * 
		 * @param aPocketView
		 * @param fZoomScale
		 *            줌 전에 확대비율
		 * @param toScale
		 *            줌 후에 확대비율
		 * @return 줌을 허용, 불허용의 사용처 없음 (항상 true)
		 */
		public boolean pvZoomWillChange(PocketView aPocketView,
				float fZoomScale, float toScale);

		/**
		 * 줌이 일어난 후에 발생(줌전-fZoomScale-줌후)
		 * 
		 * @param aPocketView
		 * @param fZoomScale
		 *            줌 전에 확대비율
		 * @param toScale
		 *            줌 후에 확대비율
		 * @return 사용처 없음 (항상 true)
		 */
		public boolean pvZoomDidChange(PocketView aPocketView,
				float fZoomScale, float toScale);

		/**
		 * 썸네일 생성 시 얻은 bitmap을 이 콜백으로 올려주고 받음 <br/>
		 * 이 콜백에서 받은 bitmap을 한쪽 페이지뷰 보기 일 때, 데이터 유무 검사에 사용 <br/>
		 * 받은 bitmap의 사용처가 없을 경우 이 콜백에서 처리하여 줌
		 * 
		 * @param aPocketView
		 * @param thumb
		 *            썸네일 bitmap
		 * @param nPageNo
		 *            curr의 썸네일 페이지 index (prev= curr - 1, next= curr +1)
		 * @return 콜백에서 처리하면 true, 이 콜백 처리 후에도 위의 콜백과 중복처리를 원하면 false
		 */
		public boolean pvThumbnailDecoded(PocketView aPocketView,
				Bitmap thumb, int nPageNo);

		/**
		 * GENERAL is chosen for ApiNotify event 9 with arg1 0, ZOOM otherwise.
		 */
		public enum ToolType {
			GENERAL, ZOOM
		};

		/**
		 * toobox를 보여주기 위함
		 * 
		 * @param aPocketView
		 * @param nType
		 *            toolbox 종류
		 * @return 콜백에서 처리하면 true, 이 콜백 처리 후에도 제일 위의 콜백과 중복처리를 원하면 false
		 */
		public boolean pvShowToolbox(PocketView aPocketView, ToolType nType);

		/**
		 * 메모리 초과 에러가 발생 로그 정보를 전달 제작사에서 로그를 보던지 말던지 원하는대로 처리
		 * 
		 * @param isFatal
		 *            higher : 첫 화면 표시 불가, 메모리가 큽니다. Lower : 화면 표시 불가, 이동중 메모리참조 예외
		 */
		public void pvOutOfMemory(PocketView aPocketView, boolean isFatal);
	}

	public PocketView(Context context) {
		this(context, null);
	}

	public PocketView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TouchController = new TouchController(this, context.getResources());
		// InterfaceObject is set only when the hosting Context implements the listener. ApiNotify
		// and closeFile call it directly, so such a Context is required.
		if( context instanceof IPocketViewListener){
			InterfaceObject = (IPocketViewListener) context;
		}
		// Created after InterfaceObject is resolved so that the model receives the listener, or
		// null.
		mImages = new mContent(context.getResources(), InterfaceObject);

		pocketViewThread = new PocketViewThread(pvHandler);
		pocketViewThread.setStart();
		straitScrollThread = new StraitScrollThread(pvHandler);
		straitScrollThread.setStart();

		currClick = new ClickInfo();
		prevClick = new ClickInfo();
		currDrag = new ClickInfo();
		prevDrag = new ClickInfo();

		// RGB_565 uses 2 bytes per pixel, half of ARGB_8888. A sample size of 1 decodes at full
		// resolution.
		bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;
		bitmapOptions.inDither = true;
		bitmapOptions.inSampleSize = 1;

		mImages.ShadowImg1 = new ImageView(getContext());
		addView(mImages.ShadowImg1);
		mImages.ShadowImg1.setScaleType(ImageView.ScaleType.MATRIX);
	}

	/**
	 * 내부 이벤트 번호를 리스너 콜백으로 전달
	 * @param msg 이벤트 번호
	 * @param arg1 첫 번째 값
	 * @param arg2 두 번째 값
	 */
	void ApiNotify(int msg, float arg1, float arg2) {
		// Message numbers 0, 1 and 6 all map to pvPageDidChange. Unknown numbers are ignored, and
		// all callback return values are discarded.
		switch (msg) {
		case 0:
			InterfaceObject.pvPageDidChange(this, (int) arg1, (int) arg2);
			break;
		case 1:
			InterfaceObject.pvPageDidChange(this, (int) arg1, (int) arg2);
			break;
		case 2:
			InterfaceObject.pvZoomDidChange(this, arg1, arg2);
			break;
		case 3:
			Point clickPoint = new Point();
			clickPoint.set((int) arg1, (int) arg2);
			InterfaceObject.pvTouchClickedAt(clickPoint);
			break;
		case 4:
			InterfaceObject.pvZoomWillChange(this, arg1, arg2);
			break;
		case 5:
			InterfaceObject.pvPageWillChange(this, (int) arg1, (int) arg2);
			break;
		case 6:
			InterfaceObject.pvPageDidChange(this, (int) arg1, (int) arg2);
			break;
		case 7:
			InterfaceObject.pvOutOfMemory(this, true);
			break;
		case 8:
			InterfaceObject.pvOutOfMemory(this, false);
			break;
		// arg1 0 selects the general toolbox; any other value selects the zoom toolbox.
		case 9:
			if (arg1 == 0.0f) {
				InterfaceObject.pvShowToolbox(this, IPocketViewListener.ToolType.GENERAL);
				break;
			}
			InterfaceObject.pvShowToolbox(this, IPocketViewListener.ToolType.ZOOM);
			break;
		// Only arg2 carries the error number; arg1 is ignored.
		case 10:
			InterfaceObject.pvCsdException(this, (int) arg2);
			break;
		default:
			break;
		}
	}

	/**
	 * pv View Version을 반환
	 * @return view Version
	 */
	public String getVersion() {
		return ViewVersion;
	}

	/**
	 * 현재페이지를 반환
	 * @return 현재 페이지, 0부터 시작
	 */
	public int getCurrentPage() {
		return mImages.currPage;
	}

	/**
	 * 컨텐츠 페이지 수 반환
	 * @return 해당 컨텐츠 전체페이지
	 */
	public int getPageCount() {
		return mImages.lastPage;
	}

	/**
	 * 확대 배율 반환
	 * @return 1.0 = 기본, 1보다 작아지면 기본 배율 크기보다 작아진다
	 */
	public float getZoomLevel() {
		return mImages.currZoom;
	}

	/**
	 * 이미지 확대/축소
	 * 
	 * @param newZoomLevel
	 *            크기 배율(float) 1.0은 기본사이즈, 2.0은 200%, 1.0 미만은 거부
	 * @param animates
	 *            사용하지 않음, 항상 순간확대
	 * @return 정상 작동 여부
	 */
	public boolean setZoomLevel(float newZoomLevel, boolean animates) {
		float oldzoom = mImages.currZoom;
		// Levels below 1.0 are rejected before any state changes.
		if (newZoomLevel < 1.0f) {
			return false;
		}
		mImages.setZoom(newZoomLevel, false);
		// currZoom still holds the previous level while setZoom runs.
		mImages.currZoom = newZoomLevel;
		return true;
	}

	/**
	 * 왼쪽하단 좌표를 반환
	 * @return origin 원점(왼쪽하단) 좌표의 x,y좌표의 정수형 point값
	 */
	public Point getOrigin() {
		// While panning, the origin comes from the pan bounds instead of the page bounds.
		if (mImages.isPan)
			return new Point((int) mImages.minPanX, (int) mImages.minPanY);
		return new Point((int) mImages.minX, (int) mImages.minY);
	}

	/**
	 * 왼쪽하단 좌표를 수정
	 * 
	 * @param ptNewOrigin
	 *            원점(왼쪽하단) 좌표의 x,y좌표의 정수형 point값
	 * @return 정상적으로 연산완료 했을경우 true
	 */
	public boolean panToPoint(Point ptNewOrigin) {
		mImages.panMove(ptNewOrigin.x, ptNewOrigin.y);
		return true;
	}

	/**
	 * @return 가로 고정 여부 반환
	 */
	public boolean isLandscapeMode() {
		return mImages.landscapeMode;
	}

	/**
	 * @param isLandscape 가로고정 여부 설정
	 * @return 정상 작동 여부
	 */
	public boolean setLandscapeMode(boolean isLandscape) {

		mImages.setLandscapeMode(isLandscape);
		return true;
	}

	/**
	 * 단일보기, 연속보기 반환
	 * @return 연속보기 true, 단일보기 false
	 */
	public boolean isStraightMode() {
		return StraitMode;
	}

	/**
	 * @param isStraight
	 *            false : 단일보기, true : 연속보기
	 * @return 정상 작동 여부
	 */
	public boolean setStraightMode(boolean isStraight) {
		// Memory is freed before the mode flag changes. The page range, reload, matrix fit and
		// page move then run in that order for the new mode.
		freeMemory();
		StraitMode = isStraight;
		mImages.setStraitFromToPages();

		mImages.reload(getContext().getResources(), false, mImages.centerX, mImages.centerY, mImages.scale);
		FitMatrixSetAll(mImages.currPage);
		moveToPage(mImages.currPage, false);
		return true;
	}

	/**
	 * 연속보기 시 최대 페이지수를 정함 가로 모드일 경우에는 두배의 페이지수가 반영됨
	 * @param Pages 최대 페이지 수
	 * @return 정상 작동 여부
	 */
	public boolean setStraightModePages(int Pages) {
		mImages.setStraitPages(Pages);
		return true;
	}

	/**
	 * 페이지 넘길 시 애니메이션 속도 제어
	 * @param MilliSecond 속도 제어할 타임(밀리초)
	 */
	public void animationDuration(float MilliSecond) {
		mImages.setMovePageforMillisecond((int) MilliSecond);
	}

	/**
	 * @return 해당 컨텐츠 모드 반환
	 */
	public ContentMode getContentMode() {
		return contentMode;
	}

	/**
	 * 매거진 모드 설정 시 단일 보기로 전환
	 * @param isMagazine 해당 컨텐츠 매거진 모드 여부
	 * @return 정상 작동 여부
	 */
	public boolean setMagazineMode(boolean isMagazine) {
		// Only the flags change here. Unlike setStraightMode, nothing is reloaded.
		mImages.isMagazine = isMagazine;
		StraitMode = false;
		return true;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	/**
	 * CSD 파일 오픈 : 비동기
	 * @param filePath CSD 파일 경로
	 * @param _dcfManager
	 * @return 오픈 성공여부 (1 성공)
	 */
	public int openFile(String filePath, DCFManager _dcfManager) {
		// The result of the open arrives later through the listener. The return value is always 1.
		FilePath = filePath;
		dcfManager = _dcfManager;

		clearPreImageView();

		/** csdReader 비동기 오픈 */
		csdOpenAsync Async = new csdOpenAsync();
		Async.execute();
		return 1;
	}

	/**
	 * CSD 파일 오픈 : 동기
	 * @return 1 성공, 0 열기 실패, -4 비밀번호, -5 열기 중단, -6 열기 오류, -7 닫기 오류
	 */
	public int csdFileOpen() {
		// One-element array used as an out-parameter for the page count.
		int[] csdMaxPages = new int[1];
		try {
			// Handles 0 and -100 mean no open file; close(0L) is called instead. Any earlier
			// handle is closed before the new open, and a close failure returns -7 without
			// opening.
			if(csdFileHandle != 0 && csdFileHandle != -100){
				Reader.close(csdFileHandle);
			}else {
				Reader.close(0L);
			}
		} catch (Throwable t) {
			return -7;
		}
		try {
			csdFileHandle = (int) Reader.open(csdMaxPages, FilePath, null, dcfManager);
		} catch (Throwable t) {
			return -6;
		}

		// -100 is the reader's open-failure handle.
		if(csdFileHandle == -100){
			return -6;
		}

		/** 패스워드 체크 */
		if (Reader.hasPassword(csdFileHandle) != 0
				&& Reader.checkPassword(csdFileHandle, "CSD_PASSWORD_PLACEHOLDER".getBytes()) == 0) {
			/** 패스워드 wrong */
			return -4;
		}

		// A cancel from closeFile is seen only after open and the password check, so csdFileHandle
		// already holds the new handle when -5 is returned.
		if(isCalcelOpen){
			return -5;
		}

		if (csdFileHandle == 0) {
	    	return 0;
		}

		// previewEndPage defaults to the full page count. setOpenMode may narrow it later.
		mImages.lastPage = csdMaxPages[0];
		previewEndPage = csdMaxPages[0];
		mImages.currPage = 0;
		mImages.load(getContext().getResources(), false);
		return 1;
	}

	/**
	 * 오픈 모드 설정
	 * @param openMode - 오픈 모드 (2 = 미리보기제한)
	 * @param PreViewPercent - 미리보기 퍼센트
	 * @param PreViewEndPage - 미리보기 마지막 페이지
	 * @return 설정 성공 여부
	 */
	public int setOpenMode(int openMode, int PreViewPercent, int PreViewEndPage) {
		int succOpenMode = 1;
		// The open mode is stored even when the result is 0 because no file is open.
		mImages.setOpenMode(openMode);

		if (csdFileHandle == 0 || csdFileHandle == -100)
			succOpenMode = 0;
		else {
			// A percentage wins over an explicit end page. Integer division truncates, e.g. 37
			// pages at 30% gives 1110 / 100 = 11. With both 0, the previous previewEndPage is
			// kept.
			if( PreViewPercent != 0 )
				previewEndPage = (int)((mImages.lastPage * PreViewPercent ) / 100);
			else if( PreViewEndPage != 0 )
				previewEndPage = PreViewEndPage;

			if(mImages.openMode == 2 && previewEndPage > mImages.lastPage)
				succOpenMode = -1;
		}

		return succOpenMode;
	}

	/**
	 * 그림자 이미지 설정 (동작 없음)
	 * @param dr1 그림자 이미지 리소스
	 * @param dr2 그림자 이미지 리소스
	 */
	public void setShadow(int dr1, int dr2) {
	}

	/**
	 * 스크롤 막대 이미지 설정(v1, 동작 없음)
	 * @param dr1 스크롤 이미지 리소스
	 */
	public void setScrollBar(int dr1) {
	}

	/**
	 * 스크롤 막대 이미지 설정
	 * @param scrollBarh1 스크로바 이미지 리소스 가로 형태 1
	 * @param scrollBarh2 스크로바 이미지 리소스 가로 형태 2
	 * @param scrollBarh3 스크로바 이미지 리소스 가로 형태 3
	 * @param scrollBarv1 스크로바 이미지 리소스 세로 형태 1
	 * @param scrollBarv2 스크로바 이미지 리소스 세로 형태 2
	 * @param scrollBarv3 스크로바 이미지 리소스 세로 형태 3
	 */
	public void setScrollBar2(int scrollBarh1, int scrollBarh2, int scrollBarh3, int scrollBarv1, int scrollBarv2, int scrollBarv3){
		Bitmap tempBitmap;

		try {
			//set ScrollBar
			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarh1);

			mImages.sBarH1_Width = tempBitmap.getWidth();
			mImages.sBarH1_Height = tempBitmap.getHeight();

			mImages.sBarH1 = new ImageView(getContext());
			addView(mImages.sBarH1);
			mImages.sBarH1.setImageResource(scrollBarh1);
			mImages.sBarH1.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarh2);
			mImages.sBarH2_Width = tempBitmap.getWidth();
			mImages.sBarH2_Height = tempBitmap.getHeight();

			mImages.sBarH2 = new ImageView(getContext());
			addView(mImages.sBarH2);
			mImages.sBarH2.setImageResource(scrollBarh2);
			mImages.sBarH2.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarh3);
			mImages.sBarH3_Width = tempBitmap.getWidth();
			mImages.sBarH3_Height = tempBitmap.getHeight();

			mImages.sBarH3 = new ImageView(getContext());
			addView(mImages.sBarH3);
			mImages.sBarH3.setImageResource(scrollBarh3);
			mImages.sBarH3.setScaleType(ImageView.ScaleType.MATRIX);



			tempBitmap = BitmapFactory.decodeResource(
					 		getResources(), scrollBarv1);
			mImages.sBarV1_Width = tempBitmap.getWidth();
			mImages.sBarV1_Height = tempBitmap.getHeight();

			mImages.sBarV1 = new ImageView(getContext());
			addView(mImages.sBarV1);
			mImages.sBarV1.setImageResource(scrollBarv1);
			mImages.sBarV1.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarv2);
			mImages.sBarV2_Width = tempBitmap.getWidth();
			mImages.sBarV2_Height = tempBitmap.getHeight();

			mImages.sBarV2 = new ImageView(getContext());
			addView(mImages.sBarV2);
			mImages.sBarV2.setImageResource(scrollBarv2);
			mImages.sBarV2.setScaleType(ImageView.ScaleType.MATRIX);

			tempBitmap = BitmapFactory.decodeResource(
							getResources(), scrollBarv3);
			mImages.sBarV3_Width = tempBitmap.getWidth();
			mImages.sBarV3_Height = tempBitmap.getHeight();

			mImages.sBarV3 = new ImageView(getContext());
			addView(mImages.sBarV3);
			mImages.sBarV3.setImageResource(scrollBarv3);
			mImages.sBarV3.setScaleType(ImageView.ScaleType.MATRIX);

			// Scroll bars start hidden. Only the last decoded bitmap is recycled.
			scrollBarHide(true); //초기에는 숨겨야 함.
			tempBitmap.recycle();
		} catch(Exception e) {
			writeLogExceptionMemory(1.0f ,e.getMessage());
			ApiNotify(7, -1, 1);
		}
	}

	public void setAnimate(){
		// The six-argument ScaleAnimation takes absolute pixel pivots, so the width shrinks from 1
		// to 0 toward x = 0 over 300 ms while height is unchanged.
		mTranslateAnimation1 = new ScaleAnimation( 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.7f);
		mTranslateAnimation1.setDuration(300);

		mTranslateAnimation1.setAnimationListener(new Animation.AnimationListener () {
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
	     } );

		// The reverse of the first animation: width grows from 0 to full around the same pivot.
		mTranslateAnimation2 = new ScaleAnimation( 0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.7f);
		mTranslateAnimation2.setDuration(300);

		mTranslateAnimation2.setAnimationListener(new Animation.AnimationListener () {
	         public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
	     } );

		// Slides 960 px to the left over 700 ms. The Y target is 0.7 px.
		mTranslateAnimation3 = new TranslateAnimation( 0.0f, -960.0f, 0.0f, 0.7f);
		mTranslateAnimation3.setDuration(700);

		mTranslateAnimation3.setAnimationListener(new Animation.AnimationListener () {
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}
	     } );
	}

	public boolean reopenFile(String filepath){
		int tempCsdFileHandle = 0;
		int[] csdMaxPages = new int[1];

		try {
			tempCsdFileHandle  = (int) Reader.open(csdMaxPages, filepath, null, dcfManager);
		} catch (Throwable t) {
			return false;
		}

		// The handle is overwritten before it is checked, so a failed reopen leaves 0 or -100,
		// which setOpenMode and closeFile treat as no open file. The page count from this open is
		// not applied to mImages.
		csdFileHandle = tempCsdFileHandle;
		if (tempCsdFileHandle == 0 || tempCsdFileHandle == -100) {
	    	return false;
		}
		return true;
	}

	public boolean reDrawPocketView(){
		// reload receives true here. This method does not reset isRotate.
		isRotate = true;
		mImages.reload(getContext().getResources(), isRotate, mImages.centerX, mImages.centerY, mImages.scale);
		// Only single-page view hides the page matrices after the reload.
		if(StraitMode == false){
			HideMatrixSetAll(mImages.currPage);
		}
		return true;
	}

	public boolean closeFile() {
		boolean closeReturn = true;

		isCalcelOpen = true;
		// Blocks the calling thread, polling every 30 ms until neither worker thread reports state
		// 0, and only then stops both threads. isCalcelOpen is set first so that an open still in
		// progress returns -5.
		while(pocketViewThread.state == 0 || straitScrollThread.state == 0)
		{
			SystemClock.sleep(30);
		}
		pocketViewThread.setStop();
		straitScrollThread.setStop();

		// Without a valid handle or a completed open, closing runs in the background. Its result
		// arrives through pvCloseSuccess with a null view, and this method still returns true.
		if(csdFileHandle == 0 || csdFileHandle == -100 || isOpenComplete == false){
			csdCloseAsync Async = new csdCloseAsync();
			Async.execute();
		}
		else{
			// On a synchronous close failure no callback is sent; only the false return reports
			// it.
			if(csdCloseFile()){
				InterfaceObject.pvCloseSuccess(this, 1);
			}else{
				closeReturn = false;
			}
		}


		return closeReturn;
	}

	class csdCloseAsync extends AsyncTask<Integer, Integer, Integer> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Integer doInBackground(Integer... unused) {
			// Polls every 100 ms with no timeout until isOpenComplete becomes true.
			while (isOpenComplete == false){
				SystemClock.sleep(100);
			}

			if(csdCloseFile()){
				return 1;
			}


			return -1;
		}

		protected void onProgressUpdate() {
		}

		@Override
		protected void onPostExecute(Integer RetResult) {
			InterfaceObject.pvCloseSuccess(null, RetResult);
		}
	}

	/**
	 * Page views are cleared and the shared model is dropped before the reader is closed, so a
	 * false return still leaves mImages null.
	 */
	private boolean csdCloseFile(){
		//Reset ImageView SrcImage
		for (int i = 0; i < mImages.mcsdPages.size(); i++) {
			if (mImages.mcsdPages.get(i).imageView.getDrawable() != null)
				mImages.mcsdPages.get(i).imageView
						.setImageDrawable(null);
		}
		pageSet = false;

		/** remove all list and element */
		if( mImages != null && mImages.mcsdPages != null )
			mImages.mcsdPages.removeAll(mImages.mcsdPages);
		if (mImages.jpgData != null)
			mImages.jpgData = null;
		if (mImages != null)
			mImages = null;

		boolean closeReturn = true;

		try {
			if(csdFileHandle != 0 && csdFileHandle != -100){
				Reader.close(csdFileHandle);
			}else {
				Reader.close(0L);
			}
		} catch (Throwable t) {
			return false;
		}
		try{
			if(byteIS != null){
				byteIS.close();
			}
			byteIS = null;
		} catch (Exception e) {}

		this.destroyDrawingCache();
		return closeReturn;
	}
}
