package old.com.nhn.android.nbooks.comment.view;

/**
 * 댓글 목록을 갱신할 때의 타입
 * 
 */
public enum UpdateType {
	/**
	 * The header view passes NORMAL after a successful comment write.
	 */
	NEXT_PAGE,	// 다음 페이지를 호출할 때
	PREV_PAGE,	// 이전 페이지를 호출할 때
	NORMAL,		// 위의 경우를 제외한 일반 업데이트
}
