package old.com.nhn.android.nbooks.api.error;

/*
 * 에러시 사용자 인터페이스 정의.
 *
 */
public enum ErrorNotiType {
    /**
     * Chosen per handler. NONE still logs and reports to Nelo but shows nothing to the user.
     */
    TOAST,
    TOAST_ONLY_MESSAGE,
    DIALOG,
    VIEW,
    NONE
}
