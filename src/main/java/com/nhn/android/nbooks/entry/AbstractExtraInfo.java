package com.nhn.android.nbooks.entry;

/**
 * 부가적(옵션) 정보들을 추상화한 클래스.
 *
 */
public abstract class AbstractExtraInfo {

	/**
	 * 이벤트 코인 체크 여부
	 */
	public final boolean eventCoinCheckYn;

	/**
	 * 빌더.
	 */
	public static class Builder {

		/**
		 * Stays false unless setEventCoinCheckYn is called.
		 */
		private boolean eventCoinCheckYn;

		/**
		 * 이벤트 코인 체크 여부를 입력함.
		 * @param eventCoinCheckYn
		 */
		public void setEventCoinCheckYn(boolean eventCoinCheckYn) {
			this.eventCoinCheckYn = eventCoinCheckYn;
		}
	}

	/**
	 * 빌더에 의해서만 생성이 가능함.
	 * @param builder
	 */
	protected AbstractExtraInfo(Builder builder) {
		// Copied once here, so later builder changes do not reach an already built instance. This
		// Builder has no build(); subclasses pass it to this constructor.
		this.eventCoinCheckYn = builder.eventCoinCheckYn;
	}

	/**
	 * debug용 메소드.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("********** " + this.getClass().getSimpleName() + " **********\n");
		sb.append("[NAVERBOOKS] eventCoinCheckYN = " + eventCoinCheckYn + "\n");
		return sb.toString();
	}
}
