/*
 * Persists home-screen personalization values in a private SharedPreferences file and mirrors them
 * in the shared PersonalizationDataMap. Reads go only to the in-memory map, so init must run after
 * construction before getPersonalData returns stored values. setPersonalData updates the map first
 * and then commits to storage, keyed by each enum constant's name. Two helpers choose which key a
 * content type or service-type string belongs to.
 */
package com.nhn.android.nbooks.neo.personalization;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;

/**
 * PersonalizationDataMap 을 영속화하기 위한 공간
 * 
 */
public class PersonalizationManager {

    private static final String PREFERENCE_KEY = "HomePersonalData";

    private PersonalizationMap<PersonalDataKey, String> personalizationMap;

    private SharedPreferences sharedPreferences;

    public PersonalizationManager(Context context) {
        // The same preferences file, "HomePersonalData", is used by every instance.
        sharedPreferences = context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
        // All managers share this one map, so a value set through one instance is visible to every
        // other.
        personalizationMap = PersonalizationDataMap.getInstance();
    }

    /**
     * Copies seven stored values into the map; calling it again reloads them from storage.
     */
    public void init() {

        // A key that was never stored reads as null, and that null is still put into the map,
        // replacing any value already there.
        String personalNovelGenre = sharedPreferences.getString(PersonalDataKey.NOVEL_GENRE.toString(), null);
        String personalComicGenre = sharedPreferences.getString(PersonalDataKey.COMIC_GENRE.toString(), null);
        String personalEbookGenre = sharedPreferences.getString(PersonalDataKey.EBOOK_GENRE.toString(), null);
        String serviceType = sharedPreferences.getString(PersonalDataKey.SERVICE_TYPE.toString(), null);
        String homeContentComicLastupdate = sharedPreferences.getString(
                PersonalDataKey.HOMECONTENT_COMIC_LASTUPDATE.toString(), null);
        String homeContentNovelLastupdate = sharedPreferences.getString(
                PersonalDataKey.HOMECONTENT_NOVEL_LASTUPDATE.toString(), null);
        String homeContentEbookLastupdate = sharedPreferences.getString(
                PersonalDataKey.HOMECONTENT_EBOOK_LASTUPDATE.toString(), null);

        personalizationMap.put(PersonalDataKey.NOVEL_GENRE, personalNovelGenre);
        personalizationMap.put(PersonalDataKey.COMIC_GENRE, personalComicGenre);
        personalizationMap.put(PersonalDataKey.EBOOK_GENRE, personalEbookGenre);
        personalizationMap.put(PersonalDataKey.SERVICE_TYPE, serviceType);
        personalizationMap.put(PersonalDataKey.HOMECONTENT_COMIC_LASTUPDATE, homeContentComicLastupdate);
        personalizationMap.put(PersonalDataKey.HOMECONTENT_NOVEL_LASTUPDATE, homeContentNovelLastupdate);
        personalizationMap.put(PersonalDataKey.HOMECONTENT_EBOOK_LASTUPDATE, homeContentEbookLastupdate);
    }

    public void setPersonalData(PersonalDataKey k, String v) {
        personalizationMap.put(k, v);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored under the constant's name, the same string init reads back.
        editor.putString(k.toString(), v.toString());
        // commit writes synchronously on the calling thread before it returns.
        editor.commit();
    }

    public String getPersonalData(PersonalDataKey k) {
        return personalizationMap.get(k);
    }

    /**
     * COMIC and EBOOK get their own keys; NOVEL and any other value, null included, fall through
     * to the novel key.
     */
    public static PersonalDataKey getHomeContentLastUpdateKeyByContentsType(ContentServiceType contentsType) {
        PersonalDataKey contentKey;
        if (contentsType == ContentServiceType.COMIC) {
            contentKey = PersonalDataKey.HOMECONTENT_COMIC_LASTUPDATE;
        } else if (contentsType == ContentServiceType.EBOOK) {
            contentKey = PersonalDataKey.HOMECONTENT_EBOOK_LASTUPDATE;
        } else {
            contentKey = PersonalDataKey.HOMECONTENT_NOVEL_LASTUPDATE;
        }
        return contentKey;
    }

    /**
     * Records the last-clicked genre number for a service type, stored through setPersonalData.
     */
    public void setLastGenreNo(String serviceType, int categoryNo) {
        // This key is kept when serviceType matches none of the five names, null included; the
        // ebook, catalog and magazine branches also choose it.
        PersonalDataKey key = PersonalDataKey.EBOOK_GENRE;

        if (TextUtils.equals(serviceType, NaverBooksServiceType.EBOOK.toString())) {
            key = PersonalDataKey.EBOOK_GENRE;
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.CATALOG.toString())) {
            key = PersonalDataKey.EBOOK_GENRE;
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.MAGAZINE.toString())) {
            key = PersonalDataKey.EBOOK_GENRE;
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.COMIC.toString())) {
            key = PersonalDataKey.COMIC_GENRE;
        } else if (TextUtils.equals(serviceType, NaverBooksServiceType.NOVEL.toString())) {
            key = PersonalDataKey.NOVEL_GENRE;
        }

        // For example, a serviceType equal to NaverBooksServiceType.COMIC.toString() with
        // categoryNo 12 stores "12" under COMIC_GENRE, in both the map and preferences.
        setPersonalData(key, String.valueOf(categoryNo));
    }
}
