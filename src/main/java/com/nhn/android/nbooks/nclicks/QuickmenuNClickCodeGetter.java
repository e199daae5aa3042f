/*
 * Turns a quick-menu action, a service type, a tab number, an optional detail category and an
 * optional genre string into a fixed code string. The private constructor fills one HashMap with
 * every known combination, and getInstance hands out a single, lazily built instance.
 * getNClickCode joins its arguments in the same order the constructor used to build keys, then
 * looks up the result. It returns null when the combination has no entry. The shown code only
 * reads the map after construction, so lookups never change shared state.
 */
package com.nhn.android.nbooks.nclicks;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;

import java.util.HashMap;

public class QuickmenuNClickCodeGetter {

	/**
	 * Each key is an action prefix, then a service-type string, then tab digits, then an optional
	 * category string, then an optional genre literal, joined with no separators. Each value ends
	 * in a suffix tied to its prefix: .quick, .star, .unstar or .preview.
	 */
	private HashMap<String, String> quickmenuNClickMap;
	/**
	 * Holds the single instance. It stays null until the first getInstance call and is never reset
	 * afterwards.
	 */
	private static QuickmenuNClickCodeGetter quickmenuNClickCodeGetter;
	
	/**
	 * These four prefixes start every key, and callers pass one of them as whatNClick. They must
	 * stay distinct strings, or the blocks would overwrite each other's entries.
	 */
	public static final String Quickmenu = "QuickmenuNClick";
	public static final String QuickmenuPreview ="QuickmenuPreview";
	public static final String QuickmenuFavoriteAdd ="QuickmenuFavoriteAdd";
	public static final String QuickmenuFavoriteRemove ="QuickmenuFavoriteRemove";
	
