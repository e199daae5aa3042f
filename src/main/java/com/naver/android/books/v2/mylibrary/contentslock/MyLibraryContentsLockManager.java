/*
 * Keeps a single in-memory cache of locked content, keyed by contents id, that is loaded from the
 * database when the instance is first created. Inserts and deletes write to the database first and
 * change the cache only when that write reports success. The lookup methods read only the cache.
 * The manager also launches the password activity in one of two modes. For an authentication check
 * it holds the caller's listener until notifyAuthenticationResult delivers the outcome once and
 * then drops it.
 */
package com.naver.android.books.v2.mylibrary.contentslock;

import android.app.Activity;
import android.text.TextUtils;

import com.naver.android.books.v2.mylibrary.MyLibraryLockContentItemData;
import com.nhn.android.nbooks.database.MyLibraryLockContentDBController;

import java.util.Map;

public class MyLibraryContentsLockManager implements UserLockDataGettable,IContentsLockManager{

    /**
     * Mode flags passed to the password activity so one screen serves both setting a lock and
     * checking one.
     */
    public static final int RUNBY_SETTINGLOCK = 1;
    public static final int RUNBY_AUTHENTICATION = 2;

    private static MyLibraryContentsLockManager instance = null;

    /**
     * Static cache filled in getInstance; every lookup below assumes it mirrors the database rows.
     */
    private static Map<Integer, MyLibraryLockContentItemData> myLibraryLockContentItemDataMap = null;

    /**
     * Holds only one pending check, so a second executeCheckingLockActivity call replaces the
     * first listener before it is notified.
     */
    private OnCheckLockListener onCheckLockListener;

    private MyLibraryContentsLockManager() {

    }

    public static MyLibraryContentsLockManager getInstance(){
        if (instance == null){
            instance = new MyLibraryContentsLockManager();
            // Loaded only when the instance is created; later changes reach the cache only through
            // insertLockContentData and deleteLockContentData.
            myLibraryLockContentItemDataMap = new MyLibraryLockContentDBController().getList();
        }

        return instance;
    }

    @Override
    public boolean isLockContent(int contentsId) {
        return false;
    }

    @Override
    public void openLockSettingActivity(Activity activity, int contentsId, int volumeId) {
        MyLibraryLockContentSettingPasswordActivity.runMyLibraryLockContentSettingPasswordActivity(activity, contentsId, volumeId,RUNBY_SETTINGLOCK);
    }

    @Override
    public void executeCheckingLockActivity(Activity activity, int contentsId, int volumeId,
            OnCheckLockListener onCheckLockListener) {
        // Stored before the activity starts so that notifyAuthenticationResult can find it when
        // the result comes back.
        this.onCheckLockListener = onCheckLockListener;
        MyLibraryLockContentSettingPasswordActivity.runMyLibraryLockContentSettingPasswordActivity(activity, contentsId, volumeId,RUNBY_AUTHENTICATION);
    }

    /**
     * Authentication 관련 lock activity 결과에 대한 notify
     */
    public void notifyAuthenticationResult(int contentsId, int volumeId, boolean isSuccessAuthen){
        // Null when no check is pending, so a repeated notification for the same check does
        // nothing.
        if (onCheckLockListener != null){
            if (isSuccessAuthen){
                onCheckLockListener.onSuccessCheckingLockContent(contentsId, volumeId);
            }else{
                onCheckLockListener.onFailCheckingLockContent();
            }
            // Cleared after delivery so each listener fires at most once.
            onCheckLockListener = null;
        }
    }

    /**
     * lock contents 추가
     */
    public boolean insertLockContentData(int contentsID, String contentsTitle, int coverImageId, String contentsPassword){
        boolean result = false;
        result = new MyLibraryLockContentDBController().insertLockContentData(contentsID, contentsTitle, coverImageId, contentsPassword);
        // coverImageId is the enum key from CoverImageInfo, as the edit screen passes it. put
        // replaces any entry already held for the same contents id.
        if (result){
            MyLibraryLockContentItemData data = new MyLibraryLockContentItemData();
            data.setContentId(contentsID);
            data.setPassword(contentsPassword);
            data.setCoverImageEnumKey(coverImageId);
            data.setContentName(contentsTitle);
            myLibraryLockContentItemDataMap.put(contentsID, data);
        }
        return result;
    }

    /**
     * lock contents 삭제
     */
    public boolean deleteLockContentData(int contentsId){
        boolean result = false;
        result = new MyLibraryLockContentDBController().deleteLockContentData(contentsId);
        // The cache entry is removed only if the database delete succeeded.
        if (result){
            myLibraryLockContentItemDataMap.remove(contentsId);
        }
        return result;
    }

    @Override
    public int getTitleImage(int contentsId) {
        int result = -1;
        // Returns -1 for content that is not locked. An unknown stored key, such as -1, falls back
        // to thumbnail_01.
        if (myLibraryLockContentItemDataMap.containsKey(contentsId)){
            result = CoverImageInfo.getDrawableIdFromEnumKey(myLibraryLockContentItemDataMap.get(contentsId).getCoverImageEnumKey());
            if(result == -1) {
                result = CoverImageInfo.getDefaultDrawableId();
            }
        }
        return result;
    }

    @Override
    public String getTitleText(int contentsId) {
        String result = null;
        // Returns null when the contents id has no lock entry.
        if (myLibraryLockContentItemDataMap.containsKey(contentsId)){
            result = myLibraryLockContentItemDataMap.get(contentsId).getContentName();
        }
        return result;
    }

    @Override
    public String getPassword(int contentsId) {
        String result = null;
        // Returns the stored password string unchanged, or null if the content is not locked.
        if (myLibraryLockContentItemDataMap.containsKey(contentsId)){
            result = myLibraryLockContentItemDataMap.get(contentsId).getPassword();
        }
        return result;
    }

    /**lock content 동일한 제목 있는지 체크
     */
    public boolean checkSameTitle(String title) {
        boolean result = false;
        // Scans every locked entry for an exact, case-sensitive match. TextUtils.equals treats two
        // nulls as equal.
        for (int key : myLibraryLockContentItemDataMap.keySet()) {
            if (TextUtils.equals(myLibraryLockContentItemDataMap.get(key).getContentName(), title)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
