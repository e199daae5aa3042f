/*
 * A support-library Fragment that forwards login, logout, notice-count, content-download and
 * activity-result callbacks, plus helpers such as alert dialogs and checkShow3GAlertDialog, to a
 * BaseActivityDelegator. onCreateView chooses the delegator, sharing the host activity's instance
 * when the host is a MainActionBarActivity and creating one of its own otherwise. Every other
 * method dereferences that field, so none of them may run before onCreateView has been called.
 */
package com.naver.android.books.v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.android.books.v2.main.BaseActivityDelegatorGettable;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.nhn.android.navernotice.NaverNoticeManager;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.ILoginListener;
import com.nhn.android.nbooks.sns.data.SNSData;

/**
 * 공통 처리를 BaseActivityDelegator에 위임하는 Fragment.
 *
 * @see BaseActivityDelegator
 */
public class BaseFragment extends Fragment implements  NaverNoticeManager.NewNoticeCountRequestHandler,
        ILoginListener,
        IContentDownloadListener {
    /**
     * Assigned only in onCreateView and null until then, so a callback that arrives before the
     * view is created throws NullPointerException.
     */
    protected BaseActivityDelegator baseActivityDelegator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When hosted by a MainActionBarActivity, the fragment and the activity act on one
        // delegator instance; the cast relies on that activity implementing
        // BaseActivityDelegatorGettable. Any other host gets a new delegator bound to it.
        if (getActivity() instanceof MainActionBarActivity) {
            baseActivityDelegator = ((BaseActivityDelegatorGettable) getActivity()).getBaseActivityDelegator();
        } else {
            baseActivityDelegator = new BaseActivityDelegator(getActivity());
        }
        // Subclasses that override this must call super so the delegator gets assigned; the
        // superclass's view is returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// The delegator sees the result before the Fragment superclass does.
    	baseActivityDelegator.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
    
	@Override
	public void onNewNoticeCount(int newNoticeCount) {
		baseActivityDelegator.onNewNoticeCount(newNoticeCount);
	}
    
	public void showAlertDialog(int id) {
		baseActivityDelegator.showAlertDialog(id);
	}
	
	public void setClickedFlag(boolean isClick){
		baseActivityDelegator.setClickedFlag(isClick);
	}

	public boolean isLogining(){
		return baseActivityDelegator.isLogining();
	}
	
	@Override
	public void onLoginSuccess() {
		baseActivityDelegator.onLoginSuccess();
	}

	@Override
	public void onLoginFailed() {
		baseActivityDelegator.onLoginFailed();
	}
	
	@Override
	public void onLogout() {
		baseActivityDelegator.onLogout();
	}
	
	public boolean isPaused(){
		return baseActivityDelegator.isPaused();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		baseActivityDelegator.onResume();
	}
	
	public boolean isSetClickedFlag() {
		return baseActivityDelegator.isSetClickedFlag();
	}
    public void showSnsPostPopupProcess(SNSData snsData){
    	baseActivityDelegator.showSnsPostPopupProcess(snsData);
    }
    
    @Override
	public void downloadStarted(int contentId, int volumeSeq) {
    	baseActivityDelegator.downloadStarted(contentId, volumeSeq);
	}
	
	@Override	
	public void downloadProgress(int contentId, int volumeSeq, int percent) {
		baseActivityDelegator.downloadProgress(contentId, volumeSeq, percent);
	}
	
	@Override	
	public void downloadCompleted(int contentId, int volumeSeq) {
		baseActivityDelegator.downloadCompleted(contentId, volumeSeq);
	}

	@Override
	public void downloadListLoaded() {
		baseActivityDelegator.downloadListLoaded();
	}

	@Override	
	public void downloadFailed(int contentId, int volumeSeq, int error, String errorMsg) {
		baseActivityDelegator.downloadFailed(contentId, volumeSeq, error, errorMsg);
	}
	
	public boolean checkShow3GAlertDialog(DialogInterface.OnClickListener positiveLister, 
			DialogInterface.OnClickListener negativeListener, 
			boolean isAutoDownload) {
		// Returns the delegator's answer unchanged; both listeners and isAutoDownload are passed
		// through as given.
		return baseActivityDelegator.checkShow3GAlertDialog(positiveLister, negativeListener, isAutoDownload);
	}
}
