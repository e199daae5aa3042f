package com.naver.epub.api.etc;

/**
 * EPub 책을 로드하거나 열람할 때의 모드가 지정되는 enum.
 */
public enum OpenMode {

	/** 일반 모드. 선택 기능 지원. */
	OPENMODE_GENERAL{
		@Override
		public boolean isSupportSelection() {
			return true;
		}	
	},

	/** 미리보기 모드. 선택 기능을 지원하지 않음. */
	OPENMODE_PREVIEW{
		@Override
		public boolean isSupportSelection() {
			return false;
		}
	};

	/**
	 * OPENMODE_GENERAL always returns true and OPENMODE_PREVIEW always returns false.
	 */
	public abstract boolean isSupportSelection();

}