	/**
	 * Private, so getInstance is the only way to build the table. The constructor puts the same 24
	 * key shapes under each of the four prefixes, 96 entries in all. HashMap.put replaces a value
	 * silently, so a mistyped duplicate key would hide an earlier row rather than fail.
	 */
	private QuickmenuNClickCodeGetter() {
		
		quickmenuNClickMap = new HashMap<String, String>();
		//퀵메뉴
		//시리즈 - 장르별
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"ROMANCE" , "nrh*h.quick");
		// Genre keys exist only for NOVEL with SERIAL_HOT or SERIAL_FREE. The literal after the
		// category string must equal the caller's categoryTypeValue exactly, including upper case,
		// or the lookup misses.
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"FANTASY" , "nfh*h.quick");
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"CHIVALRY" , "nwh*h.quick");
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"MYSTERY" , "nmh*h.quick");
		
		// These rows differ from the SERIAL_HOT rows above only in the category part of the key,
		// so both categories share the same genre names.
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"ROMANCE" , "nrh*f.quick");
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"FANTASY" , "nfh*f.quick");
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"CHIVALRY" , "nwh*f.quick");
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"MYSTERY" , "nmh*f.quick");
		
		//	탭순
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "1", "ntp.quick");
		// Tab-only keys have no category or genre part, so getNClickCode reaches them only when
		// both category and categoryTypeValue are null. The int tabType is appended as decimal
		// digits, so passing 4 produces the "4" used here.
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "4", "nsr.quick");
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "3", "nfr.quick");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ncl.quick");
		
		//	이벤트
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "nel.quick");		
		
		//	해시태그
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "nvt.quick");		
		
		//타임딜
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "nfe*n.quick");
		
		//오늘무료
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "nfe*t.quick");
		
		//	탭순
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "1", "ctp.quick");
		// Comic keys have the same shapes as the novel keys minus the genre rows. A COMIC lookup
		// with SERIAL_HOT or SERIAL_FREE therefore returns null.
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "4", "csl.quick");
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "3", "cfr.quick");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ccl.quick");
		
		//	이벤트
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "cel.quick");		
		
		//	해시태그
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "cmt.quick");		
		
		//타임딜
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "cfe*n.quick");
		
		//오늘무료
		quickmenuNClickMap.put(Quickmenu+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "cfe*t.quick");
		
		//퀵메뉴 즐겨찾기
		//시리즈 - 장르별
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"ROMANCE" , "nrh*h.star");
		// The favorite-add block repeats the quick-menu key layout under its own prefix. A new
		// combination needs a row in each of the four blocks to resolve for every action.
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"FANTASY" , "nfh*h.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"CHIVALRY" , "nwh*h.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"MYSTERY" , "nmh*h.star");
		
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"ROMANCE" , "nrh*f.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"FANTASY" , "nfh*f.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"CHIVALRY" , "nwh*f.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"MYSTERY" , "nmh*f.star");
		
		//	탭순
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "1", "ntp.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "4", "nsr.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "3", "nfr.star");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ncl.star");
		
		//	이벤트
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "nel.star");		
		
		//	해시태그
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "nvt.star");		
		
		//타임딜
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "nfe*n.star");
		
		//오늘무료
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "nfe*t.star");
		
		//	탭순
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "1", "ctp.star");
		// The comic tab rows here mirror the quick-menu ones; only the prefix and the .star suffix
		// change.
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "4", "csl.star");
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "3", "cfr.star");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ccl.star");
		
		//	이벤트
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "cel.star");		
		
		//	해시태그
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "cmt.star");		
		
		//타임딜
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "cfe*n.star");
		
		//오늘무료
		quickmenuNClickMap.put(QuickmenuFavoriteAdd+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "cfe*t.star");
		
		//퀵메뉴 즐겨찾기 해제
		//시리즈 - 장르별
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"ROMANCE" , "nrh*h.unstar");
		// The favorite-remove block uses the same key shapes, with values ending in .unstar.
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"FANTASY" , "nfh*h.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"CHIVALRY" , "nwh*h.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"MYSTERY" , "nmh*h.unstar");
		
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"ROMANCE" , "nrh*f.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"FANTASY" , "nfh*f.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"CHIVALRY" , "nwh*f.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"MYSTERY" , "nmh*f.unstar");
		
		//	탭순
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "1", "ntp.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "4", "nsr.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "3", "nfr.unstar");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ncl.unstar");
		
		//	이벤트
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "nel.unstar");		
		
		//	해시태그
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "nvt.unstar");		
		
		//타임딜
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "nfe*n.unstar");
		
		//오늘무료
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "nfe*t.unstar");
		
		//	탭순
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "1", "ctp.unstar");
		// Without these rows, removing a favorite from a comic tab would resolve to null even
		// though adding one resolves.
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "4", "csl.unstar");
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "3", "cfr.unstar");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ccl.unstar");
		
		//	이벤트
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "cel.unstar");		
		
		//	해시태그
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "cmt.unstar");		
		
		//타임딜
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "cfe*n.unstar");
		
		//오늘무료
		quickmenuNClickMap.put(QuickmenuFavoriteRemove+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "cfe*t.unstar");
		
		
		//퀵메뉴 미리보기
		//시리즈 - 장르별
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"ROMANCE" , "nrh*h.preview");
		// The preview block completes the fourth copy of the layout, with values ending in
		// .preview.
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"FANTASY" , "nfh*h.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"CHIVALRY" , "nwh*h.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_HOT.toString() +"MYSTERY" , "nmh*h.preview");
		
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"ROMANCE" , "nrh*f.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"FANTASY" , "nfh*f.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"CHIVALRY" , "nwh*f.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.SERIAL_FREE.toString() +"MYSTERY" , "nmh*f.preview");
		
		//	탭순
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "1", "ntp.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "4", "nsr.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "3", "nfr.preview");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ncl.preview");
		
		//	이벤트
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "nel.preview");		
		
		//	해시태그
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "nvt.preview");		
		
		//타임딜
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "nfe*n.preview");
		
		//오늘무료
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.NOVEL.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "nfe*t.preview");
		
		//	탭순
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "1", "ctp.preview");
		// These are the last comic tab rows. Together with the series rows below, they make the
		// preview block the same size as the other three.
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "4", "csl.preview");
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "3", "cfr.preview");
		
		//시리즈 - 전체
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TABTYPE_ALL.toString() , "ccl.preview");
		
		//	이벤트
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.EVENT.toString() , "cel.preview");		
		
		//	해시태그
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.HASH_TAG.toString() , "cmt.preview");		
		
		//타임딜
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.TIME_DEAL.toString() , "cfe*n.preview");
		
		//오늘무료
		quickmenuNClickMap.put(QuickmenuPreview+NaverBooksServiceType.COMIC.toString() + "5"+ OnlineStoreCategoryDetailType.FREE_FROM_TODAY.toString() , "cfe*t.preview");
		
	}
	
	/**
	 * The instance is created on the first call, and later calls return that same object. The 96
	 * puts therefore run once per process rather than per lookup.
	 */
	public static QuickmenuNClickCodeGetter getInstance() {
		if(quickmenuNClickCodeGetter == null) {
			quickmenuNClickCodeGetter = new QuickmenuNClickCodeGetter();
		}
		return quickmenuNClickCodeGetter;
	}	
	
	
	/**
	 * The naverBooksServiceType argument must equal the enum's toString output, for example
	 * NaverBooksServiceType.NOVEL.toString(), because keys were built from that. For example,
	 * (Quickmenu, NOVEL's string, 5, SERIAL_HOT, "ROMANCE") builds "QuickmenuNClick" + NOVEL's
	 * string + "5" + SERIAL_HOT's string + "ROMANCE" and returns "nrh*h.quick".
	 */
	public String getNClickCode(String whatNClick, String naverBooksServiceType, int tabType, OnlineStoreCategoryDetailType category, String categoryTypeValue) {
		// The key is built fresh on each call, so nothing carries over between lookups.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(whatNClick);
		stringBuilder.append(naverBooksServiceType);
		stringBuilder.append(tabType);
		// A null category adds nothing here, which is how tab-only keys such as tab 1, 3 or 4 are
		// matched.
		if(category != null) { stringBuilder.append(category.toString()); }
		
		//타임딜 경우만 담아줄 categoryTypeValue값이 없는 상황.
		if(categoryTypeValue != null && category != OnlineStoreCategoryDetailType.TIME_DEAL) {
			// The genre is appended only for categories other than TIME_DEAL. With TIME_DEAL, any
			// categoryTypeValue is ignored, so (QuickmenuFavoriteAdd, COMIC's string, 5,
			// TIME_DEAL, "X") still resolves to "cfe*n.star". For TABTYPE_ALL, EVENT, HASH_TAG or
			// FREE_FROM_TODAY, no key carries a genre suffix, so callers must pass null to get a
			// hit.
			stringBuilder.append(categoryTypeValue);
		} 
		// HashMap.get returns null for an unknown key, and getNClickCode passes that null on to
		// the caller. Callers must handle null for any combination missing from the table, such as
		// a wrong prefix, a tab number other than 1, 3, 4 or 5, or the wrong case in the genre.
		return quickmenuNClickMap.get(stringBuilder.toString());
	}
}
