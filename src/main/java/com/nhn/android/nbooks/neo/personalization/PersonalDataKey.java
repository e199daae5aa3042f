package com.nhn.android.nbooks.neo.personalization;

/**
 * Constant names, through toString(), are the SharedPreferences keys. Renaming a constant orphans
 * its saved value.
 */
public enum PersonalDataKey {

    /** 마지막 클릭한 소설 장르번호 */
    NOVEL_GENRE,
    /** 마지막 클릭한 만화 장르번호 */
    COMIC_GENRE,
    /** 마지막 클릭한 eBook 장르번호 (카탈로그, 매거진도 포함) */
    EBOOK_GENRE,
    /** 마지막 소설 갱신 시간 */
    HOMECONTENT_NOVEL_LASTUPDATE,
    /** 마지막 만화 갱신 시간 */
    HOMECONTENT_COMIC_LASTUPDATE,
    /** 마지막 eBook 갱신 시간 */
    HOMECONTENT_EBOOK_LASTUPDATE,
    /** 서비스 타입 */
    SERVICE_TYPE
}
