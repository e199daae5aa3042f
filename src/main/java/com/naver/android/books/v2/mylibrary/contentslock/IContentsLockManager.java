package com.naver.android.books.v2.mylibrary.contentslock;

import android.app.Activity;

public interface IContentsLockManager {
    
    /**
     * Lock설정 되어있는지 유무
     */
    boolean isLockContent(int contentsId);
    
    /**
     * contentslock setting password activity run
     */
    void openLockSettingActivity(Activity activity, int contentsId,int volumeId);
    
    /**
     * Lock설정 되어있는지 검사 이후에 Lock setting activity run
     */
    void executeCheckingLockActivity(Activity activity, int contentsId,int volumeId, OnCheckLockListener onCheckLockListener);
    
}
