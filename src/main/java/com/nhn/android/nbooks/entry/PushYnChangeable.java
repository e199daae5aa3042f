package com.nhn.android.nbooks.entry;

/**
 * 서버로부터 내려받은 push 사용 여부 값을 저장 및 조회하기 위한 인터페이스
 */
public interface PushYnChangeable {

	/**
	 * Implementations choose where the flag is stored; this interface fixes only the read and
	 * write pair.
	 */
	public boolean isPushYn();
	
	public void setPushYn(boolean pushYn);
}
