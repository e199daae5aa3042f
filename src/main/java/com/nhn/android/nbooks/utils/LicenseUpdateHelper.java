package com.nhn.android.nbooks.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.listener.ILicenseUpdateListener;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryItemHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 라이센스 갱신 백그라운드 실행 모듈
 * 
 * listener는 setLicenseUpdateListener로 설정하며, 해당 인스턴스는 {@link ILicenseUpdateListener}에 따른다.
 * {@link LicenseUpdateService}에서 callback인터페이스를 구성함으로서 background service통신으로 업데이트 이벤트를 받는다.
 * 
 */
public class LicenseUpdateHelper implements ILicenseUpdateListener {
	/**
	 * Dispatches service callbacks to the listener through msgHandler, on the thread that built
	 * this helper.
	 */
	private static final String TAG = "LicenseUpdateHelper";

  public enum LicenseUpdateCallType {
		// 라이브러리 최초 로드 시점
		MYLIBRARY_FIRST_SYNC,
		// 라이브러리 SYNC 버튼 클릭 시점
		MYLIBRARY_SYNC_BUTTON,
		// 마이라이브러리 동기화
		MYLIBRARY_SYNC,
    // 설정화면 갱신
    SETTING
	};
	
	/**
	 * 진행률 통지 메시지 식별자
	 */
	public static final int MESSAGE_ID_PROGRESS_UPDATE = 0;
	/**
	 * 갱신완료 통지 메시지 식별자
	 */
	public static final int MESSAGE_ID_UPDATE_COMPLETE = 1;
	/**
	 * 에러발생 메시지 식별자
	 */
	public static final int MESSAGE_ID_UPDATE_FAIL = 2; 
	/**
	 * 강제 중단(취소명령) 메시지 식별자
	 */
	public static final int MESSAGE_ID_UPDATE_CANCEL = 3;

	private HorizontalProgressDialogHelper progressBar = null;

  /**
   * Helper 자신의 singleton instance
   */
	private static LicenseUpdateHelper instance = null;

  /**
   * 갱신완료 이벤트 listener
   */
	private ILicenseUpdateListener licenseUpdateListener = null;

  private Context context;
  private boolean isDBModify;
  private boolean isCancel;

	/**
	 * Handler(Callback) binds to the creating thread's Looper, so service callbacks reach the
	 * dialog and listener on that thread. Ids other than progress, complete and fail return false.
	 */
	protected Handler msgHandler = new Handler( new Handler.Callback() {
		public boolean handleMessage(Message msg) {

      boolean msgProcessed = false;
      try {
        synchronized (msg) {

          switch (msg.what) {

            case MESSAGE_ID_PROGRESS_UPDATE :

              if (progressBar != null) {
                progressBar.setProgress(msg.arg1);
              }
              msgProcessed = true;
              break;

            case MESSAGE_ID_UPDATE_COMPLETE :

              if (licenseUpdateListener != null) {
                // isDBModify is read when the message is handled, not when it was sent.
                licenseUpdateListener.onLicenseUpdateComplete(isDBModify);
              }
              msgProcessed = true;
              break;

            case MESSAGE_ID_UPDATE_FAIL :

              if (licenseUpdateListener != null) {
                licenseUpdateListener.onLicenseUpdateFail(isCancel, isDBModify);
              }
              msgProcessed = true;
              break;

            default:
              break;
          }
        }
      } catch (Exception e1) {
        DebugLogger.e(TAG, "Exception!! " + e1.getLocalizedMessage());
        e1.printStackTrace();
      }

      return msgProcessed;
		}
	});
	
	public LicenseUpdateHelper(Context context) {
		this.context = context;
	}
	
	/**
	 * Only the first context is kept; later context arguments are ignored.
	 */
	public static LicenseUpdateHelper getInstance(Context context) {
		if (instance == null) {
			instance = new LicenseUpdateHelper(context);			
		}
		
		return instance;
	}
	
	public void setLicenseUpdateListener(ILicenseUpdateListener listener) {
		licenseUpdateListener = listener;
	}
	
	public void requestLicenseUpdate(LicenseUpdateCallType callType) {
		ArrayList<MyLibraryData> updateList;
		// Only the settings path shows a progress dialog and checks all expired paid content; the
		// other call types use isNeedLicenseUpdate.
		if( callType == LicenseUpdateCallType.SETTING ){
			updateList = getUpdateListAll();
			// With nothing to update, completion is reported at once and the service is never
			// started.
			if( updateList == null || updateList.isEmpty() ){
				onLicenseUpdateComplete(false);
				return;
			}
			createProgressDialog(updateList.size());
		}else {
			updateList = getUpdateListSync();
			if( updateList == null || updateList.isEmpty() ){
				onLicenseUpdateComplete(false);
				return;
			}
		}
		
		// The listener and the list are handed to the service before it starts, so its callbacks
		// reach this helper.
		LicenseUpdateService.setServiceListener(this);
	    LicenseUpdateService.setUpdateList(updateList);
		
		Intent service = new Intent(context, LicenseUpdateService.class);
		context.startService(service);
	}
	
	/**
	 * 라이센스 갱신 대상 목록 조회 함수
	 * 
	 * @return 전체 컨텐츠의 갱신 대상(만료된) 리스트를 리턴한다.
	 */
	private ArrayList<MyLibraryData> getUpdateListAll() {
		// 전체 컨텐츠 리스트
		MyLibraryList myLibraryList 	= MyLibraryList.getInstance();
		ArrayList<MyLibraryData> tempAllList = myLibraryList.copyList();
		
		ArrayList<MyLibraryData> contentsList = LibraryItemHelper.getInstance().getMyList(tempAllList);
		// 컨텐츠 리스트가 없으면 null을 리턴한다.
		if (contentsList == null || contentsList.isEmpty() ) {
			contentsList = null;
			return contentsList;
		}
		
		ArrayList<MyLibraryData> updateList = new ArrayList<MyLibraryData>();
		for (MyLibraryData item : contentsList ) {
			
			// 다운로드된 파일이 없는 경우라면 요청하지 않음
			if(TextUtils.isEmpty(item.getContentFilePath()))
				continue;
			
			// 컨텐츠 정보리스트 중에 만료된 유료 컨텐츠(EVERLASTING 제외)의 경우 업데이트 목록에 삽입한다.
			if (item.isExpired() && !item.isFreeContent() && item.getRemainingTime() != MyLibraryData.RemainingTime.EVERLASTING ) {
				updateList.add(item);
			}	
		}
		
		return updateList;
	}
	
	/**
	 * 라이센스 갱신 대상 목록 조회 함수
	 * 
	 * @return 전체 컨텐츠 중 갱신이 필요한 컨텐츠 리스트를 리턴한다.
	 */
	private ArrayList<MyLibraryData> getUpdateListSync() {
		// 전체 컨텐츠 리스트
		MyLibraryList myLibraryList 	= MyLibraryList.getInstance();
		ArrayList<MyLibraryData> tempAllList = myLibraryList.copyList();
		
		ArrayList<MyLibraryData> contentsList = LibraryItemHelper.getInstance().getMyList(tempAllList);
		// 컨텐츠 리스트가 없으면 null을 리턴한다.
		if (contentsList == null || contentsList.isEmpty() ) {
			contentsList = null;
			return contentsList;
		}
		
		ArrayList<MyLibraryData> updateList = new ArrayList<MyLibraryData>();
		for (MyLibraryData item : contentsList ) {
			// 전체 컨텐츠 정보리스트 중에 갱신 필요한 컨텐츠만 추가
			
			if (item.isNeedLicenseUpdate()) {
				updateList.add(item);
			}	
		}
		
		return updateList;
	}
	
	private void createProgressDialog(int maxValue) {
		
		// Shown only if no dialog exists, so repeated requests do not stack dialogs.
		if( progressBar == null) {
			HorizontalProgressDialogHelper.Builder builder = new HorizontalProgressDialogHelper.Builder(context);
			builder.setTitle(R.string.download_item_text_update);
			builder.setCancelable(true);
			// Cancelling the dialog is reported as a cancelled failure with isDBModified true.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {	
				@Override
				public void onCancel(DialogInterface arg0) {
					// 사용자의 진행상황 창닫기 이벤트를 갱신 실패(취소)로 간주한다.
					onLicenseUpdateFail(true, true);
				}
			});
			
			progressBar = builder.create();
			progressBar.setMax(maxValue);
			progressBar.setProgress(0);
			
			try {
				progressBar.show();
			} catch (Exception e) {
				DebugLogger.e(TAG, "createProgressDialog()" + e.getMessage());
			}
			
		}
	}
	
	private void dismissProgressDialog(){
		if( progressBar != null ) {
			progressBar.dismiss();
		
			// Clearing the field makes dismissal idempotent, so complete and fail may both call
			// it.
			progressBar = null;
		}
	}

	/**
	 * LicenseUpdateService 백그라운드 진행 상황을 통보받는다. 업데이트 진행률을 표시해준다.
	 */
	@Override
	public void onProgressUpdate(int value) {
		
		Message msg = new Message();
		msg.what = LicenseUpdateHelper.MESSAGE_ID_PROGRESS_UPDATE;
		msg.arg1 = value;
		msgHandler.sendMessage(msg);
	}

	/**
	 * LicenseUpdateService 의 백그라운드 진행 상황이 완료되었음을 통보받아 로컬변환
	 */
	@Override
    public void onLicenseUpdateComplete(boolean isDBModified) {
    	
    	// The field is set before the message is sent because the handler reads it later.
    	isDBModify = isDBModified;

		dismissProgressDialog();
		
		//LicenseUpdateService background 서비스를 명시적으로 종료한다.
	    final Intent licenseUpdateService = new Intent(context, LicenseUpdateService.class);
		// Stopping a service that was never started does nothing, so the empty-list path may call
		// this too.
		context.stopService(licenseUpdateService);
		
		// 로컬 리스너에 완료이벤트를 dispatch한다.
		Message msg = new Message();
		msg.what = MESSAGE_ID_UPDATE_COMPLETE;
		msgHandler.sendMessage(msg);
	}
	
	/**
	 * LicenseUpdateService 백그라운드 진행 상황을 통보받는다. 에러가 발생했음을 전달 해줌
	 */
	@Override
	public void onLicenseUpdateFail(boolean isCancel, boolean isDBModified) {
		
    	// Both flags are read later by the handler; a later callback before that message is
    	// handled overwrites them.
    	this.isCancel 		= isCancel;
    	this.isDBModify 	= isDBModified;
    	
		dismissProgressDialog();
		
		//LicenseUpdateService background 서비스를 명시적으로 종료한다.
	    final Intent licenseUpdateService = new Intent(context, LicenseUpdateService.class);
		context.stopService(licenseUpdateService);
		
		// 로컬변환 , 에러이벤트 전달
		Message msg = new Message();
		msg.what = MESSAGE_ID_UPDATE_FAIL;
		msgHandler.sendMessage(msg);
	}

}
