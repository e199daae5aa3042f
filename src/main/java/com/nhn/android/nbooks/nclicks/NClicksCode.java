/*
 * Defines a flat catalogue of string codes, each a public static final String whose value has the
 * form group.action, such as "bov.cpbook" or "lib.search". Some values put an asterisk and one
 * letter between the group and the dot ("nvv*s.list"), and a few groups are uppercase
 * ("LYC.line"). The class has no methods, no instance state and no mutable fields, so nothing
 * depends on call order. Because every field is a constant variable initialised from a literal,
 * the Java compiler copies each value into any class that references it.
 */
package com.nhn.android.nbooks.nclicks;

/**
 * Holds only static constants, so it is used as NClicksCode.NAME and never needs an instance.
 * Since each value is inlined into referencing classes at compile time, changing one string here
 * reaches a caller only after that caller is recompiled as well. The field name is what Java
 * source refers to, but the string is what is compared or sent at runtime. Where a name and its
 * value spell a word differently, searches for the emitted text must use the value, not the name.
 */
public class NClicksCode {
	/**
	 * The exe group holds four values, each the prefix "exe" and a single word joined by one dot.
	 * All values in this class use that single dot, so splitting "exe.login" on its first dot
	 * gives "exe" and "login". A caller splitting with String.split must pass the escaped pattern
	 * "\\.", because "." as a regular expression matches every character. For "exe.login" that
	 * would leave an empty array.
	 */
	public static final String EXE_BG = "exe.bg";
	public static final String EXE_CNT = "exe.cnt";
	public static final String EXE_LOGIN = "exe.login";
	public static final String EXE_URI = "exe.uri";

	/**
	 * The bov group is one of the largest blocks and shares many suffixes with the nvv, mzv, cdv
	 * and cmv groups further down. Examples are the volume set voldown/volup/voloff/volon, the
	 * rotation pair roton/rotoff and the page pair pprev/pnext. Sharing a suffix does not make two
	 * values equal: "bov.mark" and "nvv.mark" are different strings, so equality checks keep the
	 * groups apart. Only the prefix distinguishes them.
	 */
	public static final String BOV_CPBOOK = "bov.cpbook";
	public static final String BOV_BFULL = "bov.bfull";
	public static final String BOV_CFULL = "bov.cfull";
	public static final String BOV_COMMENT = "bov.comment";
	public static final String BOV_SELECT = "bov.select";
	public static final String BOV_BNEXT = "bov.bnext";
	public static final String BOV_BTHIS = "bov.bthis";
	/**
	 * The four volume codes form two pairs, down/up and off/on. Each direction gets its own value,
	 * so a receiver can tell which way the change went from the string alone, without any extra
	 * parameter. The same four suffixes recur in the mzv, nvv, cdv, cgv and cmv groups. Those
	 * copies are separate literals, so editing one group leaves the others untouched.
	 */
	public static final String BOV_VOLDOWN = "bov.voldown";
	public static final String BOV_VOLUP = "bov.volup";
	public static final String BOV_VOLOFF = "bov.voloff";
	public static final String BOV_VOLON = "bov.volon";
	public static final String BOV_MARK = "bov.mark";
	public static final String BOV_MARKTOP = "bov.marktop";
	public static final String BOV_CANCEL = "bov.cancel";
	public static final String BOV_CTHIS = "bov.cthis";
	public static final String BOV_AUTBOOK = "bov.autbook";
	public static final String BOV_REVIEW = "bov.review";
	public static final String BOV_RATING = "bov.rating";
	public static final String BOV_MEMOICON = "bov.memoicon";
	public static final String BOV_EFFECT = "bov.effect";
	public static final String BOV_SCRAP = "bov.scrap";
	public static final String BOV_SET = "bov.set";
	public static final String BOV_IMAGE = "bov.image";
	public static final String BOV_SLIDE = "bov.slide";
	/**
	 * sepia, white and black are three sibling values under the same prefix. The nvv group repeats
	 * all three with its own prefix. Nothing in this class links the three as a set, and no enum
	 * or array groups them. Code that needs to treat them together has to list each constant
	 * itself, and a newly added sibling would be missed by any such list that is not updated.
	 */
	public static final String BOV_SEPIA = "bov.sepia";
	public static final String BOV_WHITE = "bov.white";
	public static final String BOV_BLACK = "bov.black";
	public static final String BOV_ROTON = "bov.roton";
	public static final String BOV_ROTOFF = "bov.rotoff";
	public static final String BOV_SYSBRIGHT = "bov.sysbright";
	public static final String BOV_BRIGHT = "bov.bright";
	public static final String BOV_FADE = "bov.fade";
	public static final String BOV_PPREV = "bov.pprev";
	public static final String BOV_PNEXT = "bov.pnext";
	/**
	 * The font codes run from "bov.font1" to "bov.font7" with no gaps. A string assembled from
	 * "bov.font" and a number therefore matches a constant here only for 1 through 7: building it
	 * from 0 or 8 yields "bov.font0" or "bov.font8", neither of which is defined. The nvv group
	 * repeats the same seven-step series.
	 */
	public static final String BOV_FONT1 = "bov.font1";
	public static final String BOV_FONT2 = "bov.font2";
	public static final String BOV_FONT3 = "bov.font3";
	public static final String BOV_FONT4 = "bov.font4";
	public static final String BOV_FONT5 = "bov.font5";
	public static final String BOV_FONT6 = "bov.font6";
	public static final String BOV_FONT7 = "bov.font7";
	/**
	 * nmyungjo and ngodic are two more font-related suffixes, kept apart from the numbered series.
	 * They have no digit, so they fall outside any range that concatenates a prefix with a number.
	 * The nvv group carries the same two suffixes with its own prefix.
	 */
	public static final String BOV_NMYUNGJO = "bov.nmyungjo";
	public static final String BOV_NGODIC = "bov.ngodic";
	/**
	 * The space codes run from "bov.space1" to "bov.space5", a shorter series than the fonts. A
	 * number outside 1 to 5 appended to "bov.space" matches no constant in this class. The nvv
	 * group has exactly the same five-step run, so a change to the range here would need to be
	 * made there as well to keep the two groups alike.
	 */
	public static final String BOV_SPACE1 = "bov.space1";
	public static final String BOV_SPACE2 = "bov.space2";
	public static final String BOV_SPACE3 = "bov.space3";
	public static final String BOV_SPACE4 = "bov.space4";
	public static final String BOV_SPACE5 = "bov.space5";
	public static final String BOV_SYNC = "bov.sync";
	public static final String BOV_LIBRARY = "bov.library";
	public static final String BOV_MALL = "bov.mall";
	public static final String BOV_LIST = "bov.list";
	public static final String BOV_SCROLL = "bov.scroll";
	public static final String BOV_PAGE = "bov.page";
	/**
	 * prechap and nextchap are a matched pair, the chapter counterpart of pprev and pnext above.
	 * The two halves are spelled differently ("pre" against "next"), so string logic that strips a
	 * fixed "pre" or "next" to pair them works on these two but not on pprev/pnext. The nvv group
	 * repeats the same spelling.
	 */
	public static final String BOV_PRECHAP = "bov.prechap";
	public static final String BOV_NEXTCHAP = "bov.nextchap";
	public static final String BOV_SEARCH = "bov.search";
	public static final String BOV_SEARCHLIST = "bov.searchlist";
	public static final String BOV_FIRST = "bov.first";
	public static final String BOV_NEXT = "bov.next";
	public static final String BOV_NONE = "bov.none";

	/**
	 * The mzv group holds twenty-two values, each with a suffix that also appears in the bov group
	 * except scrolltype, marklist and pagetype, which bov lacks. The cgv group further down uses
	 * exactly the same twenty-two suffixes with its own prefix. That makes mzv and cgv one-for-one
	 * mirrors of each other, while each stays a distinct set of strings at runtime.
	 */
	public static final String MZV_CPBOOK = "mzv.cpbook";
	public static final String MZV_VOLDOWN = "mzv.voldown";
	public static final String MZV_VOLUP = "mzv.volup";
	public static final String MZV_VOLOFF = "mzv.voloff";
	public static final String MZV_VOLON = "mzv.volon";
	public static final String MZV_MARK = "mzv.mark";
	public static final String MZV_MARKTOP = "mzv.marktop";
	public static final String MZV_CANCEL = "mzv.cancel";
	public static final String MZV_RATING = "mzv.rating";
	public static final String MZV_SET = "mzv.set";
	public static final String MZV_LIST = "mzv.list";
	public static final String MZV_ROTON = "mzv.roton";
	public static final String MZV_ROTOFF = "mzv.rotoff";
	public static final String MZV_PPREV = "mzv.pprev";
	public static final String MZV_PNEXT = "mzv.pnext";
	/**
	 * scrolltype and pagetype are single values rather than on/off or next/prev pairs. Any choice
	 * between scroll and page modes is not encoded in these strings. Both suffixes recur in cgv
	 * and cmv, and pagetype alone in no other group of this class.
	 */
	public static final String MZV_SCROLLTYPE = "mzv.scrolltype";
	public static final String MZV_SYNC = "mzv.sync";
	public static final String MZV_LIBRARY = "mzv.library";
	public static final String MZV_MALL = "mzv.mall";
	public static final String MZV_MARKLIST = "mzv.marklist";
	public static final String MZV_PAGE = "mzv.page";
	public static final String MZV_PAGETYPE = "mzv.pagetype";

	/**
	 * The nvv group reuses most of the bov suffix vocabulary, including the font and space series,
	 * the volume set and the chapter pair. It lacks bfull and cfull, which bov has. It adds
	 * suffixes bov does not have, such as rthis/rnext, big/small, preview, update and five share
	 * targets. Each value keeps the plain group.action form with no asterisk; the asterisk forms
	 * for the same prefix follow this block.
	 */
	public static final String NVV_SCRAP = "nvv.scrap";
	public static final String NVV_COMMENT = "nvv.comment";
	public static final String NVV_SELECT = "nvv.select";
	public static final String NVV_BNEXT = "nvv.bnext";
	public static final String NVV_BTHIS = "nvv.bthis";
	public static final String NVV_VOLDOWN = "nvv.voldown";
	public static final String NVV_VOLUP = "nvv.volup";
	public static final String NVV_VOLOFF = "nvv.voloff";
	public static final String NVV_VOLON = "nvv.volon";
	public static final String NVV_MARK = "nvv.mark";
	public static final String NVV_MARKTOP = "nvv.marktop";
	public static final String NVV_CANCEL = "nvv.cancel";
	public static final String NVV_CTHIS = "nvv.cthis";
	public static final String NVV_AUTBOOK = "nvv.autbook";
	public static final String NVV_REVIEW = "nvv.review";
	public static final String NVV_SEARCH = "nvv.search";
	public static final String NVV_SET = "nvv.set";
	public static final String NVV_IMAGE = "nvv.image";
	public static final String NVV_SLIDE = "nvv.slide";
	public static final String NVV_SEPIA = "nvv.sepia";
	public static final String NVV_WHITE = "nvv.white";
	public static final String NVV_BLACK = "nvv.black";
	public static final String NVV_ROTON = "nvv.roton";
	public static final String NVV_ROTOFF = "nvv.rotoff";
	public static final String NVV_SYSBRIGHT = "nvv.sysbright";
	public static final String NVV_BRIGHT = "nvv.bright";
	public static final String NVV_FADE = "nvv.fade";
	public static final String NVV_PPREV = "nvv.pprev";
	public static final String NVV_PNEXT = "nvv.pnext";
	/**
	 * The nvv fonts run from 1 to 7 and its spaces from 1 to 5, the same ranges as bov. A value
	 * built by concatenating "nvv.font" or "nvv.space" with a digit resolves to a constant only
	 * inside those ranges. Keeping the two groups' ranges equal lets one numeric setting map onto
	 * either prefix by swapping only the prefix text.
	 */
	public static final String NVV_FONT1 = "nvv.font1";
	public static final String NVV_FONT2 = "nvv.font2";
	public static final String NVV_FONT3 = "nvv.font3";
	public static final String NVV_FONT4 = "nvv.font4";
	public static final String NVV_FONT5 = "nvv.font5";
	public static final String NVV_FONT6 = "nvv.font6";
	public static final String NVV_FONT7 = "nvv.font7";
	public static final String NVV_NMYUNGJO = "nvv.nmyungjo";
	public static final String NVV_NGODIC = "nvv.ngodic";
	public static final String NVV_SPACE1 = "nvv.space1";
	public static final String NVV_SPACE2 = "nvv.space2";
	public static final String NVV_SPACE3 = "nvv.space3";
	public static final String NVV_SPACE4 = "nvv.space4";
	public static final String NVV_SPACE5 = "nvv.space5";
	public static final String NVV_SYNC = "nvv.sync";
	public static final String NVV_LIBRARY = "nvv.library";
	public static final String NVV_MALL = "nvv.mall";
	public static final String NVV_LIST = "nvv.list";
	public static final String NVV_SCROLL = "nvv.scroll";
	public static final String NVV_PRECHAP = "nvv.prechap";
	public static final String NVV_NEXTCHAP = "nvv.nextchap";
	public static final String NVV_NEXT = "nvv.next";
	public static final String NVV_FIRST = "nvv.first";
	public static final String NVV_MEMOICON = "nvv.memoicon";
	public static final String NVV_EFFECT = "nvv.effect";
	public static final String NVV_PAGE = "nvv.page";
	public static final String NVV_RATING = "nvv.rating";
	/**
	 * rthis and rnext follow the same this/next pattern as bthis/bnext and cthis in this group.
	 * Each is an independent literal, and nothing here derives one from another. A new sibling
	 * such as a further "this" or "next" code must be declared by hand and cannot be produced by
	 * any rule in this class.
	 */
	public static final String NVV_RTHIS = "nvv.rthis";
	public static final String NVV_RNEXT = "nvv.rnext";
	public static final String NVV_NONE = "nvv.none";
	/**
	 * big and small are a two-way pair with no middle value in this group. Unlike the numbered
	 * font series, they carry no number, so they cannot be reached by concatenating a prefix with
	 * a digit.
	 */
	public static final String NVV_BIG = "nvv.big";
	public static final String NVV_SMALL = "nvv.small";
	public static final String NVV_BAND = "nvv.band";
	/**
	 * The five share targets here, band, facebook, kakao, line and twitter, use the plain form
	 * "nvv.facebook". The asterisk block below has "nvv*n.facebook" for the same target. Those are
	 * different strings, so a check against one never matches the other; code has to pick the
	 * constant that matches the exact value it expects.
	 */
	public static final String NVV_CPBOOK = "nvv.cpbook";
	public static final String NVV_FACEBOOK = "nvv.facebook";
	public static final String NVV_KAKAO = "nvv.kakao";
	public static final String NVV_LINE = "nvv.line";
	public static final String NVV_PREVIEW = "nvv.preview";
	public static final String NVV_SEARCHLIST = "nvv.searchlist";
	public static final String NVV_TWITTER = "nvv.twitter";
	public static final String NVV_UPDATE = "nvv.update";

	/**
	 * Asterisk values keep the group prefix, add "*" and one letter, then the usual dot and
	 * suffix, as in "nvv*s.list". In Java names this block writes the asterisk form by appending
	 * the letter (NVVS_LIST), whereas other blocks spell it out (LIB_ASTERISK_M_MODIFY). Searching
	 * the source by value is therefore more reliable than by naming pattern. Splitting
	 * "nvv*s.list" on the dot gives "nvv*s" and "list". Splitting on the asterisk with
	 * String.split needs the escaped pattern "\\*", since a bare "*" is an invalid regular
	 * expression and throws.
	 */
	public static final String NVVS_LIST = "nvv*s.list";
	public static final String NVVS_MEMO = "nvv*s.memo";
	public static final String NVVS_MARK = "nvv*s.mark";
	public static final String NVVS_HIGHLIGHT = "nvv*s.highlight";
	public static final String NVVS_SHARE = "nvv*s.share";
	public static final String NVVS_EDIT = "nvv*s.edit";
	public static final String NVVS_ALL = "nvv*s.all";
	/**
	 * The "r" qualifier set is list, search, del and nx. The bov asterisk block further down has
	 * the same four suffixes under "bov*r". The two sets are separate literals, so only the prefix
	 * distinguishes "nvv*r.del" from "bov*r.del", and each must be edited on its own.
	 */
	public static final String NVVR_LIST = "nvv*r.list";
	public static final String NVVR_SEARCH = "nvv*r.search";
	public static final String NVVR_DEL = "nvv*r.del";
	public static final String NVVR_NX = "nvv*r.nx";
	/**
	 * The "t" qualifier set has eight suffixes: search, dic, memo, hlight, delhlight, delmemo,
	 * share and readmemo. The "s" set above uses "highlight" and "memo", while this one uses
	 * "hlight" and adds delete and read variants. The suffixes are therefore not uniform across
	 * qualifiers. The bov "t" set uses exactly these eight.
	 */
	public static final String NVVT_SEARCH = "nvv*t.search";
	public static final String NVVT_DIC = "nvv*t.dic";
	public static final String NVVT_MEMO = "nvv*t.memo";
	public static final String NVVT_HLIGHT = "nvv*t.hlight";
	public static final String NVVT_DELHLIGHT = "nvv*t.delhlight";
	public static final String NVVT_DELMEMO = "nvv*t.delmemo";
	public static final String NVVT_SHARE = "nvv*t.share";
	public static final String NVVT_READMEMO = "nvv*t.readmemo";
	/**
	 * The "n" qualifier set is the six share targets twitter, facebook, kakao, line, band and etc.
	 * That identical six-value set recurs under lib, lie, bke, cge, bov, cml, cmy, mze, nvl and
	 * nvy. Code that loops over share targets for one group cannot reuse another group's
	 * constants: only the prefix part of the string differs, and each group defines its own six
	 * fields.
	 */
	public static final String NVVN_TWITTER = "nvv*n.twitter";
	public static final String NVVN_FACEBOOK = "nvv*n.facebook";
	public static final String NVVN_KAKAO = "nvv*n.kakao";
	public static final String NVVN_LINE = "nvv*n.line";
	public static final String NVVN_BAND = "nvv*n.band";
	public static final String NVVN_ETC = "nvv*n.etc";

	/**
	 * The lib group is long and plain-form. Related codes use the lib*n and lib*m asterisk forms
	 * in the next block, and the separate lie group below repeats a subset of these suffixes.
	 * Groups are matched by exact string, so "lib.search" and "lie.search" are unrelated values
	 * even though their suffixes agree.
	 */
	public static final String LIB_NAVER = "lib.naver";
	public static final String LIB_NOV = "lib.nov";
	public static final String LIB_COM = "lib.com";
	public static final String LIB_TITLE = "lib.title";
	public static final String LIB_RECENT = "lib.recent";
	public static final String LIB_NAME = "lib.name";
	public static final String LIB_SEARCH = "lib.search";
	public static final String LIB_BOOK = "lib.book";
	public static final String LIB_CATEGORY = "lib.category";
	/**
	 * edit, ok and ecancel form a trio under one prefix, and the same ok-and-cancel idea appears
	 * again as vok/vcancel and coverset/covercancel. Each confirm and cancel variant has its own
	 * suffix. A single "cancel" value therefore cannot stand in for all of them: "lib.cancel" also
	 * exists and is a fourth distinct string.
	 */
	public static final String LIB_EDIT = "lib.edit";
	public static final String LIB_OK = "lib.ok";
	public static final String LIB_ECANCEL = "lib.ecancel";
	public static final String LIB_LVIEW = "lib.lview";
	public static final String LIB_LDOWN = "lib.ldown";
	public static final String LIB_DELETE = "lib.delete";
	public static final String LIB_CVIEW = "lib.cview";
	public static final String LIB_COVERSET = "lib.coverset";
	public static final String LIB_COVERCANCEL = "lib.covercancel";
	public static final String LIB_VIEWSET = "lib.viewset";
	public static final String LIB_VOK = "lib.vok";
	public static final String LIB_VCANCEL = "lib.vcancel";
	public static final String LIB_DOWNALL = "lib.downall";
	/**
	 * delalldev and delthisdev differ only in "all" against "this", which makes them two separate
	 * values. Both live under the lib prefix only, with no counterpart in the lie group.
	 */
	public static final String LIB_DELALLDEV = "lib.delalldev";
	public static final String LIB_DELTHISDEV = "lib.delthisdev";
	public static final String LIB_LIST = "lib.list";
	/**
	 * The lt family is lt, ltdown, ltdel, ltview, ltdetail, ltshare and ltlist. The lie group
	 * repeats the first six of these but has no ltlist. Code that maps lib suffixes onto lie by
	 * swapping the prefix would produce "lie.ltlist", which no constant in this class holds.
	 */
	public static final String LIB_LT = "lib.lt";
	public static final String LIB_GODETAIL = "lib.godetail";
	public static final String LIB_LTDOWN = "lib.ltdown";
	public static final String LIB_LTDEL = "lib.ltdel";
	public static final String LIB_LTVIEW = "lib.ltview";
	public static final String LIB_LTDETAIL = "lib.ltdetail";
	public static final String LIB_LTSHARE = "lib.ltshare";
	public static final String LIB_LTLIST = "lib.ltlist";
	public static final String LIB_BMK = "lib.bmk";
	public static final String LIB_ALL = "lib.all";
	/**
	 * This value is spelled "lib.rerfresh", while the lie group's counterpart holds "lie.refresh".
	 * The parts after the dot therefore differ. Logic that pairs lib and lie codes by their suffix
	 * text will not pair these two, and the field name LIB_RERFRESH carries the same spelling as
	 * its value.
	 */
	public static final String LIB_RERFRESH = "lib.rerfresh";
	public static final String LIB_CHECK = "lib.check";
	public static final String LIB_ALLCHECK = "lib.allcheck";
	public static final String LIB_RESTART = "lib.restart";
	public static final String LIB_CANCEL = "lib.cancel";
	public static final String LIB_DETAIL = "lib.detail";
	public static final String LIB_EXPIREALL = "lib.expireall";
	/**
	 * tviewon and tviewoff are an on/off pair expressed as two values, so the state travels in the
	 * string itself. They belong to the lib group alone, with no counterpart in lie.
	 */
	public static final String LIB_TVIEWON = "lib.tviewon";
	public static final String LIB_TVIEWOFF = "lib.tviewoff";
	public static final String LIB_START = "lib.start";

	/**
	 * This block mixes two asterisk naming styles. The share codes are named LIBN_TWITTER and the
	 * like, while the "m" codes are named LIB_ASTERISK_M_MODIFY and the like, yet both produce
	 * values of the same "lib*x.suffix" shape. The share set is the same six targets used by every
	 * "*n" block in this class.
	 */
	public static final String LIBN_TWITTER = "lib*n.twitter";
	public static final String LIBN_FACEBOOK = "lib*n.facebook";
	public static final String LIBN_KAKAO = "lib*n.kakao";
	public static final String LIBN_LINE = "lib*n.line";
	public static final String LIBN_BAND = "lib*n.band";
	public static final String LIBN_ETC = "lib*n.etc";
	/**
	 * The "m" qualifier set is modify, back, coversel and ok. Its "ok" is "lib*m.ok", a different
	 * value from the plain "lib.ok" above. Callers must use whichever constant matches the exact
	 * string they expect, because the two never compare equal.
	 */
	public static final String LIB_ASTERISK_M_MODIFY = "lib*m.modify";
	public static final String LIB_ASTERISK_M_BACK = "lib*m.back";
	public static final String LIB_ASTERISK_M_COVERSEL = "lib*m.coversel";
	public static final String LIB_ASTERISK_M_OK = "lib*m.ok";

	/**
	 * The lie group repeats a subset of lib suffixes: search, recent, edit, ecancel, ldown,
	 * delete, allcheck, check, expireall, list and the lt family. It adds select, order and
	 * backorder, which lib lacks. Equal suffixes across the two groups still give unequal strings,
	 * because the prefixes differ.
	 */
	public static final String LIE_SEARCH = "lie.search";
	public static final String LIE_RECENT = "lie.recent";
	public static final String LIE_EDIT = "lie.edit";
	public static final String LIE_ECANCEL = "lie.ecancel";
	public static final String LIE_LDOWN = "lie.ldown";
	public static final String LIE_DELETE = "lie.delete";
	public static final String LIE_ALLCHECK = "lie.allcheck";
	public static final String LIE_CHECK = "lie.check";
	public static final String LIE_EXPIREALL = "lie.expireall";
	public static final String LIE_LIST = "lie.list";
	public static final String LIE_LT = "lie.lt";
	public static final String LIE_LTDOWN = "lie.ltdown";
	public static final String LIE_LTDEL = "lie.ltdel";
	public static final String LIE_LTVIEW = "lie.ltview";
	public static final String LIE_LTDETAIL = "lie.ltdetail";
	public static final String LIE_LTSHARE = "lie.ltshare";
	public static final String LIE_REFRESH = "lie.refresh";
	public static final String LIE_SELECT = "lie.select";
	/**
	 * order and backorder are a pair whose second half is the first with a "back" prefix. Both are
	 * stored in full, and nothing in this class derives one from the other.
	 */
	public static final String LIE_ORDER = "lie.order";
	public static final String LIE_BACKORDER = "lie.backorder";

	/**
	 * The lie share set is the same six targets as every other "*n" block: twitter, facebook,
	 * kakao, line, band and etc. It is named in the LIEN_ style, where the qualifier letter is
	 * appended to the prefix.
	 */
	public static final String LIEN_TWITTER = "lie*n.twitter";
	public static final String LIEN_FACEBOOK = "lie*n.facebook";
	public static final String LIEN_KAKAO = "lie*n.kakao";
	public static final String LIEN_LINE = "lie*n.line";
	public static final String LIEN_BAND = "lie*n.band";
	public static final String LIEN_ETC = "lie*n.etc";

	/**
	 * The bct group is a short list of six plain values. Its suffixes top, event, list, cate,
	 * top100 and free are among the most reused in the class, so the prefix alone distinguishes
	 * "bct.top100" from, for example, "bfr.top100" or "bkr.top100".
	 */
	public static final String BCT_TOP = "bct.top";
	public static final String BCT_EVENT = "bct.event";
	public static final String BCT_LIST = "bct.list";
	public static final String BCT_CATE = "bct.cate";
	public static final String BCT_TOP100 = "bct.top100";
	public static final String BCT_FREE = "bct.free";

	/**
	 * In the bfr group, highprice and lowprice are a pair of opposite values, as in many list
	 * groups further down. Each is a separate literal, so every group that offers both orders
	 * defines both constants itself.
	 */
	public static final String BFR_HOT = "bfr.hot";
	public static final String BFR_NEW = "bfr.new";
	public static final String BFR_EVENT = "bfr.event";
	public static final String BFR_SELECT = "bfr.select";
	public static final String BFR_TOP = "bfr.top";
	public static final String BFR_LIST = "bfr.list";
	public static final String BFR_MORE = "bfr.more";
	public static final String BFR_GENRES = "bfr.genres";
	public static final String BFR_RATE = "bfr.rate";
	public static final String BFR_CATE = "bfr.cate";
	public static final String BFR_TOP100 = "bfr.top100";
	public static final String BFR_FREE = "bfr.free";
	public static final String BFR_HIGHPRICE = "bfr.highprice";
	public static final String BFR_LOWPRICE = "bfr.lowprice";

	/**
	 * event1 and event2 are numbered siblings in the bkr group. The same two numbered values
	 * appear in mzr, nvr, cmr and cgr. A value built by appending a digit to "bkr.event" matches a
	 * constant only for 1 or 2.
	 */
	public static final String BKR_TOP = "bkr.top";
	public static final String BKR_HOME = "bkr.home";
	public static final String BKR_NAVER = "bkr.naver";
	public static final String BKR_EVENT1 = "bkr.event1";
	public static final String BKR_EVENT2 = "bkr.event2";
	public static final String BKR_LIST = "bkr.list";
	public static final String BKR_CATE = "bkr.cate";
	public static final String BKR_RECOM = "bkr.recom";
	public static final String BKR_TOP100 = "bkr.top100";
	public static final String BKR_SEARCH = "bkr.search";
	public static final String BKR_FREE = "bkr.free";

	/**
	 * The bke group has sixteen plain values. Its share target set is kept separately in the bke*n
	 * block that follows, so "bke.share" and the asterisk share codes are different strings that
	 * never compare equal.
	 */
	public static final String BKE_TOP = "bke.top";
	public static final String BKE_BUY = "bke.buy";
	public static final String BKE_MORE = "bke.more";
	public static final String BKE_WRITER = "bke.writer";
	public static final String BKE_SHARE = "bke.share";
	public static final String BKE_NAVER = "bke.naver";
	public static final String BKE_DOWNLOAD = "bke.download";
	public static final String BKE_ALIST = "bke.alist";
	public static final String BKE_GLIST = "bke.glist";
	public static final String BKE_INTRO = "bke.intro";
	public static final String BKE_LIST = "bke.list";
	public static final String BKE_PREVIEW = "bke.preview";
	public static final String BKE_RATING = "bke.rating";
	public static final String BKE_SAMPLE = "bke.sample";
	public static final String BKE_STAR = "bke.star";
	public static final String BKE_TOC = "bke.toc";

	/**
	 * The bke share set is the same six targets used by every "*n" block in this class.
	 */
	public static final String BKEN_TWITTER = "bke*n.twitter";
	public static final String BKEN_FACEBOOK = "bke*n.facebook";
	public static final String BKEN_KAKAO = "bke*n.kakao";
	public static final String BKEN_LINE = "bke*n.line";
	public static final String BKEN_BAND = "bke*n.band";
	public static final String BKEN_ETC = "bke*n.etc";

	/**
	 * lfl and rfl are a two-value pair. The same pair recurs under csc and nsc further down, each
	 * with its own prefix, so the three groups produce six distinct strings in total.
	 */
	public static final String BSC_LFL = "bsc.lfl";
	public static final String BSC_RFL = "bsc.rfl";

	/**
	 * ccp and ncp, the next group, use the same two suffixes, buy and contents. Only the first
	 * letter of the prefix separates "ccp.buy" from "ncp.buy", so a single-character slip changes
	 * which group a value belongs to.
	 */
	public static final String CCP_BUY = "ccp.buy";
	public static final String CCP_CONTENTS = "ccp.contents";

	public static final String NCP_BUY = "ncp.buy";
	public static final String NCP_CONTENTS = "ncp.contents";

	/**
	 * The mnb group lists fifteen single-word values with no numbered or on/off pairs. nfree and
	 * cfree, like nseries and cseries, differ only in their first letter, which makes them easy to
	 * confuse when editing.
	 */
	public static final String MNB_NOVEL = "mnb.novel";
	public static final String MNB_COMIC = "mnb.comic";
	public static final String MNB_EBOOK = "mnb.ebook";
	public static final String MNB_NSERIES = "mnb.nseries";
	public static final String MNB_CSERIES = "mnb.cseries";
	public static final String MNB_HOME = "mnb.home";
	public static final String MNB_NFREE = "mnb.nfree";
	public static final String MNB_CFREE = "mnb.cfree";
	public static final String MNB_STAR = "mnb.star";
	public static final String MNB_LIBRARY = "mnb.library";
	public static final String MNB_SETTING = "mnb.setting";
	public static final String MNB_LOGIN = "mnb.login";
	public static final String MNB_DOWNLOAD = "mnb.download";
	public static final String MNB_BILL = "mnb.bill";
	public static final String MNB_TIMEDEAL = "mnb.timedeal";

	/**
	 * atoz and ztoa are mirror values for opposite directions, each a separate literal. The
	 * remaining opt values are single actions with no partner.
	 */
	public static final String OPT_DOWNLOAD = "opt.download";
	public static final String OPT_LIBRARY = "opt.library";
	public static final String OPT_SEARCH = "opt.search";
	public static final String OPT_MALL = "opt.mall";
	public static final String OPT_SETTING = "opt.setting";
	public static final String OPT_ATOZ = "opt.atoz";
	public static final String OPT_ZTOA = "opt.ztoa";
	public static final String OPT_NOTICE = "opt.notice";

	/**
	 * The rst group mixes list suffixes (clist, mlist, blist, nlist and glist) with top, result
	 * and more. The list suffixes differ only in their first letter, so each is distinguished by a
	 * single character before "list".
	 */
	public static final String RST_TOP = "rst.top";
	public static final String RST_CLIST = "rst.clist";
	public static final String RST_RESULT = "rst.result";
	public static final String RST_MLIST = "rst.mlist";	
	public static final String RST_BLIST = "rst.blist";
	public static final String RST_NLIST = "rst.nlist";
	public static final String RST_GLIST = "rst.glist";
	public static final String RST_MORE = "rst.more";
	
	/**
	 * The str group has twenty-four values. It includes three alert variants, writeralert,
	 * tagalert and bookalert, that pair with writer, tag and book. The alert and non-alert forms
	 * are separate strings, and nothing in this class computes one from the other.
	 */
	public static final String STR_TOP = "str.top";
	public static final String STR_ALL = "str.all";
	public static final String STR_SELECT = "str.select";
	public static final String STR_EDIT = "str.edit";
	public static final String STR_ECANCEL = "str.ecancel";
	public static final String STR_SORT = "str.sort";
	public static final String STR_LIST = "str.list";
	public static final String STR_MORE = "str.more";
	public static final String STR_CALL = "str.call";
	public static final String STR_CATEGORY = "str.category";
	public static final String STR_LETTER = "str.letter";
	public static final String STR_ADD = "str.add";
	public static final String STR_DELETE = "str.delete";
	public static final String STR_UPDATE = "str.update";
	public static final String STR_WRITER = "str.writer";
	public static final String STR_WRITERALERT = "str.writeralert";
	public static final String STR_BOOK = "str.book";
	public static final String STR_CBOOK = "str.cbook";
	public static final String STR_CNOV = "str.cnov";
	public static final String STR_CCOM = "str.ccom";
	public static final String STR_TAG = "str.tag";
	public static final String STR_TAGALERT = "str.tagalert";
	public static final String STR_BOOKALERT = "str.bookalert";
	public static final String STR_NAVER = "str.naver";
	
	/**
	 * The top group has three values, search, library and menu. The suffix "top" is also used by
	 * many groups, as in "bct.top", but "top" here is the prefix, so "top.search" shares no
	 * structure with those values beyond the dot.
	 */
	public static final String TOP_SEARCH = "top.search";	
	public static final String TOP_LIBRARY = "top.library";	
	public static final String TOP_MENU = "top.menu";	
	
	/**
	 * The w11, w34 and w4n groups each pair install with uninstall. Their prefixes contain digits,
	 * and the Java names keep those digits (W11_, W34_, W4N_). The prefix "w4n" mixes a digit
	 * between letters, so any check that assumes letter-only prefixes will not accept it.
	 */
	public static final String W11_INSTALL = "w11.install";
	public static final String W11_EXE = "w11.exe";
	public static final String W11_UNINSTALL = "w11.uninstall";	
	
	public static final String W34_INSTALL = "w34.install";
	public static final String W34_LIST = "w34.list";
	public static final String W34_FLICK = "w34.flick";
	public static final String W34_UNINSTALL = "w34.uninstall";	
	
	public static final String W4N_INSTALL = "w4n.install";
	public static final String W4N_STYLE = "w4n.style";
	public static final String W4N_LIBRARY = "w4n.library";
	public static final String W4N_LIST = "w4n.list";
	public static final String W4N_STAR = "w4n.star";
	public static final String W4N_UNINSTALL = "w4n.uninstall";	
	public static final String W4N_HOME = "w4n.home";
	
	/**
	 * wtheme and btheme differ in their first letter only. cancel and ok are the same confirm pair
	 * seen under several other prefixes, kept distinct here by the "wst" prefix.
	 */
	public static final String WST_OPACITY = "wst.opacity";
	public static final String WST_WTHEME = "wst.wtheme";
	public static final String WST_BTHEME = "wst.btheme";
	public static final String WST_CANCEL = "wst.cancel";
	public static final String WST_OK = "wst.ok";
	
	/**
	 * bev, cev and nev share cate, free, top100, event, banner and series. cev and nev also have
	 * genres, which bev lacks. A value built as "bev.genres" would therefore match no constant in
	 * this class.
	 */
	public static final String BEV_CATE = "bev.cate";
	public static final String BEV_FREE = "bev.free";
	public static final String BEV_TOP100 = "bev.top100";
	public static final String BEV_EVENT = "bev.event";
	public static final String BEV_BANNER = "bev.banner";
	public static final String BEV_SERIES = "bev.series";
	
	public static final String CEV_CATE = "cev.cate";
	public static final String CEV_FREE = "cev.free";
	public static final String CEV_TOP100 = "cev.top100";
	public static final String CEV_EVENT = "cev.event";
	public static final String CEV_BANNER = "cev.banner";
	public static final String CEV_SERIES = "cev.series";
	public static final String CEV_GENRES = "cev.genres";

	public static final String NEV_CATE = "nev.cate";
	public static final String NEV_FREE = "nev.free";
	public static final String NEV_TOP100 = "nev.top100";
	public static final String NEV_EVENT = "nev.event";
	public static final String NEV_BANNER = "nev.banner";
	public static final String NEV_SERIES = "nev.series";
	public static final String NEV_GENRES = "nev.genres";
	
	/**
	 * ind has only this one constant. coi, which follows, reuses "coupon" as a suffix, giving the
	 * unrelated value "coi.coupon".
	 */
	public static final String IND_COUPON = "ind.coupon";
	
	/**
	 * ncontents and ccontents differ by their leading letter, in the same way as the ncp/ccp
	 * prefixes above.
	 */
	public static final String COI_NOVEL = "coi.novel";
	public static final String COI_COMIC = "coi.comic";
	public static final String COI_NCONTENTS = "coi.ncontents";
	public static final String COI_CCONTENTS = "coi.ccontents";
	public static final String COI_HELP = "coi.help";
	public static final String COI_COUPON = "coi.coupon";

	/**
	 * The mzc group shares lowprice/highprice and cancel with other list groups. Its cancel is
	 * "mzc.cancel", distinct from every other group's cancel value.
	 */
	public static final String MZC_HOT = "mzc.hot";
	public static final String MZC_NEW = "mzc.new";
	public static final String MZC_SELECT = "mzc.select";
	public static final String MZC_TOP = "mzc.top";
	public static final String MZC_HOME = "mzc.home";
	public static final String MZC_SEARCH = "mzc.search";
	public static final String MZC_LIST = "mzc.list";
	public static final String MZC_MORE = "mzc.more";
	public static final String MZC_LOWPRICE = "mzc.lowprice";
	public static final String MZC_HIGHPRICE = "mzc.highprice";
	public static final String MZC_CANCEL = "mzc.cancel";
	
	/**
	 * mzr, like bkr, carries event1 and event2, a numbered pair that stops at 2.
	 */
	public static final String MZR_CATE = "mzr.cate";
	public static final String MZR_TOP = "mzr.top";
	public static final String MZR_RECOM = "mzr.recom";
	public static final String MZR_EVENT1 = "mzr.event1";
	public static final String MZR_EVENT2 = "mzr.event2";
	public static final String MZR_LIST = "mzr.list";
	public static final String MZR_HOME = "mzr.home";
	public static final String MZR_SEARCH = "mzr.search";
	public static final String MZR_TOP100 = "mzr.top100";

	/**
	 * The field here is spelled MZT_SERACH, but its value is "mzt.search", with the same suffix as
	 * "mzr.search". Java code must use the name as spelled, while anything matching the emitted
	 * string must use "mzt.search".
	 */
	public static final String MZT_CATE = "mzt.cate";
	public static final String MZT_TOP = "mzt.top";
	public static final String MZT_RECOM = "mzt.recom";
	public static final String MZT_MORE = "mzt.more";
	public static final String MZT_HOME = "mzt.home";
	public static final String MZT_SERACH = "mzt.search";
	public static final String MZT_LIST = "mzt.list";
	public static final String MZT_TOP100 = "mzt.top100";
	
	/**
	 * The nct group combines the general list suffixes with genre-style ones: romance, lightnovel,
	 * history, sfantasy, horror and heroic. It also has three values starting with "sp": spnew,
	 * spadult and spfree. cct below has its own, larger genre and "sp" sets.
	 */
	public static final String NCT_TOP100 = "nct.top100";
	public static final String NCT_FREE = "nct.free";
	public static final String NCT_EVENT = "nct.event";
	public static final String NCT_CATE = "nct.cate";
	public static final String NCT_ALL = "nct.all";
	public static final String NCT_ROMANCE = "nct.romance";
	public static final String NCT_LIGHTNOVEL = "nct.lightnovel";
	public static final String NCT_HISTORY = "nct.history";
	public static final String NCT_SFANTASY = "nct.sfantasy";
	public static final String NCT_HORROR = "nct.horror";
	public static final String NCT_HEROIC = "nct.heroic";
	public static final String NCT_SERIES = "nct.series";
	public static final String NCT_SPNEW = "nct.spnew";
	public static final String NCT_SPADULT = "nct.spadult";
	public static final String NCT_SPFREE = "nct.spfree";

	/**
	 * This group uses "cct.cat" where nct uses "nct.cate". Swapping the prefix between the two
	 * groups therefore does not carry the category code across. cct's "sp" values are a superset
	 * of nct's: spnew, spadult and spfree, plus sphd, spjapan, spmagazine, spharlequin and
	 * spwebtoon.
	 */
	public static final String CCT_TOP100 = "cct.top100";
	public static final String CCT_FREE = "cct.free";
	public static final String CCT_EVENT = "cct.event";
	public static final String CCT_CAT = "cct.cat";
	public static final String CCT_ALL = "cct.all";
	public static final String CCT_KRROMANCE = "cct.krromance";
	public static final String CCT_JPROMANCE = "cct.jpromance";
	public static final String CCT_FANTASY = "cct.fantasy";
	public static final String CCT_MYSTERY = "cct.mystery";
	public static final String CCT_DRAMA = "cct.drama";
	public static final String CCT_CHIVALRY = "cct.chivalry";
	public static final String CCT_COMIC = "cct.comic";
	public static final String CCT_SCHOOL = "cct.school";
	public static final String CCT_SPORTS = "cct.sports";
	public static final String CCT_SERIES = "cct.series";
	public static final String CCT_SPNEW = "cct.spnew";
	public static final String CCT_SPADULT = "cct.spadult";
	public static final String CCT_SPHD = "cct.sphd";
	public static final String CCT_SPJAPAN = "cct.spjapan";
	public static final String CCT_SPMAGAZINE = "cct.spmagazine";
	public static final String CCT_SPHARLEQUIN = "cct.spharlequin";
	public static final String CCT_SPFREE = "cct.spfree";
	public static final String CCT_SPWEBTOON = "cct.spwebtoon";
	public static final String CCT_TOP = "cct.top";
	
	/**
	 * The nvt group has twenty-six values. Every one of its suffixes also appears in the cmt group
	 * further down, which adds only "back". star/unstar and tstar/tunstar are two on/off pairs,
	 * where the "un" form cancels the plain form.
	 */
	public static final String NVT_TOP100 = "nvt.top100";
	public static final String NVT_TOP = "nvt.top";
	public static final String NVT_QUICK = "nvt.quick";
	public static final String NVT_PREVIEW = "nvt.preview";
	public static final String NVT_SEARCH = "nvt.search";
	public static final String NVT_RECOM = "nvt.recom";
	public static final String NVT_LIST = "nvt.list";
	public static final String NVT_HOME = "nvt.home";
	public static final String NVT_MORE = "nvt.more";
	public static final String NVT_CATE = "nvt.cate";
	public static final String NVT_LOWPRICE = "nvt.lowprice";
	public static final String NVT_HIGHPRICE = "nvt.highprice";
	public static final String NVT_CONTENTS = "nvt.contents";
	public static final String NVT_NAVER = "nvt.naver";
	public static final String NVT_FREE = "nvt.free";
	public static final String NVT_RATE = "nvt.rate";
	public static final String NVT_HOT = "nvt.hot";
	public static final String NVT_STAR = "nvt.star";
	public static final String NVT_UNSTAR = "nvt.unstar";
	public static final String NVT_TSTAR = "nvt.tstar";
	public static final String NVT_TUNSTAR = "nvt.tunstar";
	public static final String NVT_TOPCONTENT = "nvt.topcontent";
	public static final String NVT_TOPLEFT = "nvt.topleft";
	public static final String NVT_TOPRIGHT = "nvt.topright";
	public static final String NVT_SERIES = "nvt.series";
	public static final String NVT_UPDATE = "nvt.update";
	
	/**
	 * The cel and nel groups are each split into two blocks in this class. recommend, rset, bset,
	 * star and unstar come here, and special through back follow further down. The split has no
	 * effect at runtime, since values are compared as whole strings, but anyone listing every cel
	 * or nel code must collect both blocks.
	 */
	public static final String CEL_RECOMMEND = "cel.recommend";		// 만화 - 새콤달콤 연관작품 (추천)
	public static final String CEL_RSET = "cel.rset";				// 만화 - 새콤달콤 연관작품 (세트)
	public static final String CEL_BSET = "cel.bset";				// 만화 - 새콤달콤 구매한 작품 (세트)
	public static final String CEL_STAR = "cel.star";				// 만화 - 새콤달콤 연관 작품 즐겨찾기
	public static final String CEL_UNSTAR = "cel.unstar";			// 만화 - 새콤달콤 연관 작품 즐겨찾기 해제
	
	public static final String NEL_RECOMMEND = "nel.recommend";		// 소설 - 새콤달콤 연관작품 (추천)
	public static final String NEL_RSET = "nel.rset";				// 소설 - 새콤달콤 연관작품 (세트)
	public static final String NEL_BSET = "nel.bset";				// 소설 - 새콤달콤 구매한 작품 (세트)
	public static final String NEL_STAR = "nel.star";				// 소설 - 새콤달콤 연관 작품 즐겨찾기
	public static final String NEL_UNSTAR = "nel.unstar";			// 소설 - 새콤달콤 연관 작품 즐겨찾기 해제
	
	/**
	 * The ctp group has sixteen values and the ntp group below has the same sixteen suffixes:
	 * month, daily, week, event, quick, genres, star, free, preview, unstar, top, series, cate,
	 * list, more and top100. Only the first prefix letter differs, so "ctp.star" and "ntp.star"
	 * are kept apart by one character.
	 */
	public static final String CTP_MONTH = "ctp.month";				// 만화 - 월령 소장순
	public static final String CTP_DAILY = "ctp.daily";				// 만화 - 일령 소장순
	public static final String CTP_WEEK = "ctp.week";				// 만화 - 주령 소장순
	public static final String CTP_EVENT = "ctp.event";				// 만화 - 국내도서 이벤트
	public static final String CTP_QUICK = "ctp.quick";				// 만화 - 빠른 선택
	public static final String CTP_GENRES = "ctp.genres";			// 만화 - 장르
	public static final String CTP_STAR = "ctp.star";				// 만화 - 즐겨찾기
	public static final String CTP_FREE = "ctp.free";				// 만화 - 무료 태그
	public static final String CTP_PREVIEW = "ctp.preview";			// 만화 - 미리보기
	public static final String CTP_UNSTAR = "ctp.unstar";			// 만화 - 즐겨찾기 해제
	public static final String CTP_TOP = "ctp.top";					// 만화 - 상단으로 이동
	public static final String CTP_SERIES = "ctp.series";			// 만화 - 시리즈
	/**
	 * cate, list, more and top100 complete the set that matches ntp exactly. Adding a suffix to
	 * one of the two groups without the other breaks that one-to-one match.
	 */
	public static final String CTP_CATE = "ctp.cate";
	public static final String CTP_LIST = "ctp.list";
	public static final String CTP_MORE = "ctp.more";
	public static final String CTP_TOP100 = "ctp.top100";
	
	public static final String NTP_EVENT = "ntp.event";				// 웹툰 - 국내도서 이벤트
	public static final String NTP_WEEK = "ntp.week";				// 웹툰 - 주령 소장순
	public static final String NTP_MONTH = "ntp.month";				// 웹툰 - 월령 소장순
	public static final String NTP_DAILY = "ntp.daily";				// 웹툰 - 일령 소장순
	public static final String NTP_QUICK = "ntp.quick";				// 웹툰 - 빠른 선택
	public static final String NTP_GENRES = "ntp.genres";			// 웹툰 - 장르
	public static final String NTP_STAR = "ntp.star";				// 웹툰 - 즐겨찾기
	public static final String NTP_UNSTAR = "ntp.unstar";			// 웹툰 - 즐겨찾기 해제
	public static final String NTP_FREE = "ntp.free";				// 웹툰 - 무료 태그
	public static final String NTP_PREVIEW = "ntp.preview";			// 웹툰 - 미리보기
	public static final String NTP_TOP = "ntp.top";					// 웹툰 - 상단으로 이동
	public static final String NTP_SERIES = "ntp.series";			// 웹툰 - 시리즈
	public static final String NTP_CATE = "ntp.cate";
	public static final String NTP_LIST = "ntp.list";
	public static final String NTP_MORE = "ntp.more";
	public static final String NTP_TOP100 = "ntp.top100";
	
	/**
	 * The cfe group combines two plain values, time and today, with nine "*n" codes and eight "*t"
	 * codes. The two qualifier sets overlap in list, star, unstar, preview, update and quick, so
	 * the qualifier letter is the only difference between, for example, "cfe*n.star" and
	 * "cfe*t.star". nfe below repeats exactly this layout.
	 */
	public static final String CFE_TIME = "cfe.time";				// 만화 - 무료연재 예약
	public static final String CFE_TODAY = "cfe.today";				// 만화 - 무료연재 오늘의 작품
	public static final String CFE_ASTERISK_N_LIST = "cfe*n.list";				// 무료연재 - 리스트
	public static final String CFE_ASTERISK_N_OVER = "cfe*n.over";				// 무료연재 - 오버
	public static final String CFE_ASTERISK_N_GENRE = "cfe*n.genre";			// 무료연재 - 장르
	public static final String CFE_ASTERISK_N_STAR = "cfe*n.star";				// 무료연재 - 즐겨찾기
	public static final String CFE_ASTERISK_N_FREE = "cfe*n.free";				// 무료연재 - 무료 태그
	public static final String CFE_ASTERISK_N_PREVIEW = "cfe*n.preview";		// 무료연재 - 미리보기
	public static final String CFE_ASTERISK_N_UPDATE = "cfe*n.update";			// 무료연재 - 업데이트
	public static final String CFE_ASTERISK_N_QUICK = "cfe*n.quick";			// 무료연재 - 빠른선택 
	public static final String CFE_ASTERISK_N_UNSTAR = "cfe*n.unstar";			// 무료연재 - 즐겨찾기 해제
	/**
	 * The "*t" codes add hot and rate. The "*n" set instead has over, genre and free, which "*t"
	 * lacks. A value built by swapping the qualifier letter is therefore defined only for the
	 * shared suffixes.
	 */
	public static final String CFE_ASTERISK_T_LIST = "cfe*t.list";				// 무료연재 이벤트상세 - 리스트
	public static final String CFE_ASTERISK_T_HOT = "cfe*t.hot";				// 무료연재 이벤트상세 - 조회순 (HOT)
	public static final String CFE_ASTERISK_T_RATE = "cfe*t.rate";				// 무료연재 이벤트상세 - 좋아요순(RATE)
	public static final String CFE_ASTERISK_T_STAR = "cfe*t.star";				// 무료연재 이벤트상세 - 즐겨찾기 (STAR)
	public static final String CFE_ASTERISK_T_PREVIEW = "cfe*t.preview";		// 무료연재 이벤트상세 - 미리보기 (PREVIEW)
	public static final String CFE_ASTERISK_T_UPDATE = "cfe*t.update";			// 무료연재 이벤트상세 - 업데이트 (UPDATE)
	public static final String CFE_ASTERISK_T_UNSTAR = "cfe*t.unstar";			// 무료연재 이벤트상세 - 즐겨찾기 해제 (UNSTAR)
	public static final String CFE_ASTERISK_T_QUICK = "cfe*t.quick";			// 무료연재 이벤트상세 - 빠른선택 (QUICK)
	
	
	/**
	 * The nfe group mirrors cfe value for value, with "nfe" in place of "cfe": the two plain
	 * codes, the nine "*n" codes and the eight "*t" codes.
	 */
	public static final String NFE_TIME = "nfe.time";				// 웹소설 - 무료연재 예약
	public static final String NFE_TODAY = "nfe.today";				// 웹소설 - 무료연재 오늘의 작품
	public static final String NFE_ASTERISK_N_LIST = "nfe*n.list";				// 무료연재 - 리스트
	public static final String NFE_ASTERISK_N_OVER = "nfe*n.over";				// 무료연재 - 오버
	public static final String NFE_ASTERISK_N_GENRE = "nfe*n.genre";			// 무료연재 - 장르
	public static final String NFE_ASTERISK_N_STAR = "nfe*n.star";				// 무료연재 - 즐겨찾기
	public static final String NFE_ASTERISK_N_FREE = "nfe*n.free";				// 무료연재 - 무료 태그
	public static final String NFE_ASTERISK_N_PREVIEW = "nfe*n.preview";		// 무료연재 - 미리보기
	public static final String NFE_ASTERISK_N_UPDATE = "nfe*n.update";			// 무료연재 - 업데이트
	public static final String NFE_ASTERISK_N_QUICK = "nfe*n.quick";			// 무료연재 - 빠른선택 
	public static final String NFE_ASTERISK_N_UNSTAR = "nfe*n.unstar";			// 무료연재 - 즐겨찾기 해제
	public static final String NFE_ASTERISK_T_LIST = "nfe*t.list";				// 무료연재 이벤트상세 - 리스트
	public static final String NFE_ASTERISK_T_HOT = "nfe*t.hot";				// 무료연재 이벤트상세 - 조회순 (HOT)
	public static final String NFE_ASTERISK_T_RATE = "nfe*t.rate";				// 무료연재 이벤트상세 - 좋아요순(RATE)
	public static final String NFE_ASTERISK_T_STAR = "nfe*t.star";				// 무료연재 이벤트상세 - 즐겨찾기 (STAR)
	public static final String NFE_ASTERISK_T_PREVIEW = "nfe*t.preview";		// 무료연재 이벤트상세 - 미리보기 (PREVIEW)
	public static final String NFE_ASTERISK_T_UPDATE = "nfe*t.update";			// 무료연재 이벤트상세 - 업데이트 (UPDATE)
	public static final String NFE_ASTERISK_T_UNSTAR = "nfe*t.unstar";			// 무료연재 이벤트상세 - 즐겨찾기 해제 (UNSTAR)
	public static final String NFE_ASTERISK_T_QUICK = "nfe*t.quick";			// 무료연재 이벤트상세 - 빠른선택 (QUICK)
	
	
	/**
	 * These three values belong to prefixes whose other codes are declared elsewhere in the class:
	 * cfr with its larger block further down, nfr in a later block, and csr with the comic groups
	 * near the end. Collecting all codes of one prefix means searching the whole class, not one
	 * block.
	 */
	public static final String CFR_EVENT = "cfr.event";				// 만화 - 이벤트
	public static final String NFR_EVENT = "nfr.event";				// 소설 - 이벤트
	public static final String CSR_EVENT = "csr.event";				// 만화 - 이벤트
	
	/**
	 * This is the second cel block. Its suffixes special, top, quick, preview, select, hot, more,
	 * list, lowprice, highprice and back match those of the nel block that follows one for one.
	 */
	public static final String CEL_SPECIAL = "cel.special";			// 만화 - 스페셜팩
	public static final String CEL_TOP = "cel.top";					// 만화 - 상단으로 이동
	public static final String CEL_QUICK = "cel.quick";				// 만화 - 빠른선택
	public static final String CEL_PREVIEW = "cel.preview";			// 만화 - 미리보기
	public static final String CEL_SELECT = "cel.select";			// 만화 - 긍정마케팅
	public static final String CEL_HOT = "cel.hot";					// 만화 - 연재 HOT
	public static final String CEL_MORE = "cel.more";				// 만화 - 더보기
	public static final String CEL_LIST = "cel.list";				// 만화 - 리스트
	public static final String CEL_LOWPRICE = "cel.lowprice";		// 만화 - 가격낮은순
	public static final String CEL_HIGHPRICE = "cel.highprice";		// 만화 - 가격높은순
	public static final String CEL_BACK = "cel.back";				// 만화 - 뒤로가기
	
	public static final String NEL_SPECIAL = "nel.special";			// 소설 - 스페셜팩
	public static final String NEL_TOP = "nel.top";					// 소설 - 상단으로 이동
	public static final String NEL_QUICK = "nel.quick";				// 소설 - 빠른선택
	public static final String NEL_PREVIEW = "nel.preview";			// 소설 - 미리보기
	public static final String NEL_SELECT = "nel.select";			// 소설 - 긍정마케팅
	public static final String NEL_HOT = "nel.hot";					// 소설 - 연재 HOT
	public static final String NEL_MORE = "nel.more";				// 소설 - 더보기
	public static final String NEL_LIST = "nel.list";				// 소설 - 리스트
	public static final String NEL_LOWPRICE = "nel.lowprice";		// 소설 - 가격낮은순
	public static final String NEL_HIGHPRICE = "nel.highprice";		// 소설 - 가격높은순
	public static final String NEL_BACK = "nel.back";				// 소설 - 뒤로가기
	
	
	/**
	 * These six values use uppercase prefixes, such as "LYC.line" and "LIK.like". String equality
	 * in Java is case-sensitive, so "LIK.like" never equals "lik.like". Lowercasing these values,
	 * for example with toLowerCase, produces strings that no constant here defines.
	 */
	public static final String LYC_LINE = "LYC.line";				// 미리 힌트 바로가기
	public static final String LYE_CLOSE = "LYE.close";				// 미리 힌트 닫기
	public static final String LIK_LIKE = "LIK.like";				// 알림 선사업데이트 좋아요
	public static final String LIK_RELIKE = "LIK.relike";			// 좋아요 취소
	public static final String LIK_FRIENDS = "LIK.friends";			// 친구들 알림내용 누르기
	public static final String LIK_UNLIKE = "LIK.unlike";			// 좋아요 취소 (좋아요 알림내용에서)

	/**
	 * The bcl, ccl and ncl groups share a list vocabulary that includes home, collect, naver,
	 * recom, select, top, new, lowprice, highprice, hot, more, cate, search, list and top100. bcl
	 * adds rate and free. The mcl group between them keeps only seven values drawn from the same
	 * vocabulary.
	 */
	public static final String BCL_HOME = "bcl.home";
	public static final String BCL_COLLECT = "bcl.collect";
	public static final String BCL_NAVER = "bcl.naver";
	public static final String BCL_RECOM = "bcl.recom";
	public static final String BCL_SELECT = "bcl.select";
	public static final String BCL_TOP = "bcl.top";
	public static final String BCL_NEW = "bcl.new";
	public static final String BCL_LOWPRICE = "bcl.lowprice";
	public static final String BCL_HIGHPRICE = "bcl.highprice";
	public static final String BCL_HOT = "bcl.hot";
	public static final String BCL_MORE = "bcl.more";
	public static final String BCL_CATE = "bcl.cate";
	public static final String BCL_SEARCH = "bcl.search";
	public static final String BCL_LIST = "bcl.list";
	public static final String BCL_RATE = "bcl.rate";
	public static final String BCL_TOP100 = "bcl.top100";
	public static final String BCL_FREE = "bcl.free";

	public static final String MCL_HOME = "mcl.home";
	public static final String MCL_COLLECT = "mcl.collect";
	public static final String MCL_RECOM = "mcl.recom";
	public static final String MCL_SELECT = "mcl.select";
	public static final String MCL_CATE = "mcl.cate";
	public static final String MCL_SEARCH = "mcl.search";
	public static final String MCL_TOP100 = "mcl.top100";

	/**
	 * The ccl group continues in the block after this one, which holds star, unstar, tag, preview,
	 * quick, series and more. Together the two blocks make one "ccl." set, with back at the end of
	 * this first part.
	 */
	public static final String CCL_HOME = "ccl.home";
	public static final String CCL_COLLECT = "ccl.collect";
	public static final String CCL_NAVER = "ccl.naver";
	public static final String CCL_RECOM = "ccl.recom";
	public static final String CCL_SELECT = "ccl.select";
	public static final String CCL_TOP = "ccl.top";
	public static final String CCL_NEW = "ccl.new";
	public static final String CCL_LOWPRICE = "ccl.lowprice";
	public static final String CCL_HIGHPRICE = "ccl.highprice";
	public static final String CCL_HOT = "ccl.hot";
	public static final String CCL_MORE = "ccl.more";
	public static final String CCL_CATE = "ccl.cate";
	public static final String CCL_SEARCH = "ccl.search";
	public static final String CCL_LIST = "ccl.list";
	public static final String CCL_RATE = "ccl.rate";
	public static final String CCL_TOP100 = "ccl.top100";
	public static final String CCL_BACK = "ccl.back";
	
	public static final String CCL_STAR = "ccl.star";		// 찜만화 (즐겨찾기)
	public static final String CCL_UNSTAR = "ccl.unstar";		// 찜만화 (즐겨찾기해제)
	public static final String CCL_TAG = "ccl.tag";			// 만화 - 무료 태그
	public static final String CCL_PREVIEW = "ccl.preview";		// 미리보기
	public static final String CCL_QUICK = "ccl.quick";			// 빠른선택
	public static final String CCL_SERIES = "ccl.series";		// 시리즈
	public static final String CCL_FREE = "ccl.free";
	public static final String CCL_SPECIAL = "ccl.special";
	/**
	 * filter and filtercom form a pair, as do flbanner and imbanner. All four also appear under
	 * ncl, nfr and cfr, each time as separate literals.
	 */
	public static final String CCL_FILTER = "ccl.filter";
	public static final String CCL_FILTERCOM = "ccl.filtercom";
	public static final String CCL_FLBANNER = "ccl.flbanner";
	public static final String CCL_IMBANNER = "ccl.imbanner";
	
	
	/**
	 * The ncl group matches ccl's combined suffix list except that it has no rate value. Swapping
	 * "ccl" for "ncl" in "ccl.rate" therefore gives a string with no constant in this class.
	 */
	public static final String NCL_HOME = "ncl.home";
	public static final String NCL_COLLECT = "ncl.collect";
	public static final String NCL_NAVER = "ncl.naver";
	public static final String NCL_RECOM = "ncl.recom";
	public static final String NCL_SELECT = "ncl.select";
	public static final String NCL_TOP = "ncl.top";
	public static final String NCL_NEW = "ncl.new";
	public static final String NCL_LOWPRICE = "ncl.lowprice";
	public static final String NCL_HIGHPRICE = "ncl.highprice";
	public static final String NCL_HOT = "ncl.hot";
	public static final String NCL_MORE = "ncl.more";
	public static final String NCL_CATE = "ncl.cate";
	public static final String NCL_SEARCH = "ncl.search";
	public static final String NCL_LIST = "ncl.list";
	public static final String NCL_TOP100 = "ncl.top100";
	public static final String NCL_STAR = "ncl.star";
	public static final String NCL_BACK = "ncl.back";
	public static final String NCL_UNSTAR = "ncl.unstar";
	public static final String NCL_TAG = "ncl.tag";
	public static final String NCL_PREVIEW = "ncl.preview";
	public static final String NCL_QUICK = "ncl.quick";
	public static final String NCL_SERIES = "ncl.series";
	public static final String NCL_FREE = "ncl.free";
	public static final String NCL_SPECIAL = "ncl.special";
	public static final String NCL_FILTER = "ncl.filter";
	public static final String NCL_FILTERCOM = "ncl.filtercom";
	public static final String NCL_FLBANNER = "ncl.flbanner";
	public static final String NCL_IMBANNER = "ncl.imbanner";
	
	/**
	 * The bkc, ncc, cgc and cmc groups share home, select, top, new, lowprice, highprice, hot,
	 * more, search, list and cancel. bkc, ncc and cmc also have naver, while ncc and cmc add
	 * filter.
	 */
	public static final String BKC_HOME = "bkc.home";
	public static final String BKC_NAVER = "bkc.naver";
	public static final String BKC_SELECT = "bkc.select";
	public static final String BKC_TOP = "bkc.top";
	public static final String BKC_NEW = "bkc.new";
	public static final String BKC_LOWPRICE = "bkc.lowprice";
	public static final String BKC_HIGHPRICE = "bkc.highprice";
	public static final String BKC_HOT = "bkc.hot";
	public static final String BKC_MORE = "bkc.more";
	public static final String BKC_SEARCH = "bkc.search";
	public static final String BKC_LIST = "bkc.list";
	public static final String BKC_CANCEL = "bkc.cancel";

	/**
	 * The btp group is a plain list. The single constant after it, eno.ok, starts its own prefix
	 * and has no siblings.
	 */
	public static final String BTP_STAR = "btp.star";
	public static final String BTP_CATE = "btp.cate";
	public static final String BTP_EVENT = "btp.event";
	public static final String BTP_FREE = "btp.free";
	public static final String BTP_LIST = "btp.list";
	public static final String BTP_MORE = "btp.more";
	public static final String BTP_SEARCH = "btp.search";
	public static final String BTP_TOP = "btp.top";
	public static final String BTP_TOP100 = "btp.top100";
	public static final String ENO_OK = "eno.ok";
	public static final String NCC_HOME = "ncc.home";
	public static final String NCC_NAVER = "ncc.naver";
	public static final String NCC_SELECT = "ncc.select";
	public static final String NCC_TOP = "ncc.top";
	public static final String NCC_NEW = "ncc.new";
	public static final String NCC_LOWPRICE = "ncc.lowprice";
	public static final String NCC_HIGHPRICE = "ncc.highprice";
	public static final String NCC_HOT = "ncc.hot";
	public static final String NCC_MORE = "ncc.more";
	public static final String NCC_SEARCH = "ncc.search";
	public static final String NCC_LIST = "ncc.list";
	public static final String NCC_FILTER = "ncc.filter";
	public static final String NCC_CANCEL = "ncc.cancel";
	/**
	 * The cgc group is the same list vocabulary with no naver or filter value.
	 */
	public static final String CGC_HOME = "cgc.home";
	public static final String CGC_SELECT = "cgc.select";
	public static final String CGC_TOP = "cgc.top";
	public static final String CGC_NEW = "cgc.new";
	public static final String CGC_LOWPRICE = "cgc.lowprice";
	public static final String CGC_HIGHPRICE = "cgc.highprice";
	public static final String CGC_HOT = "cgc.hot";
	public static final String CGC_MORE = "cgc.more";
	public static final String CGC_SEARCH = "cgc.search";
	public static final String CGC_LIST = "cgc.list";
	public static final String CGC_CANCEL = "cgc.cancel";
	/**
	 * These are the remaining nfr codes, in the same suffix family as cfr further down. They
	 * include the paired tdlist/tdmore, the paired star/unstar and tfree/tflist. cfr has all of
	 * these except filtercom, which is written here as "nfr.filtercom" and as "cfr.filtercom"
	 * there, so both prefixes do carry it.
	 */
	public static final String NFR_IMBANNER = "nfr.imbanner";
	public static final String NFR_FLBANNER = "nfr.flbanner";
	public static final String NFR_SERIES = "nfr.series";
	public static final String NFR_TFREE = "nfr.tfree";
	public static final String NFR_QUICK = "nfr.quick";
	public static final String NFR_TIME = "nfr.time";
	public static final String NFR_TOP100 = "nfr.top100";
	public static final String NFR_HOT = "nfr.hot";
	public static final String NFR_FREE = "nfr.free";
	public static final String NFR_GENRES = "nfr.genres";
	public static final String NFR_MORE = "nfr.more";
	public static final String NFR_CATE = "nfr.cate";
	public static final String NFR_TDMORE = "nfr.tdmore";
	public static final String NFR_TFLIST = "nfr.tflist";
	public static final String NFR_TDLIST = "nfr.tdlist";
	public static final String NFR_TOP = "nfr.top";
	public static final String NFR_LIST = "nfr.list";
	public static final String NFR_LOWPRICE = "nfr.lowprice";
	public static final String NFR_HIGHPRICE = "nfr.highprice";
	public static final String NFR_STAR = "nfr.star";
	public static final String NFR_UNSTAR = "nfr.unstar";
	public static final String NFR_PREVIEW = "nfr.preview";
	public static final String NFR_FILTER = "nfr.filter";
	public static final String NFR_FILTERCOM = "nfr.filtercom";
	public static final String NFR_RATE = "nfr.rate";
	public static final String NFR_SELECT = "nfr.select";
	public static final String NFR_NEW = "nfr.new";

	/**
	 * The bel group has nine values. Its suffixes back, hot, select, top, lowprice, highprice,
	 * more and list match the second cel and nel blocks. bel adds recommend and has no special,
	 * quick or preview.
	 */
	public static final String BEL_BACK = "bel.back";
	public static final String BEL_HOT = "bel.hot";
	public static final String BEL_SELECT = "bel.select";
	public static final String BEL_TOP = "bel.top";
	public static final String BEL_LOWPRICE = "bel.lowprice";
	public static final String BEL_HIGHPRICE = "bel.highprice";
	public static final String BEL_MORE = "bel.more";
	public static final String BEL_LIST = "bel.list";
	public static final String BEL_RECOMMEND = "bel.recommend";

	/**
	 * sti holds both "del" and "delete" as two distinct values. They do not compare equal, so code
	 * that sends one will not match a check for the other.
	 */
	public static final String STI_TITLE = "sti.title";
	public static final String STI_WRITER = "sti.writer";
	public static final String STI_PUBLISHER = "sti.publisher";
	public static final String STI_SEARCH = "sti.search";
	public static final String STI_DEL = "sti.del";
	public static final String STI_SELECT = "sti.select";
	public static final String STI_RUN = "sti.run";
	public static final String STI_DELETE = "sti.delete";
	/**
	 * stp, ttp and atp each pair close with ok. Only the first letter of the prefix differs, so
	 * "stp.ok", "ttp.ok" and "atp.ok" are three separate strings.
	 */
	public static final String STP_CLOSE = "stp.close";
	public static final String STP_OK = "stp.ok";
	public static final String TTP_CLOSE = "ttp.close";
	public static final String TTP_OK = "ttp.ok";
	public static final String ATP_CLOSE = "atp.close";
	public static final String ATP_OK = "atp.ok";
	public static final String CUP_BOX = "cup.box";
	public static final String CUP_CLOSE = "cup.close";
	
	/**
	 * The gnb group's suffixes library, setting, mall and bill also appear under mnb, as in
	 * "mnb.library" and "gnb.library". They are different values because the prefixes differ.
	 */
	public static final String GNB_LIBRARY = "gnb.library";
	public static final String GNB_SETTING = "gnb.setting";
	public static final String GNB_MALL = "gnb.mall";
	public static final String GNB_BILL = "gnb.bill";
	
	/**
	 * The lsr group has three values, list, del and back.
	 */
	public static final String LSR_LIST = "lsr.list";
	public static final String LSR_DEL = "lsr.del";
	public static final String LSR_BACK = "lsr.back";
	
	/**
	 * The nvs group and the cms group further down use the same twenty-two suffixes, from best to
	 * webtoon, differing only in prefix. Adding a suffix to one and not the other breaks that
	 * mirror.
	 */
	public static final String NVS_BEST = "nvs.best";
	public static final String NVS_CATE = "nvs.cate";
	public static final String NVS_COMPLETED = "nvs.completed";
	public static final String NVS_FILTER = "nvs.filter";
	public static final String NVS_FREE = "nvs.free";
	public static final String NVS_GENERAL = "nvs.general";
	public static final String NVS_GENRES = "nvs.genres";
	public static final String NVS_HIGHPRICE = "nvs.highprice";
	public static final String NVS_HOME = "nvs.home";
	public static final String NVS_HOT = "nvs.hot";
	public static final String NVS_LIST = "nvs.list";
	public static final String NVS_LOWPRICE = "nvs.lowprice";
	public static final String NVS_MORE = "nvs.more";
	public static final String NVS_NEW = "nvs.new";
	public static final String NVS_RECOM = "nvs.recom";
	public static final String NVS_SEARCH = "nvs.search";
	public static final String NVS_SELECT = "nvs.select";
	public static final String NVS_SERIES = "nvs.series";
	public static final String NVS_TOP = "nvs.top";
	public static final String NVS_TOP100 = "nvs.top100";
	public static final String NVS_UPDATE = "nvs.update";
	public static final String NVS_WEBTOON = "nvs.webtoon";
	
	/**
	 * emn is split into two blocks with a blank line between them, and the second block adds
	 * tpfold/tpunfold, evtbanner, top100 and review. nwlist/nwmore, tplist/tpmore and
	 * frlist/frmore form list-and-more pairs. The rb values rbleft, rblist, rbevt and rbright
	 * recur under nmn, bhc, bhe, bhn and cmn.
	 */
	public static final String EMN_COMIC = "emn.comic";
	public static final String EMN_NOVEL = "emn.novel";
	public static final String EMN_EBOOK = "emn.ebook";
	public static final String EMN_NWLIST = "emn.nwlist";
	public static final String EMN_NWMORE = "emn.nwmore";
	public static final String EMN_TPLIST = "emn.tplist";
	public static final String EMN_TPMORE = "emn.tpmore";
	public static final String EMN_FRLIST = "emn.frlist";
	public static final String EMN_FRMORE = "emn.frmore";
	public static final String EMN_SLIST = "emn.slist";
	public static final String EMN_THLIST = "emn.thlist";
	public static final String EMN_RBLEFT = "emn.rbleft";
	public static final String EMN_RBLIST = "emn.rblist";
	public static final String EMN_RBEVT = "emn.rbevt";
	public static final String EMN_RBRIGHT = "emn.rbright";
	public static final String EMN_MRLIST = "emn.mrlist";
	public static final String EMN_NLIST = "emn.nlist";
	public static final String EMN_RCLIST = "emn.rclist";
	public static final String EMN_FLBANNER = "emn.flbanner";
	public static final String EMN_FREE = "emn.free";
	public static final String EMN_CATEGORY = "emn.category";
	public static final String EMN_EVENT = "emn.event";
	
	public static final String EMN_TPFOLD = "emn.tpfold";
	public static final String EMN_TPUNFOLD = "emn.tpunfold";
	public static final String EMN_EVTBANNER = "emn.evtbanner";
	public static final String EMN_TOP100 = "emn.top100";
	public static final String EMN_REVIEW = "emn.review";
	
	/**
	 * The nmh, nhh, nfh, nrh and nwh groups share sixteen plain suffixes: five genres, title/con
	 * pairs, time values and three banners. The values use the spelling "romace". A string built
	 * with "romance" after any of these prefixes matches none of them.
	 */
	public static final String NMH_FANTASY = "nmh.fantasy";
	public static final String NMH_WARRIOR = "nmh.warrior";
	public static final String NMH_MYSTERY = "nmh.mystery";
	public static final String NMH_ROMACE = "nmh.romace";
	public static final String NMH_HISTORY = "nmh.history";
	public static final String NMH_SERTITLE = "nmh.sertitle";
	public static final String NMH_SERCON = "nmh.sercon";
	public static final String NMH_FREETITLE = "nmh.freetitle";
	public static final String NMH_FREECON = "nmh.freecon";
	public static final String NMH_HANDCON = "nmh.handcon";
	public static final String NMH_TIMECON = "nmh.timecon";
	public static final String NMH_TIMEMORE = "nmh.timemore";
	public static final String NMH_TIMETITLE = "nmh.timetitle";
	public static final String NMH_MAINBANNER = "nmh.mainbanner";
	public static final String NMH_SUBBANNER = "nmh.subbanner";
	public static final String NMH_LINEBANNER = "nmh.linebanner";	
	
	/**
	 * The nmh "*h" set has twelve values. The "*f" set below has the same values except price, so
	 * "nmh*f.price" is undefined. The same twelve/eleven split holds for nhh, nfh, nrh and nwh.
	 */
	public static final String NMH_ASTERISK_H_FILTER = "nmh*h.filter";
	public static final String NMH_ASTERISK_H_LIST = "nmh*h.list";
	public static final String NMH_ASTERISK_H_HOT = "nmh*h.hot";
	public static final String NMH_ASTERISK_H_UPDATE = "nmh*h.update";
	public static final String NMH_ASTERISK_H_QUICK = "nmh*h.quick";
	public static final String NMH_ASTERISK_H_PRICE = "nmh*h.price";
	public static final String NMH_ASTERISK_H_RATE = "nmh*h.rate";
	public static final String NMH_ASTERISK_H_UNSTAR = "nmh*h.unstar";
	public static final String NMH_ASTERISK_H_STAR = "nmh*h.star";
	public static final String NMH_ASTERISK_H_FILTERCOM = "nmh*h.filtercom";
	public static final String NMH_ASTERISK_H_PREVIEW = "nmh*h.preview";
	public static final String NMH_ASTERISK_H_TOP = "nmh*h.top";
	
	public static final String NMH_ASTERISK_F_FILTER = "nmh*f.filter";
	public static final String NMH_ASTERISK_F_LIST = "nmh*f.list";
	public static final String NMH_ASTERISK_F_HOT = "nmh*f.hot";
	public static final String NMH_ASTERISK_F_UPDATE = "nmh*f.update";
	public static final String NMH_ASTERISK_F_QUICK = "nmh*f.quick";
	public static final String NMH_ASTERISK_F_RATE = "nmh*f.rate";
	public static final String NMH_ASTERISK_F_UNSTAR = "nmh*f.unstar";
	public static final String NMH_ASTERISK_F_STAR = "nmh*f.star";
	public static final String NMH_ASTERISK_F_FILTERCOM = "nmh*f.filtercom";
	public static final String NMH_ASTERISK_F_PREVIEW = "nmh*f.preview";
	public static final String NMH_ASTERISK_F_TOP = "nmh*f.top";
	
	/**
	 * The nmh "*t" set has six values: list, star, unstar, preview, quick and top. nfh, nrh and
	 * nwh have the same six, while nhh's "*t" set is larger.
	 */
	public static final String NMH_ASTERISK_T_LIST = "nmh*t.list";
	public static final String NMH_ASTERISK_T_STAR = "nmh*t.star";
	public static final String NMH_ASTERISK_T_UNSTAR = "nmh*t.unstar";
	public static final String NMH_ASTERISK_T_PREVIEW = "nmh*t.preview";
	public static final String NMH_ASTERISK_T_QUICK = "nmh*t.quick";
	public static final String NMH_ASTERISK_T_TOP = "nmh*t.top";
	
	/**
	 * nhh repeats the sixteen plain suffixes shared with the other four groups.
	 */
	public static final String NHH_FANTASY = "nhh.fantasy";
	public static final String NHH_WARRIOR = "nhh.warrior";
	public static final String NHH_MYSTERY = "nhh.mystery";
	public static final String NHH_ROMACE = "nhh.romace";
	public static final String NHH_HISTORY = "nhh.history";
	public static final String NHH_SERTITLE = "nhh.sertitle";
	public static final String NHH_SERCON = "nhh.sercon";
	public static final String NHH_FREETITLE = "nhh.freetitle";
	public static final String NHH_FREECON = "nhh.freecon";
	public static final String NHH_HANDCON = "nhh.handcon";
	public static final String NHH_TIMECON = "nhh.timecon";
	public static final String NHH_TIMEMORE = "nhh.timemore";
	public static final String NHH_TIMETITLE = "nhh.timetitle";
	public static final String NHH_MAINBANNER = "nhh.mainbanner";
	public static final String NHH_SUBBANNER = "nhh.subbanner";
	public static final String NHH_LINEBANNER = "nhh.linebanner";	

	public static final String NHH_ASTERISK_H_FILTER = "nhh*h.filter";
	public static final String NHH_ASTERISK_H_LIST = "nhh*h.list";
	public static final String NHH_ASTERISK_H_HOT = "nhh*h.hot";
	public static final String NHH_ASTERISK_H_UPDATE = "nhh*h.update";
	public static final String NHH_ASTERISK_H_QUICK = "nhh*h.quick";
	public static final String NHH_ASTERISK_H_PRICE = "nhh*h.price";
	public static final String NHH_ASTERISK_H_RATE = "nhh*h.rate";
	public static final String NHH_ASTERISK_H_UNSTAR = "nhh*h.unstar";
	public static final String NHH_ASTERISK_H_STAR = "nhh*h.star";
	public static final String NHH_ASTERISK_H_FILTERCOM = "nhh*h.filtercom";
	public static final String NHH_ASTERISK_H_PREVIEW = "nhh*h.preview";
	public static final String NHH_ASTERISK_H_TOP = "nhh*h.top";
	
	public static final String NHH_ASTERISK_F_FILTER = "nhh*f.filter";
	public static final String NHH_ASTERISK_F_LIST = "nhh*f.list";
	public static final String NHH_ASTERISK_F_HOT = "nhh*f.hot";
	public static final String NHH_ASTERISK_F_UPDATE = "nhh*f.update";
	public static final String NHH_ASTERISK_F_QUICK = "nhh*f.quick";
	public static final String NHH_ASTERISK_F_RATE = "nhh*f.rate";
	public static final String NHH_ASTERISK_F_UNSTAR = "nhh*f.unstar";
	public static final String NHH_ASTERISK_F_STAR = "nhh*f.star";
	public static final String NHH_ASTERISK_F_FILTERCOM = "nhh*f.filtercom";
	public static final String NHH_ASTERISK_F_PREVIEW = "nhh*f.preview";
	public static final String NHH_ASTERISK_F_TOP = "nhh*f.top";
	
	/**
	 * The nhh "*t" set has eleven values. Beyond the six shared with the other groups' "*t" sets,
	 * it adds free, price, hot, over and rate. Those five exist only with the nhh prefix.
	 */
	public static final String NHH_ASTERISK_T_FREE = "nhh*t.free";
	public static final String NHH_ASTERISK_T_PRICE = "nhh*t.price";
	public static final String NHH_ASTERISK_T_HOT = "nhh*t.hot";
	public static final String NHH_ASTERISK_T_OVER = "nhh*t.over";
	public static final String NHH_ASTERISK_T_LIST = "nhh*t.list";
	public static final String NHH_ASTERISK_T_STAR = "nhh*t.star";
	public static final String NHH_ASTERISK_T_UNSTAR = "nhh*t.unstar";
	public static final String NHH_ASTERISK_T_RATE = "nhh*t.rate";
	public static final String NHH_ASTERISK_T_PREVIEW = "nhh*t.preview";
	public static final String NHH_ASTERISK_T_QUICK= "nhh*t.quick";
	public static final String NHH_ASTERISK_T_TOP = "nhh*t.top";
	
	/**
	 * The nmn group has forty-nine values, alphabetical after its first nine. Several pairs differ
	 * by one letter, such as gleft/gright, stleft/stright and tmleft/tmright. The cmn group
	 * further down shares much of this vocabulary but numbers some entries, such as slist1/slist2
	 * instead of slist.
	 */
	public static final String NMN_GFTAB = "nmn.gftab";
	public static final String NMN_GLEFT = "nmn.gleft";
	public static final String NMN_GHTAB = "nmn.ghtab";
	public static final String NMN_GRIGHT = "nmn.gright";
	public static final String NMN_GMTAB = "nmn.gmtab";
	public static final String NMN_GMORE = "nmn.gmore";
	public static final String NMN_GWTAB = "nmn.gwtab";
	public static final String NMN_GROTAB = "nmn.grotab";
	public static final String NMN_GLIST = "nmn.glist";
	public static final String NMN_STODAY = "nmn.stoday";
	public static final String NMN_CATEGORY = "nmn.category";
	public static final String NMN_CLIST = "nmn.clist";
	public static final String NMN_CMLIST = "nmn.cmlist";
	public static final String NMN_CMORE = "nmn.cmore";
	public static final String NMN_COMIC = "nmn.comic";
	public static final String NMN_EBOOK = "nmn.ebook";
	public static final String NMN_EVENT = "nmn.event";
	public static final String NMN_EVTBANNER = "nmn.evtbanner";
	public static final String NMN_FLBANNER = "nmn.flbanner";
	public static final String NMN_FOLD = "nmn.fold";
	public static final String NMN_FREE = "nmn.free";
	public static final String NMN_IMBANNER = "nmn.imbanner";
	public static final String NMN_NLIST = "nmn.nlist";
	public static final String NMN_NMORE = "nmn.nmore";
	public static final String NMN_NOVEL = "nmn.novel";
	public static final String NMN_PBANNER = "nmn.pbanner";
	public static final String NMN_PCLOSE = "nmn.pclose";
	public static final String NMN_PNEVER = "nmn.pnever";
	public static final String NMN_RBEVT = "nmn.rbevt";
	public static final String NMN_RBLEFT = "nmn.rbleft";
	public static final String NMN_RBLIST = "nmn.rblist";
	public static final String NMN_RBRIGHT = "nmn.rbright";
	public static final String NMN_RECOMMEND = "nmn.recommend";
	public static final String NMN_RLIST = "nmn.rlist";
	public static final String NMN_SERIES = "nmn.series";
	public static final String NMN_SLIST = "nmn.slist";
	public static final String NMN_SMORE = "nmn.smore";
	public static final String NMN_STLEFT = "nmn.stleft";
	public static final String NMN_STRIGHT = "nmn.stright";
	public static final String NMN_TAG = "nmn.tag";
	public static final String NMN_TFLIST = "nmn.tflist";
	public static final String NMN_TFMORE = "nmn.tfmore";
	public static final String NMN_TLIST = "nmn.tlist";
	public static final String NMN_TMLEFT = "nmn.tmleft";
	public static final String NMN_TMLIST = "nmn.tmlist";
	public static final String NMN_TMMORE = "nmn.tmmore";
	public static final String NMN_TMORE = "nmn.tmore";
	public static final String NMN_TMRIGHT = "nmn.tmright";
	public static final String NMN_TOP100 = "nmn.top100";
	public static final String NMN_TUNFOLD = "nmn.tunfold";
	
	/**
	 * The nsr day codes use "thurs" where the other six days use three letters. A value built from
	 * a uniform three-letter abbreviation, "nsr.thu", would match no constant here.
	 */
	public static final String NSR_MON = "nsr.mon";
	public static final String NSR_TUE = "nsr.tue";
	public static final String NSR_WED = "nsr.wed";
	public static final String NSR_THURS = "nsr.thurs";
	public static final String NSR_FRI = "nsr.fri";
	public static final String NSR_SAT = "nsr.sat";
	public static final String NSR_SUN = "nsr.sun";
	public static final String NSR_COMPLETED = "nsr.completed";
	public static final String NSR_UPDATE = "nsr.update";
	public static final String NSR_FILTER = "nsr.filter";
	public static final String NSR_HOT = "nsr.hot";
	public static final String NSR_GENRES = "nsr.genres";
	public static final String NSR_CATE = "nsr.cate";
	public static final String NSR_NEW = "nsr.new";
	public static final String NSR_STAR = "nsr.star";
	public static final String NSR_UNSTAR = "nsr.unstar";
	public static final String NSR_FREE = "nsr.free";
	public static final String NSR_TOP = "nsr.top";
	public static final String NSR_QUICK = "nsr.quick";
	public static final String NSR_LOWPRICE = "nsr.lowprice";
	public static final String NSR_HIGHPRICE = "nsr.highprice";
	public static final String NSR_LIST = "nsr.list";
	public static final String NSR_PREVIEW = "nsr.preview";
	public static final String NSR_SELECT = "nsr.select";
	public static final String NSR_SERIES = "nsr.series";
	public static final String NSR_TOP100 = "nsr.top100";
	public static final String NSR_EVENT = "nsr.event";
	public static final String NSR_MORE = "nsr.more";
	public static final String NSR_RATE = "nsr.rate";
	
	/**
	 * nfh repeats the sixteen shared plain suffixes and the same "*h", "*f" and "*t" layout as
	 * nmh.
	 */
	public static final String NFH_FANTASY = "nfh.fantasy";
	public static final String NFH_WARRIOR = "nfh.warrior";
	public static final String NFH_MYSTERY = "nfh.mystery";
	public static final String NFH_ROMACE = "nfh.romace";
	public static final String NFH_HISTORY = "nfh.history";
	public static final String NFH_SERTITLE = "nfh.sertitle";
	public static final String NFH_SERCON = "nfh.sercon";
	public static final String NFH_FREETITLE = "nfh.freetitle";
	public static final String NFH_FREECON = "nfh.freecon";
	public static final String NFH_HANDCON = "nfh.handcon";
	public static final String NFH_TIMECON = "nfh.timecon";
	public static final String NFH_TIMEMORE = "nfh.timemore";
	public static final String NFH_TIMETITLE = "nfh.timetitle";
	public static final String NFH_MAINBANNER = "nfh.mainbanner";
	public static final String NFH_SUBBANNER = "nfh.subbanner";
	public static final String NFH_LINEBANNER = "nfh.linebanner";	

	public static final String NFH_ASTERISK_H_FILTER = "nfh*h.filter";
	public static final String NFH_ASTERISK_H_LIST = "nfh*h.list";
	public static final String NFH_ASTERISK_H_HOT = "nfh*h.hot";
	public static final String NFH_ASTERISK_H_UPDATE = "nfh*h.update";
	public static final String NFH_ASTERISK_H_QUICK = "nfh*h.quick";
	public static final String NFH_ASTERISK_H_PRICE = "nfh*h.price";
	public static final String NFH_ASTERISK_H_RATE = "nfh*h.rate";
	public static final String NFH_ASTERISK_H_UNSTAR = "nfh*h.unstar";
	public static final String NFH_ASTERISK_H_STAR = "nfh*h.star";
	public static final String NFH_ASTERISK_H_FILTERCOM = "nfh*h.filtercom";
	public static final String NFH_ASTERISK_H_PREVIEW = "nfh*h.preview";
	public static final String NFH_ASTERISK_H_TOP = "nfh*h.top";
	
	public static final String NFH_ASTERISK_F_FILTER = "nfh*f.filter";
	public static final String NFH_ASTERISK_F_LIST = "nfh*f.list";
	public static final String NFH_ASTERISK_F_HOT = "nfh*f.hot";
	public static final String NFH_ASTERISK_F_UPDATE = "nfh*f.update";
	public static final String NFH_ASTERISK_F_QUICK = "nfh*f.quick";
	public static final String NFH_ASTERISK_F_RATE = "nfh*f.rate";
	public static final String NFH_ASTERISK_F_UNSTAR = "nfh*f.unstar";
	public static final String NFH_ASTERISK_F_STAR = "nfh*f.star";
	public static final String NFH_ASTERISK_F_FILTERCOM = "nfh*f.filtercom";
	public static final String NFH_ASTERISK_F_PREVIEW = "nfh*f.preview";
	public static final String NFH_ASTERISK_F_TOP = "nfh*f.top";
	
	public static final String NFH_ASTERISK_T_LIST = "nfh*t.list";
	public static final String NFH_ASTERISK_T_STAR = "nfh*t.star";
	public static final String NFH_ASTERISK_T_UNSTAR = "nfh*t.unstar";
	public static final String NFH_ASTERISK_T_PREVIEW = "nfh*t.preview";
	public static final String NFH_ASTERISK_T_QUICK= "nfh*t.quick";
	public static final String NFH_ASTERISK_T_TOP = "nfh*t.top";
	
	/**
	 * nrh repeats the shared sixteen and adds "nrh.tag", which none of nmh, nhh, nfh or nwh
	 * define.
	 */
	public static final String NRH_FANTASY = "nrh.fantasy";
	public static final String NRH_WARRIOR = "nrh.warrior";
	public static final String NRH_MYSTERY = "nrh.mystery";
	public static final String NRH_ROMACE = "nrh.romace";
	public static final String NRH_HISTORY = "nrh.history";
	public static final String NRH_SERTITLE = "nrh.sertitle";
	public static final String NRH_SERCON = "nrh.sercon";
	public static final String NRH_FREETITLE = "nrh.freetitle";
	public static final String NRH_FREECON = "nrh.freecon";
	public static final String NRH_HANDCON = "nrh.handcon";
	public static final String NRH_TIMECON = "nrh.timecon";
	public static final String NRH_TIMEMORE = "nrh.timemore";
	public static final String NRH_TIMETITLE = "nrh.timetitle";
	public static final String NRH_MAINBANNER = "nrh.mainbanner";
	public static final String NRH_SUBBANNER = "nrh.subbanner";
	public static final String NRH_LINEBANNER = "nrh.linebanner";	
	public static final String NRH_TAG = "nrh.tag";
	
	/**
	 * The nrh asterisk sets are twelve "*h", eleven "*f" and six "*t", the same as nmh.
	 */
	public static final String NRH_ASTERISK_H_FILTER = "nrh*h.filter";
	public static final String NRH_ASTERISK_H_LIST = "nrh*h.list";
	public static final String NRH_ASTERISK_H_HOT = "nrh*h.hot";
	public static final String NRH_ASTERISK_H_UPDATE = "nrh*h.update";
	public static final String NRH_ASTERISK_H_QUICK = "nrh*h.quick";
	public static final String NRH_ASTERISK_H_PRICE = "nrh*h.price";
	public static final String NRH_ASTERISK_H_RATE = "nrh*h.rate";
	public static final String NRH_ASTERISK_H_UNSTAR = "nrh*h.unstar";
	public static final String NRH_ASTERISK_H_STAR = "nrh*h.star";
	public static final String NRH_ASTERISK_H_FILTERCOM = "nrh*h.filtercom";
	public static final String NRH_ASTERISK_H_PREVIEW = "nrh*h.preview";
	public static final String NRH_ASTERISK_H_TOP = "nrh*h.top";
	
	public static final String NRH_ASTERISK_F_FILTER = "nrh*f.filter";
	public static final String NRH_ASTERISK_F_LIST = "nrh*f.list";
	public static final String NRH_ASTERISK_F_HOT = "nrh*f.hot";
	public static final String NRH_ASTERISK_F_UPDATE = "nrh*f.update";
	public static final String NRH_ASTERISK_F_QUICK = "nrh*f.quick";
	public static final String NRH_ASTERISK_F_RATE = "nrh*f.rate";
	public static final String NRH_ASTERISK_F_UNSTAR = "nrh*f.unstar";
	public static final String NRH_ASTERISK_F_STAR = "nrh*f.star";
	public static final String NRH_ASTERISK_F_FILTERCOM = "nrh*f.filtercom";
	public static final String NRH_ASTERISK_F_PREVIEW = "nrh*f.preview";
	public static final String NRH_ASTERISK_F_TOP = "nrh*f.top";
	
	public static final String NRH_ASTERISK_T_LIST = "nrh*t.list";
	public static final String NRH_ASTERISK_T_STAR = "nrh*t.star";
	public static final String NRH_ASTERISK_T_UNSTAR = "nrh*t.unstar";
	public static final String NRH_ASTERISK_T_PREVIEW = "nrh*t.preview";
	public static final String NRH_ASTERISK_T_QUICK= "nrh*t.quick";
	public static final String NRH_ASTERISK_T_TOP = "nrh*t.top";
	
	
	/**
	 * The nvf group is a list group with genres, filter, free and series added to the shared
	 * vocabulary.
	 */
	public static final String NVF_HOME = "nvf.home";
	public static final String NVF_NAVER = "nvf.naver";
	public static final String NVF_TOP100 = "nvf.top100";
	public static final String NVF_RECOM = "nvf.recom";
	public static final String NVF_SELECT = "nvf.select";
	public static final String NVF_TOP = "nvf.top";
	public static final String NVF_NEW = "nvf.new";
	public static final String NVF_LOWPRICE = "nvf.lowprice";
	public static final String NVF_HIGHPRICE = "nvf.highprice";
	public static final String NVF_HOT = "nvf.hot";
	public static final String NVF_MORE = "nvf.more";
	public static final String NVF_CATE = "nvf.cate";
	public static final String NVF_SEARCH = "nvf.search";
	public static final String NVF_LIST = "nvf.list";
	public static final String NVF_GENRES = "nvf.genres";
	public static final String NVF_FILTER = "nvf.filter";
	public static final String NVF_FREE = "nvf.free";
	public static final String NVF_SERIES = "nvf.series";

	/**
	 * The cge group's five suffixes, share, naver, download, rating and view, are the same five as
	 * the mze group further down.
	 */
	public static final String CGE_SHARE = "cge.share";
	public static final String CGE_NAVER = "cge.naver";
	public static final String CGE_DOWNLOAD = "cge.download";
	public static final String CGE_RATING = "cge.rating";
	public static final String CGE_VIEW = "cge.view";
	
	/**
	 * The cge share set is the same six targets as every "*n" block in this class.
	 */
	public static final String CGEN_TWITTER = "cge*n.twitter";
	public static final String CGEN_FACEBOOK = "cge*n.facebook";
	public static final String CGEN_KAKAO = "cge*n.kakao";
	public static final String CGEN_LINE = "cge*n.line";
	public static final String CGEN_BAND = "cge*n.band";
	public static final String CGEN_ETC = "cge*n.etc";

	/**
	 * tmd has thirteen "*c" codes and four "*n" codes. The "*n" set keeps only star, unstar,
	 * preview and quick, so swapping the qualifier in "tmd*c.hot" gives an undefined value.
	 * tabcomic and tabnovel are tab switches kept within the "*c" set.
	 */
	public static final String TMD_ASTERISK_C_LIST = "tmd*c.list";
	public static final String TMD_ASTERISK_C_HOT ="tmd*c.hot";
	public static final String TMD_ASTERISK_C_PRICE = "tmd*c.price";
	public static final String TMD_ASTERISK_C_OVER = "tmd*c.over";
	public static final String TMD_ASTERISK_C_GENRE = "tmd*c.genre";
	public static final String TMD_ASTERISK_C_STAR = "tmd*c.star";
	public static final String TMD_ASTERISK_C_UNSTAR = "tmd*c.unstar";
	public static final String TMD_ASTERISK_C_FREE = "tmd*c.free";
	public static final String TMD_ASTERISK_C_PREVIEW = "tmd*c.preview";
	public static final String TMD_ASTERISK_C_RATE = "tmd*c.rate";
	public static final String TMD_ASTERISK_C_QUICK = "tmd*c.quick";
	public static final String TMD_ASTERISK_C_TABCOMIC = "tmd*c.tabcomic";
	public static final String TMD_ASTERISK_C_TABNOVEL = "tmd*c.tabnovel";
	
	public static final String TMD_ASTERISK_N_STAR = "tmd*n.star";
	public static final String TMD_ASTERISK_N_UNSTAR = "tmd*n.unstar";
	public static final String TMD_ASTERISK_N_PREVIEW = "tmd*n.preview";
	public static final String TMD_ASTERISK_N_QUICK = "tmd*n.quick";
	
	/**
	 * The cmd group has eleven values. nvd further down has the same ones except rbtra. sopen and
	 * sclose are an open/close pair, and "cmd.top" and "cmd.tback" are separate values.
	 */
	public static final String CMD_RBTRA = "cmd.rbtra";
	public static final String CMD_INTRO = "cmd.intro";
	public static final String CMD_MORE = "cmd.more";
	public static final String CMD_WRITER = "cmd.writer";
	public static final String CMD_TCONTENTS = "cmd.tcontents";
	public static final String CMD_TAG = "cmd.tag";
	public static final String CMD_OLIST = "cmd.olist";
	public static final String CMD_SOPEN = "cmd.sopen";
	public static final String CMD_SCLOSE = "cmd.sclose";
	public static final String CMD_TOP = "cmd.top";
	public static final String CMD_TBACK = "cmd.tback";

	/**
	 * ccr and cmr are adjacent but are two different prefixes, each with its own home, recom,
	 * search and top100. cmr adds event1/event2, free and series.
	 */
	public static final String CCR_TOP100 = "ccr.top100";
	public static final String CCR_CATE = "ccr.cate";
	public static final String CCR_RECOM = "ccr.recom";
	public static final String CCR_COLLECT = "ccr.collect";
	public static final String CCR_SEARCH = "ccr.search";
	public static final String CCR_HOME = "ccr.home";
	public static final String CCR_SELECT = "ccr.select";
	public static final String CMR_LIST = "cmr.list";
	public static final String CMR_NAVER = "cmr.naver";
	public static final String CMR_TOP = "cmr.top";
	public static final String CMR_SEARCH = "cmr.search";
	public static final String CMR_EVENT2 = "cmr.event2";
	public static final String CMR_EVENT1 = "cmr.event1";
	public static final String CMR_RECOM = "cmr.recom";
	public static final String CMR_FREE = "cmr.free";
	public static final String CMR_SERIES = "cmr.series";
	public static final String CMR_HOME = "cmr.home";
	public static final String CMR_CATE = "cmr.cate";
	public static final String CMR_TOP100 = "cmr.top100";

	/**
	 * bhc, bhe and bhn share many suffixes, such as category, comic, ebook, free, the rb values
	 * and the list-and-more pairs. Their values use the spelling "reccomend", while nmn and cmn
	 * use "recommend", so those suffixes never match across groups. bhc and bhn also have stoday1
	 * and stoday2, which bhe lacks.
	 */
	public static final String BHC_BANNER = "bhc.banner";
	public static final String BHC_CATEGORY = "bhc.category";
	public static final String BHC_CLIST = "bhc.clist";
	public static final String BHC_CMORE = "bhc.cmore";
	public static final String BHC_COMIC = "bhc.comic";
	public static final String BHC_EBOOK = "bhc.ebook";
	public static final String BHC_FLIST = "bhc.flist";
	public static final String BHC_FMORE = "bhc.fmore";
	public static final String BHC_FREE = "bhc.free";
	public static final String BHC_NLIST = "bhc.nlist";
	public static final String BHC_NMORE = "bhc.nmore";
	public static final String BHC_NOVEL = "bhc.novel";
	public static final String BHC_RBEVT = "bhc.rbevt";
	public static final String BHC_RBLEFT = "bhc.rbleft";
	public static final String BHC_RBLIST = "bhc.rblist";
	public static final String BHC_RBRIGHT = "bhc.rbright";
	public static final String BHC_RBTRA = "bhc.rbtra";
	public static final String BHC_RECCOMEND = "bhc.reccomend";
	public static final String BHC_SERIES = "bhc.series";
	public static final String BHC_SLIST = "bhc.slist";
	public static final String BHC_SMORE = "bhc.smore";
	public static final String BHC_STLEFT = "bhc.stleft";
	public static final String BHC_STODAY1 = "bhc.stoday1";
	public static final String BHC_STODAY2 = "bhc.stoday2";
	public static final String BHC_STRIGHT = "bhc.stright";
	public static final String BHC_TLIST = "bhc.tlist";
	public static final String BHC_TMORE = "bhc.tmore";
	public static final String BHC_TOP100 = "bhc.top100";

	/**
	 * bhe has dlist/dmore, which neither bhc nor bhn has. It lacks the series, slist/smore and
	 * stleft/stright values those two groups carry.
	 */
	public static final String BHE_CATEGORY = "bhe.category";
	public static final String BHE_COMIC = "bhe.comic";
	public static final String BHE_DLIST = "bhe.dlist";
	public static final String BHE_DMORE = "bhe.dmore";
	public static final String BHE_EBOOK = "bhe.ebook";
	public static final String BHE_FLIST = "bhe.flist";
	public static final String BHE_FMORE = "bhe.fmore";
	public static final String BHE_FREE = "bhe.free";
	public static final String BHE_NLIST = "bhe.nlist";
	public static final String BHE_NMORE = "bhe.nmore";
	public static final String BHE_NOVEL = "bhe.novel";
	public static final String BHE_RBEVT = "bhe.rbevt";
	public static final String BHE_RBLEFT = "bhe.rbleft";
	public static final String BHE_RBLIST = "bhe.rblist";
	public static final String BHE_RBRIGHT = "bhe.rbright";
	public static final String BHE_RECCOMEND = "bhe.reccomend";
	public static final String BHE_TLIST = "bhe.tlist";
	public static final String BHE_TMORE = "bhe.tmore";
	public static final String BHE_TOP100 = "bhe.top100";

	public static final String BHN_CATEGORY = "bhn.category";
	public static final String BHN_CLIST = "bhn.clist";
	public static final String BHN_CMORE = "bhn.cmore";
	public static final String BHN_COMIC = "bhn.comic";
	public static final String BHN_EBOOK = "bhn.ebook";
	public static final String BHN_FLIST = "bhn.flist";
	public static final String BHN_FMORE = "bhn.fmore";
	public static final String BHN_FREE = "bhn.free";
	public static final String BHN_NLIST = "bhn.nlist";
	public static final String BHN_NMORE = "bhn.nmore";
	public static final String BHN_NOVEL = "bhn.novel";
	public static final String BHN_RBEVT = "bhn.rbevt";
	public static final String BHN_RBLEFT = "bhn.rbleft";
	public static final String BHN_RBLIST = "bhn.rblist";
	public static final String BHN_RBRIGHT = "bhn.rbright";
	public static final String BHN_RECCOMEND = "bhn.reccomend";
	public static final String BHN_SERIES = "bhn.series";
	public static final String BHN_SLIST = "bhn.slist";
	public static final String BHN_SMORE = "bhn.smore";
	public static final String BHN_STLEFT = "bhn.stleft";
	public static final String BHN_STODAY1 = "bhn.stoday1";
	public static final String BHN_STODAY2 = "bhn.stoday2";
	public static final String BHN_STRIGHT = "bhn.stright";
	public static final String BHN_TLIST = "bhn.tlist";
	public static final String BHN_TMORE = "bhn.tmore";
	public static final String BHN_TOP100 = "bhn.top100";

	/**
	 * The bkd group is six detail values. Its suffixes intro, more, olist, top and writer also
	 * appear under cmd and nvd. toc appears here and under bke, but in neither cmd nor nvd.
	 */
	public static final String BKD_INTRO = "bkd.intro";
	public static final String BKD_MORE = "bkd.more";
	public static final String BKD_OLIST = "bkd.olist";
	public static final String BKD_TOC = "bkd.toc";
	public static final String BKD_TOP = "bkd.top";
	public static final String BKD_WRITER = "bkd.writer";

	/**
	 * bkf and bkt are list groups in alphabetical order. bkt keeps only ten of the suffixes bkf
	 * has.
	 */
	public static final String BKF_CATE = "bkf.cate";
	public static final String BKF_FREE = "bkf.free";
	public static final String BKF_GENRES = "bkf.genres";
	public static final String BKF_HIGHPRICE = "bkf.highprice";
	public static final String BKF_HOME = "bkf.home";
	public static final String BKF_HOT = "bkf.hot";
	public static final String BKF_LIST = "bkf.list";
	public static final String BKF_LOWPRICE = "bkf.lowprice";
	public static final String BKF_MORE = "bkf.more";
	public static final String BKF_NAVER = "bkf.naver";
	public static final String BKF_NEW = "bkf.new";
	public static final String BKF_RECOM = "bkf.recom";
	public static final String BKF_SEARCH = "bkf.search";
	public static final String BKF_SELECT = "bkf.select";
	public static final String BKF_TOP = "bkf.top";
	public static final String BKF_TOP100 = "bkf.top100";

	public static final String BKT_CATE = "bkt.cate";
	public static final String BKT_FREE = "bkt.free";
	public static final String BKT_HOME = "bkt.home";
	public static final String BKT_LIST = "bkt.list";
	public static final String BKT_MORE = "bkt.more";
	public static final String BKT_NAVER = "bkt.naver";
	public static final String BKT_RECOM = "bkt.recom";
	public static final String BKT_SEARCH = "bkt.search";
	public static final String BKT_TOP = "bkt.top";
	public static final String BKT_TOP100 = "bkt.top100";

	/**
	 * The bov asterisk codes use the same suffix sets as nvv's: the six share targets under "*n",
	 * del/list/nx/search under "*r", seven values under "*s" and eight under "*t". They are listed
	 * alphabetically and named in the BOVN_ style. "bov*s.list" and "nvv*s.list" differ only in
	 * prefix.
	 */
	public static final String BOVN_BAND = "bov*n.band";
	public static final String BOVN_ETC = "bov*n.etc";
	public static final String BOVN_FACEBOOK = "bov*n.facebook";
	public static final String BOVN_KAKAO = "bov*n.kakao";
	public static final String BOVN_LINE = "bov*n.line";
	public static final String BOVN_TWITTER = "bov*n.twitter";
	public static final String BOVR_DEL = "bov*r.del";
	public static final String BOVR_LIST = "bov*r.list";
	public static final String BOVR_NX = "bov*r.nx";
	public static final String BOVR_SEARCH = "bov*r.search";
	public static final String BOVS_ALL = "bov*s.all";
	public static final String BOVS_EDIT = "bov*s.edit";
	public static final String BOVS_HIGHLIGHT = "bov*s.highlight";
	public static final String BOVS_LIST = "bov*s.list";
	public static final String BOVS_MARK = "bov*s.mark";
	public static final String BOVS_MEMO = "bov*s.memo";
	public static final String BOVS_SHARE = "bov*s.share";
	public static final String BOVT_DELHLIGHT = "bov*t.delhlight";
	public static final String BOVT_DELMEMO = "bov*t.delmemo";
	public static final String BOVT_DIC = "bov*t.dic";
	public static final String BOVT_HLIGHT = "bov*t.hlight";
	public static final String BOVT_MEMO = "bov*t.memo";
	public static final String BOVT_READMEMO = "bov*t.readmemo";
	public static final String BOVT_SEARCH = "bov*t.search";
	public static final String BOVT_SHARE = "bov*t.share";

	/**
	 * The cdv group reuses the volume set, the brightness pair bright/sysbright,
	 * mark/marklist/marktop and pnext/pprev from the other view groups. It adds bmkedit, bmklist,
	 * bmkrefresh and endcancel/endtofirst, which appear under no other prefix.
	 */
	public static final String CDV_BMKEDIT = "cdv.bmkedit";
	public static final String CDV_BMKLIST = "cdv.bmklist";
	public static final String CDV_BMKREFRESH = "cdv.bmkrefresh";
	public static final String CDV_BRIGHT = "cdv.bright";
	public static final String CDV_ENDCANCEL = "cdv.endcancel";
	public static final String CDV_ENDTOFIRST = "cdv.endtofirst";
	public static final String CDV_INDEX = "cdv.index";
	public static final String CDV_MARK = "cdv.mark";
	public static final String CDV_MARKLIST = "cdv.marklist";
	public static final String CDV_MARKTOP = "cdv.marktop";
	public static final String CDV_MOVIE = "cdv.movie";
	public static final String CDV_PAGE = "cdv.page";
	public static final String CDV_PNEXT = "cdv.pnext";
	public static final String CDV_PPREV = "cdv.pprev";
	public static final String CDV_SETVIEW = "cdv.setview";
	public static final String CDV_SOUND = "cdv.sound";
	public static final String CDV_SYNC = "cdv.sync";
	public static final String CDV_SYSBRIGHT = "cdv.sysbright";
	public static final String CDV_TOOL = "cdv.tool";
	public static final String CDV_TURN = "cdv.turn";
	public static final String CDV_VOLDOWN = "cdv.voldown";
	public static final String CDV_VOLOFF = "cdv.voloff";
	public static final String CDV_VOLON = "cdv.volon";
	public static final String CDV_VOLUP = "cdv.volup";

	/**
	 * This is the main cfr block, alphabetical, and it pairs with the nfr codes earlier in the
	 * class. cfr's event code is declared separately, in the three-value block with nfr and csr,
	 * so "cfr.event" is not in this list.
	 */
	public static final String CFR_CATE = "cfr.cate";
	public static final String CFR_FILTER = "cfr.filter";
	public static final String CFR_FILTERCOM = "cfr.filtercom";
	public static final String CFR_FLBANNER = "cfr.flbanner";
	public static final String CFR_FREE = "cfr.free";
	public static final String CFR_GENRES = "cfr.genres";
	public static final String CFR_HIGHPRICE = "cfr.highprice";
	public static final String CFR_HOT = "cfr.hot";
	public static final String CFR_IMBANNER = "cfr.imbanner";
	public static final String CFR_LIST = "cfr.list";
	public static final String CFR_LOWPRICE = "cfr.lowprice";
	public static final String CFR_MORE = "cfr.more";
	public static final String CFR_NEW = "cfr.new";
	public static final String CFR_PREVIEW = "cfr.preview";
	public static final String CFR_QUICK = "cfr.quick";
	public static final String CFR_RATE = "cfr.rate";
	public static final String CFR_SELECT = "cfr.select";
	public static final String CFR_SERIES = "cfr.series";
	public static final String CFR_STAR = "cfr.star";
	public static final String CFR_TDLIST = "cfr.tdlist";
	public static final String CFR_TDMORE = "cfr.tdmore";
	public static final String CFR_TFLIST = "cfr.tflist";
	public static final String CFR_TFREE = "cfr.tfree";
	public static final String CFR_TIME = "cfr.time";
	public static final String CFR_TOP = "cfr.top";
	public static final String CFR_TOP100 = "cfr.top100";
	public static final String CFR_UNSTAR = "cfr.unstar";

	/**
	 * The cgr group carries event1/event2 like bkr, mzr, nvr and cmr. The cgt group that follows
	 * is the same without those two and without event codes at all.
	 */
	public static final String CGR_CATE = "cgr.cate";
	public static final String CGR_EVENT1 = "cgr.event1";
	public static final String CGR_EVENT2 = "cgr.event2";
	public static final String CGR_HOME = "cgr.home";
	public static final String CGR_LIST = "cgr.list";
	public static final String CGR_MORE = "cgr.more";
	public static final String CGR_RECOM = "cgr.recom";
	public static final String CGR_SEARCH = "cgr.search";
	public static final String CGR_TOP = "cgr.top";
	public static final String CGR_TOP100 = "cgr.top100";

	public static final String CGT_CATE = "cgt.cate";
	public static final String CGT_HOME = "cgt.home";
	public static final String CGT_LIST = "cgt.list";
	public static final String CGT_MORE = "cgt.more";
	public static final String CGT_RECOM = "cgt.recom";
	public static final String CGT_SEARCH = "cgt.search";
	public static final String CGT_TOP = "cgt.top";
	public static final String CGT_TOP100 = "cgt.top100";

	/**
	 * The cgv group matches mzv suffix for suffix, all twenty-two, listed alphabetically here.
	 */
	public static final String CGV_CANCEL = "cgv.cancel";
	public static final String CGV_CPBOOK = "cgv.cpbook";
	public static final String CGV_LIBRARY = "cgv.library";
	public static final String CGV_LIST = "cgv.list";
	public static final String CGV_MALL = "cgv.mall";
	public static final String CGV_MARK = "cgv.mark";
	public static final String CGV_MARKLIST = "cgv.marklist";
	public static final String CGV_MARKTOP = "cgv.marktop";
	public static final String CGV_PAGE = "cgv.page";
	public static final String CGV_PAGETYPE = "cgv.pagetype";
	public static final String CGV_PNEXT = "cgv.pnext";
	public static final String CGV_PPREV = "cgv.pprev";
	public static final String CGV_RATING = "cgv.rating";
	public static final String CGV_ROTOFF = "cgv.rotoff";
	public static final String CGV_ROTON = "cgv.roton";
	public static final String CGV_SCROLLTYPE = "cgv.scrolltype";
	public static final String CGV_SET = "cgv.set";
	public static final String CGV_SYNC = "cgv.sync";
	public static final String CGV_VOLDOWN = "cgv.voldown";
	public static final String CGV_VOLOFF = "cgv.voloff";
	public static final String CGV_VOLON = "cgv.volon";
	public static final String CGV_VOLUP = "cgv.volup";

	/**
	 * The cmc group is the list vocabulary with naver, filter and cancel included.
	 */
	public static final String CMC_CANCEL = "cmc.cancel";
	public static final String CMC_FILTER = "cmc.filter";
	public static final String CMC_HIGHPRICE = "cmc.highprice";
	public static final String CMC_HOME = "cmc.home";
	public static final String CMC_HOT = "cmc.hot";
	public static final String CMC_LIST = "cmc.list";
	public static final String CMC_LOWPRICE = "cmc.lowprice";
	public static final String CMC_MORE = "cmc.more";
	public static final String CMC_NAVER = "cmc.naver";
	public static final String CMC_NEW = "cmc.new";
	public static final String CMC_SEARCH = "cmc.search";
	public static final String CMC_SELECT = "cmc.select";
	public static final String CMC_TOP = "cmc.top";

	/**
	 * The cmf group carries both filter and free along with genres and series, in alphabetical
	 * order.
	 */
	public static final String CMF_CATE = "cmf.cate";
	public static final String CMF_FILTER = "cmf.filter";
	public static final String CMF_FREE = "cmf.free";
	public static final String CMF_GENRES = "cmf.genres";
	public static final String CMF_HIGHPRICE = "cmf.highprice";
	public static final String CMF_HOME = "cmf.home";
	public static final String CMF_HOT = "cmf.hot";
	public static final String CMF_LIST = "cmf.list";
	public static final String CMF_LOWPRICE = "cmf.lowprice";
	public static final String CMF_MORE = "cmf.more";
	public static final String CMF_NAVER = "cmf.naver";
	public static final String CMF_NEW = "cmf.new";
	public static final String CMF_RECOM = "cmf.recom";
	public static final String CMF_SEARCH = "cmf.search";
	public static final String CMF_SELECT = "cmf.select";
	public static final String CMF_SERIES = "cmf.series";
	public static final String CMF_TOP = "cmf.top";
	public static final String CMF_TOP100 = "cmf.top100";

	/**
	 * The cml group places its share codes first (CMLN_ names) and then twenty-three plain codes.
	 * Several suffixes start with a digit, such as "cml.1rent" and "cml.1vol". The Java names stay
	 * legal because they begin with the prefix. nvl further down has the same twenty-three plain
	 * suffixes.
	 */
	public static final String CMLN_BAND = "cml*n.band";
	public static final String CMLN_ETC = "cml*n.etc";
	public static final String CMLN_FACEBOOK = "cml*n.facebook";
	public static final String CMLN_KAKAO = "cml*n.kakao";
	public static final String CMLN_LINE = "cml*n.line";
	public static final String CMLN_TWITTER = "cml*n.twitter";
	public static final String CML_1RENT = "cml.1rent";
	public static final String CML_1VOL = "cml.1vol";
	public static final String CML_ALIST = "cml.alist";
	public static final String CML_ALL = "cml.all";
	public static final String CML_ALLDOWN = "cml.alldown";
	public static final String CML_BUY = "cml.buy";
	public static final String CML_DETAIL = "cml.detail";
	public static final String CML_DOWNLOAD = "cml.download";
	public static final String CML_FREE = "cml.free";
	public static final String CML_GLIST = "cml.glist";
	public static final String CML_GOFIRST = "cml.gofirst";
	public static final String CML_ME = "cml.me";
	public static final String CML_MORE = "cml.more";
	public static final String CML_MULTICHECK = "cml.multicheck";
	public static final String CML_MULTIRENT = "cml.multirent";
	public static final String CML_NAVER = "cml.naver";
	public static final String CML_PREVIEW = "cml.preview";
	public static final String CML_RATING = "cml.rating";
	public static final String CML_RENT = "cml.rent";
	public static final String CML_SHARE = "cml.share";
	public static final String CML_STAR = "cml.star";
	public static final String CML_WLIST = "cml.wlist";
	public static final String CML_WRITER = "cml.writer";

	/**
	 * In the cmn group, flbanner1 through flbanner5, quicklink1 through quicklink3 and
	 * slist1/slist2 are numbered runs. A value assembled from one of those stems and a number
	 * matches only within its run: "cmn.quicklink4" and "cmn.flbanner6" are not defined.
	 */
	public static final String CMN_CATEGORY = "cmn.category";
	public static final String CMN_CLIST = "cmn.clist";
	public static final String CMN_CMLIST = "cmn.cmlist";
	public static final String CMN_CMORE = "cmn.cmore";
	public static final String CMN_COMIC = "cmn.comic";
	public static final String CMN_EBOOK = "cmn.ebook";
	public static final String CMN_EVENT = "cmn.event";
	public static final String CMN_EVTBANNER = "cmn.evtbanner";
	public static final String CMN_FLBANNER1 = "cmn.flbanner1";
	public static final String CMN_FLBANNER2 = "cmn.flbanner2";
	public static final String CMN_FLBANNER3 = "cmn.flbanner3";
	public static final String CMN_FLBANNER4 = "cmn.flbanner4";
	public static final String CMN_FLBANNER5 = "cmn.flbanner5";
	public static final String CMN_FOLD = "cmn.fold";
	public static final String CMN_FREE = "cmn.free";
	public static final String CMN_FREELIST = "cmn.freelist";
	public static final String CMN_FREEMORE = "cmn.freemore";
	public static final String CMN_IMBANNER = "cmn.imbanner";
	public static final String CMN_NOVEL = "cmn.novel";
	public static final String CMN_PBANNER = "cmn.pbanner";
	public static final String CMN_PCLOSE = "cmn.pclose";
	public static final String CMN_PNEVER = "cmn.pnever";
	public static final String CMN_QUICKLINK1 = "cmn.quicklink1";
	public static final String CMN_QUICKLINK2 = "cmn.quicklink2";
	public static final String CMN_QUICKLINK3 = "cmn.quicklink3";
	public static final String CMN_RBEVT = "cmn.rbevt";
	public static final String CMN_RBLEFT = "cmn.rbleft";
	public static final String CMN_RBLIST = "cmn.rblist";
	public static final String CMN_RBRIGHT = "cmn.rbright";
	public static final String CMN_RBTRA = "cmn.rbtra";
	public static final String CMN_RECOMMEND = "cmn.recommend";
	public static final String CMN_REVIEW = "cmn.review";
	public static final String CMN_RLIST = "cmn.rlist";
	public static final String CMN_SERIES = "cmn.series";
	public static final String CMN_SLIST1 = "cmn.slist1";
	public static final String CMN_SLIST2 = "cmn.slist2";
	public static final String CMN_SMORE = "cmn.smore";
	public static final String CMN_STLEFT = "cmn.stleft";
	public static final String CMN_STRIGHT = "cmn.stright";
	public static final String CMN_TAG = "cmn.tag";
	public static final String CMN_TFLIST = "cmn.tflist";
	public static final String CMN_TFMORE = "cmn.tfmore";
	public static final String CMN_THEME = "cmn.theme";
	public static final String CMN_TLIST = "cmn.tlist";
	public static final String CMN_TMLEFT = "cmn.tmleft";
	public static final String CMN_TMLIST = "cmn.tmlist";
	public static final String CMN_TMMORE = "cmn.tmmore";
	public static final String CMN_TMORE = "cmn.tmore";
	public static final String CMN_TMRIGHT = "cmn.tmright";
	public static final String CMN_TOP100 = "cmn.top100";
	public static final String CMN_TUNFOLD = "cmn.tunfold";

	/**
	 * The cms group mirrors nvs exactly, with twenty-two suffixes under a different prefix.
	 */
	public static final String CMS_BEST = "cms.best";
	public static final String CMS_CATE = "cms.cate";
	public static final String CMS_COMPLETED = "cms.completed";
	public static final String CMS_FILTER = "cms.filter";
	public static final String CMS_FREE = "cms.free";
	public static final String CMS_GENERAL = "cms.general";
	public static final String CMS_GENRES = "cms.genres";
	public static final String CMS_HIGHPRICE = "cms.highprice";
	public static final String CMS_HOME = "cms.home";
	public static final String CMS_HOT = "cms.hot";
	public static final String CMS_LIST = "cms.list";
	public static final String CMS_LOWPRICE = "cms.lowprice";
	public static final String CMS_MORE = "cms.more";
	public static final String CMS_NEW = "cms.new";
	public static final String CMS_RECOM = "cms.recom";
	public static final String CMS_SEARCH = "cms.search";
	public static final String CMS_SELECT = "cms.select";
	public static final String CMS_SERIES = "cms.series";
	public static final String CMS_TOP = "cms.top";
	public static final String CMS_TOP100 = "cms.top100";
	public static final String CMS_UPDATE = "cms.update";
	public static final String CMS_WEBTOON = "cms.webtoon";

	/**
	 * The cmt group holds every nvt suffix plus back. tstar/tunstar and star/unstar are two
	 * separate on/off pairs.
	 */
	public static final String CMT_BACK = "cmt.back";
	public static final String CMT_CATE = "cmt.cate";
	public static final String CMT_CONTENTS = "cmt.contents";
	public static final String CMT_FREE = "cmt.free";
	public static final String CMT_HIGHPRICE = "cmt.highprice";
	public static final String CMT_HOME = "cmt.home";
	public static final String CMT_HOT = "cmt.hot";
	public static final String CMT_LIST = "cmt.list";
	public static final String CMT_LOWPRICE = "cmt.lowprice";
	public static final String CMT_MORE = "cmt.more";
	public static final String CMT_NAVER = "cmt.naver";
	public static final String CMT_PREVIEW = "cmt.preview";
	public static final String CMT_QUICK = "cmt.quick";
	public static final String CMT_RATE = "cmt.rate";
	public static final String CMT_RECOM = "cmt.recom";
	public static final String CMT_SEARCH = "cmt.search";
	public static final String CMT_SERIES = "cmt.series";
	public static final String CMT_STAR = "cmt.star";
	public static final String CMT_TOP = "cmt.top";
	public static final String CMT_TOP100 = "cmt.top100";
	public static final String CMT_TOPCONTENT = "cmt.topcontent";
	public static final String CMT_TOPLEFT = "cmt.topleft";
	public static final String CMT_TOPRIGHT = "cmt.topright";
	public static final String CMT_TSTAR = "cmt.tstar";
	public static final String CMT_TUNSTAR = "cmt.tunstar";
	public static final String CMT_UNSTAR = "cmt.unstar";
	public static final String CMT_UPDATE = "cmt.update";

	/**
	 * The cmv group mixes viewer controls from the bov and nvv sets (volume, rotation, pages,
	 * marks) with share targets written in plain form, such as "cmv.facebook". They are not
	 * written as "cmv*n.facebook". No asterisk block exists for cmv in this class.
	 */
	public static final String CMV_AUTBOOK = "cmv.autbook";
	public static final String CMV_BAND = "cmv.band";
	public static final String CMV_BNEXT = "cmv.bnext";
	public static final String CMV_BTHIS = "cmv.bthis";
	public static final String CMV_CANCEL = "cmv.cancel";
	public static final String CMV_COMMENT = "cmv.comment";
	public static final String CMV_CPBOOK = "cmv.cpbook";
	public static final String CMV_CTHIS = "cmv.cthis";
	public static final String CMV_FACEBOOK = "cmv.facebook";
	public static final String CMV_FIRST = "cmv.first";
	public static final String CMV_KAKAO = "cmv.kakao";
	public static final String CMV_LIBRARY = "cmv.library";
	public static final String CMV_LINE = "cmv.line";
	public static final String CMV_LIST = "cmv.list";
	public static final String CMV_MALL = "cmv.mall";
	public static final String CMV_MARK = "cmv.mark";
	public static final String CMV_MARKTOP = "cmv.marktop";
	public static final String CMV_NEXT = "cmv.next";
	public static final String CMV_PAGE = "cmv.page";
	public static final String CMV_PAGETYPE = "cmv.pagetype";
	public static final String CMV_PNEXT = "cmv.pnext";
	public static final String CMV_PPREV = "cmv.pprev";
	public static final String CMV_PREVIEW = "cmv.preview";
	public static final String CMV_RATING = "cmv.rating";
	public static final String CMV_REVIEW = "cmv.review";
	public static final String CMV_RNEXT = "cmv.rnext";
	public static final String CMV_ROTOFF = "cmv.rotoff";
	public static final String CMV_ROTON = "cmv.roton";
	public static final String CMV_RTHIS = "cmv.rthis";
	public static final String CMV_SCROLL = "cmv.scroll";
	public static final String CMV_SCROLLTYPE = "cmv.scrolltype";
	public static final String CMV_SET = "cmv.set";
	public static final String CMV_SYNC = "cmv.sync";
	public static final String CMV_TWITTER = "cmv.twitter";
	public static final String CMV_UPDATE = "cmv.update";
	public static final String CMV_VOLDOWN = "cmv.voldown";
	public static final String CMV_VOLOFF = "cmv.voloff";
	public static final String CMV_VOLON = "cmv.volon";
	public static final String CMV_VOLUP = "cmv.volup";

	/**
	 * The cmy group places its share codes first and then twenty plain codes. Compared with cml,
	 * it has 1buy and multibuy where cml has 1rent and multirent, and it lacks free, gofirst and
	 * wlist. nvy further down has the same twenty plain suffixes.
	 */
	public static final String CMYN_BAND = "cmy*n.band";
	public static final String CMYN_ETC = "cmy*n.etc";
	public static final String CMYN_FACEBOOK = "cmy*n.facebook";
	public static final String CMYN_KAKAO = "cmy*n.kakao";
	public static final String CMYN_LINE = "cmy*n.line";
	public static final String CMYN_TWITTER = "cmy*n.twitter";
	public static final String CMY_1BUY = "cmy.1buy";
	public static final String CMY_1VOL = "cmy.1vol";
	public static final String CMY_ALIST = "cmy.alist";
	public static final String CMY_ALL = "cmy.all";
	public static final String CMY_ALLDOWN = "cmy.alldown";
	public static final String CMY_BUY = "cmy.buy";
	public static final String CMY_DETAIL = "cmy.detail";
	public static final String CMY_DOWNLOAD = "cmy.download";
	public static final String CMY_GLIST = "cmy.glist";
	public static final String CMY_ME = "cmy.me";
	public static final String CMY_MORE = "cmy.more";
	public static final String CMY_MULTIBUY = "cmy.multibuy";
	public static final String CMY_MULTICHECK = "cmy.multicheck";
	public static final String CMY_NAVER = "cmy.naver";
	public static final String CMY_PREVIEW = "cmy.preview";
	public static final String CMY_RATING = "cmy.rating";
	public static final String CMY_RENT = "cmy.rent";
	public static final String CMY_SHARE = "cmy.share";
	public static final String CMY_STAR = "cmy.star";
	public static final String CMY_WRITER = "cmy.writer";

	/**
	 * The csc group is the lfl/rfl pair again, shared with bsc and nsc.
	 */
	public static final String CSC_LFL = "csc.lfl";
	public static final String CSC_RFL = "csc.rfl";

	/**
	 * The value "csl.champD" contains an uppercase letter, unlike the rest of the group. Because
	 * comparison is case-sensitive, "csl.champd" does not match it. The csr group has the same
	 * mixed-case suffix, "csr.champD".
	 */
	public static final String CSL_BACK = "csl.back";
	public static final String CSL_BEST = "csl.best";
	public static final String CSL_CHAMPD = "csl.champD";
	public static final String CSL_CHANCE = "csl.chance";
	public static final String CSL_COMPLETED = "csl.completed";
	public static final String CSL_FILTER = "csl.filter";
	public static final String CSL_GENRES = "csl.genres";
	public static final String CSL_HIGHPRICE = "csl.highprice";
	public static final String CSL_HOT = "csl.hot";
	public static final String CSL_ISSUE = "csl.issue";
	public static final String CSL_JUMP = "csl.jump";
	public static final String CSL_LIST = "csl.list";
	public static final String CSL_LOWPRICE = "csl.lowprice";
	public static final String CSL_MORE = "csl.more";
	public static final String CSL_NEW = "csl.new";
	public static final String CSL_NORMAL = "csl.normal";
	public static final String CSL_PARTY = "csl.party";
	public static final String CSL_PREVIEW = "csl.preview";
	public static final String CSL_QUICK = "csl.quick";
	public static final String CSL_RATE = "csl.rate";
	public static final String CSL_SELECT = "csl.select";
	public static final String CSL_STAR = "csl.star";
	public static final String CSL_TOP = "csl.top";
	public static final String CSL_UNSTAR = "csl.unstar";
	public static final String CSL_UPDATE = "csl.update";
	public static final String CSL_WEBTOON = "csl.webtoon";
	public static final String CSL_WINK = "csl.wink";

	/**
	 * The csr group shares best, completed, issue, jump, normal, party, webtoon, wink, chance and
	 * champD with csl. Its event code is declared in the earlier three-value block, not here.
	 */
	public static final String CSR_BEST = "csr.best";
	public static final String CSR_CATE = "csr.cate";
	public static final String CSR_CHAMPD = "csr.champD";
	public static final String CSR_CHANCE = "csr.chance";
	public static final String CSR_COMPLETED = "csr.completed";
	public static final String CSR_FREE = "csr.free";
	public static final String CSR_ISSUE = "csr.issue";
	public static final String CSR_JUMP = "csr.jump";
	public static final String CSR_NORMAL = "csr.normal";
	public static final String CSR_PARTY = "csr.party";
	public static final String CSR_SERIES = "csr.series";
	public static final String CSR_TOP100 = "csr.top100";
	public static final String CSR_WEBTOON = "csr.webtoon";
	public static final String CSR_WINK = "csr.wink";

	/**
	 * The ctv group pairs next with prev and first with home, and adds detail, goevent and cancel.
	 */
	public static final String CTV_CANCEL = "ctv.cancel";
	public static final String CTV_DETAIL = "ctv.detail";
	public static final String CTV_FIRST = "ctv.first";
	public static final String CTV_GOEVENT = "ctv.goevent";
	public static final String CTV_HOME = "ctv.home";
	public static final String CTV_NEXT = "ctv.next";
	public static final String CTV_PREV = "ctv.prev";

	/**
	 * The mze group lists its share codes first and then the same five plain suffixes as cge.
	 */
	public static final String MZEN_BAND = "mze*n.band";
	public static final String MZEN_ETC = "mze*n.etc";
	public static final String MZEN_FACEBOOK = "mze*n.facebook";
	public static final String MZEN_KAKAO = "mze*n.kakao";
	public static final String MZEN_LINE = "mze*n.line";
	public static final String MZEN_TWITTER = "mze*n.twitter";
	public static final String MZE_DOWNLOAD = "mze.download";
	public static final String MZE_NAVER = "mze.naver";
	public static final String MZE_RATING = "mze.rating";
	public static final String MZE_SHARE = "mze.share";
	public static final String MZE_VIEW = "mze.view";

	/**
	 * The nsc group is the third copy of the lfl/rfl pair.
	 */
	public static final String NSC_LFL = "nsc.lfl";
	public static final String NSC_RFL = "nsc.rfl";

	/**
	 * The nvd group matches cmd except for rbtra, which only cmd has.
	 */
	public static final String NVD_INTRO = "nvd.intro";
	public static final String NVD_MORE = "nvd.more";
	public static final String NVD_OLIST = "nvd.olist";
	public static final String NVD_SCLOSE = "nvd.sclose";
	public static final String NVD_SOPEN = "nvd.sopen";
	public static final String NVD_TAG = "nvd.tag";
	public static final String NVD_TBACK = "nvd.tback";
	public static final String NVD_TCONTENTS = "nvd.tcontents";
	public static final String NVD_TOP = "nvd.top";
	public static final String NVD_WRITER = "nvd.writer";

	/**
	 * The nvl group mirrors cml, with the six share codes and the twenty-three plain suffixes
	 * including the digit-led 1rent and 1vol.
	 */
	public static final String NVLN_BAND = "nvl*n.band";
	public static final String NVLN_ETC = "nvl*n.etc";
	public static final String NVLN_FACEBOOK = "nvl*n.facebook";
	public static final String NVLN_KAKAO = "nvl*n.kakao";
	public static final String NVLN_LINE = "nvl*n.line";
	public static final String NVLN_TWITTER = "nvl*n.twitter";
	public static final String NVL_1RENT = "nvl.1rent";
	public static final String NVL_1VOL = "nvl.1vol";
	public static final String NVL_ALIST = "nvl.alist";
	public static final String NVL_ALL = "nvl.all";
	public static final String NVL_ALLDOWN = "nvl.alldown";
	public static final String NVL_BUY = "nvl.buy";
	public static final String NVL_DETAIL = "nvl.detail";
	public static final String NVL_DOWNLOAD = "nvl.download";
	public static final String NVL_FREE = "nvl.free";
	public static final String NVL_GLIST = "nvl.glist";
	public static final String NVL_GOFIRST = "nvl.gofirst";
	public static final String NVL_ME = "nvl.me";
	public static final String NVL_MORE = "nvl.more";
	public static final String NVL_MULTICHECK = "nvl.multicheck";
	public static final String NVL_MULTIRENT = "nvl.multirent";
	public static final String NVL_NAVER = "nvl.naver";
	public static final String NVL_PREVIEW = "nvl.preview";
	public static final String NVL_RATING = "nvl.rating";
	public static final String NVL_RENT = "nvl.rent";
	public static final String NVL_SHARE = "nvl.share";
	public static final String NVL_STAR = "nvl.star";
	public static final String NVL_WLIST = "nvl.wlist";
	public static final String NVL_WRITER = "nvl.writer";

	/**
	 * The nvr group has event1/event2, free and series, as cmr does. The two groups also share
	 * cate, home, list, naver, recom, search, top and top100.
	 */
	public static final String NVR_CATE = "nvr.cate";
	public static final String NVR_EVENT1 = "nvr.event1";
	public static final String NVR_EVENT2 = "nvr.event2";
	public static final String NVR_FREE = "nvr.free";
	public static final String NVR_HOME = "nvr.home";
	public static final String NVR_LIST = "nvr.list";
	public static final String NVR_NAVER = "nvr.naver";
	public static final String NVR_RECOM = "nvr.recom";
	public static final String NVR_SEARCH = "nvr.search";
	public static final String NVR_SERIES = "nvr.series";
	public static final String NVR_TOP = "nvr.top";
	public static final String NVR_TOP100 = "nvr.top100";

	/**
	 * The nvy group mirrors cmy, with six share codes and twenty plain suffixes including 1buy and
	 * multibuy.
	 */
	public static final String NVYN_BAND = "nvy*n.band";
	public static final String NVYN_ETC = "nvy*n.etc";
	public static final String NVYN_FACEBOOK = "nvy*n.facebook";
	public static final String NVYN_KAKAO = "nvy*n.kakao";
	public static final String NVYN_LINE = "nvy*n.line";
	public static final String NVYN_TWITTER = "nvy*n.twitter";
	public static final String NVY_1BUY = "nvy.1buy";
	public static final String NVY_1VOL = "nvy.1vol";
	public static final String NVY_ALIST = "nvy.alist";
	public static final String NVY_ALL = "nvy.all";
	public static final String NVY_ALLDOWN = "nvy.alldown";
	public static final String NVY_BUY = "nvy.buy";
	public static final String NVY_DETAIL = "nvy.detail";
	public static final String NVY_DOWNLOAD = "nvy.download";
	public static final String NVY_GLIST = "nvy.glist";
	public static final String NVY_ME = "nvy.me";
	public static final String NVY_MORE = "nvy.more";
	public static final String NVY_MULTIBUY = "nvy.multibuy";
	public static final String NVY_MULTICHECK = "nvy.multicheck";
	public static final String NVY_NAVER = "nvy.naver";
	public static final String NVY_PREVIEW = "nvy.preview";
	public static final String NVY_RATING = "nvy.rating";
	public static final String NVY_RENT = "nvy.rent";
	public static final String NVY_SHARE = "nvy.share";
	public static final String NVY_STAR = "nvy.star";
	public static final String NVY_WRITER = "nvy.writer";

	/**
	 * nwh lists its asterisk codes first, alphabetically, and its sixteen plain codes after them.
	 * This is the reverse of the order in nmh, nhh, nfh and nrh, but the suffix sets are the same:
	 * eleven "*f", twelve "*h" and six "*t".
	 */
	public static final String NWH_ASTERISK_F_FILTER = "nwh*f.filter";
	public static final String NWH_ASTERISK_F_FILTERCOM = "nwh*f.filtercom";
	public static final String NWH_ASTERISK_F_HOT = "nwh*f.hot";
	public static final String NWH_ASTERISK_F_LIST = "nwh*f.list";
	public static final String NWH_ASTERISK_F_PREVIEW = "nwh*f.preview";
	public static final String NWH_ASTERISK_F_QUICK = "nwh*f.quick";
	public static final String NWH_ASTERISK_F_RATE = "nwh*f.rate";
	public static final String NWH_ASTERISK_F_STAR = "nwh*f.star";
	public static final String NWH_ASTERISK_F_TOP = "nwh*f.top";
	public static final String NWH_ASTERISK_F_UNSTAR = "nwh*f.unstar";
	public static final String NWH_ASTERISK_F_UPDATE = "nwh*f.update";
	public static final String NWH_ASTERISK_H_FILTER = "nwh*h.filter";
	public static final String NWH_ASTERISK_H_FILTERCOM = "nwh*h.filtercom";
	public static final String NWH_ASTERISK_H_HOT = "nwh*h.hot";
	public static final String NWH_ASTERISK_H_LIST = "nwh*h.list";
	public static final String NWH_ASTERISK_H_PREVIEW = "nwh*h.preview";
	public static final String NWH_ASTERISK_H_PRICE = "nwh*h.price";
	public static final String NWH_ASTERISK_H_QUICK = "nwh*h.quick";
	public static final String NWH_ASTERISK_H_RATE = "nwh*h.rate";
	public static final String NWH_ASTERISK_H_STAR = "nwh*h.star";
	public static final String NWH_ASTERISK_H_TOP = "nwh*h.top";
	public static final String NWH_ASTERISK_H_UNSTAR = "nwh*h.unstar";
	public static final String NWH_ASTERISK_H_UPDATE = "nwh*h.update";
	public static final String NWH_ASTERISK_T_LIST = "nwh*t.list";
	public static final String NWH_ASTERISK_T_PREVIEW = "nwh*t.preview";
	public static final String NWH_ASTERISK_T_QUICK = "nwh*t.quick";
	public static final String NWH_ASTERISK_T_STAR = "nwh*t.star";
	public static final String NWH_ASTERISK_T_TOP = "nwh*t.top";
	public static final String NWH_ASTERISK_T_UNSTAR = "nwh*t.unstar";
	public static final String NWH_FANTASY = "nwh.fantasy";
	public static final String NWH_FREECON = "nwh.freecon";
	public static final String NWH_FREETITLE = "nwh.freetitle";
	public static final String NWH_HANDCON = "nwh.handcon";
	public static final String NWH_HISTORY = "nwh.history";
	public static final String NWH_LINEBANNER = "nwh.linebanner";
	public static final String NWH_MAINBANNER = "nwh.mainbanner";
	public static final String NWH_MYSTERY = "nwh.mystery";
	public static final String NWH_ROMACE = "nwh.romace";
	public static final String NWH_SERCON = "nwh.sercon";
	public static final String NWH_SERTITLE = "nwh.sertitle";
	public static final String NWH_SUBBANNER = "nwh.subbanner";
	public static final String NWH_TIMECON = "nwh.timecon";
	public static final String NWH_TIMEMORE = "nwh.timemore";
	public static final String NWH_TIMETITLE = "nwh.timetitle";
	public static final String NWH_WARRIOR = "nwh.warrior";

	/**
	 * The ost group pairs book/comic/novel with blist/clist/nlist and with rebook/recomic/renovel.
	 * Each variant is a full literal, so nothing here builds one from another.
	 */
	public static final String OST_BANNER = "ost.banner";
	public static final String OST_BLIST = "ost.blist";
	public static final String OST_BOOK = "ost.book";
	public static final String OST_CLIST = "ost.clist";
	public static final String OST_COMIC = "ost.comic";
	public static final String OST_NAVER = "ost.naver";
	public static final String OST_NLIST = "ost.nlist";
	public static final String OST_NOVEL = "ost.novel";
	public static final String OST_REBOOK = "ost.rebook";
	public static final String OST_RECOMIC = "ost.recomic";
	public static final String OST_RENOVEL = "ost.renovel";

	/**
	 * The set group encodes toggles as on/off pairs of separate values, such as 3don/3doff,
	 * autologinon/autologinoff and muteon/muteoff. Because each state is its own string, a pair
	 * has no shared base constant to switch on. Code that picks between the two values must know
	 * both names.
	 */
	public static final String SET_3DOFF = "set.3doff";
	public static final String SET_3DON = "set.3don";
	public static final String SET_3GOFF = "set.3goff";
	public static final String SET_3GON = "set.3gon";
	public static final String SET_APPALL = "set.appall";
	public static final String SET_AUTODELOFF = "set.autodeloff";
	public static final String SET_AUTODELON = "set.autodelon";
	public static final String SET_AUTOLOGINOFF = "set.autologinoff";
	public static final String SET_AUTOLOGINON = "set.autologinon";
	/**
	 * These Java names split the suffix with an extra underscore (SET_DEVICE_DEL), but the values
	 * are "set.devicedel" and "set.devicesel" with no separator. A search by value must use the
	 * joined form.
	 */
	public static final String SET_DEVICE_DEL = "set.devicedel";
	public static final String SET_DEVICE_SEL = "set.devicesel";
	public static final String SET_EVENTOFF = "set.eventoff";
	public static final String SET_EVENTON = "set.eventon";
	public static final String SET_FACEBOOK = "set.facebook";
	public static final String SET_GONAVER = "set.gonaver";
	public static final String SET_HELP = "set.help";
	/**
	 * lcsupdate and lcsupdcancel shorten "update" to "upd" in the second value. They are a
	 * confirm/cancel pair whose suffixes do not share a full common stem.
	 */
	public static final String SET_LCSUPDATE = "set.lcsupdate";
	public static final String SET_LCSUPDCANCEL = "set.lcsupdcancel";
	public static final String SET_LICENSE = "set.license";
	public static final String SET_LOGIN = "set.login";
	public static final String SET_MANOFF = "set.manoff";
	public static final String SET_MANON = "set.manon";
	public static final String SET_MUTEOFF = "set.muteoff";
	public static final String SET_MUTEON = "set.muteon";
	public static final String SET_MWEB = "set.mweb";
	public static final String SET_NAVER = "set.naver";
	public static final String SET_POPUPOFF = "set.popupoff";
	public static final String SET_POPUPON = "set.popupon";
	public static final String SET_SCREENOFF = "set.screenoff";
	public static final String SET_SCREENON = "set.screenon";
	public static final String SET_STAROFF = "set.staroff";
	public static final String SET_STARON = "set.staron";
	public static final String SET_TWITTER = "set.twitter";
	public static final String SET_UPDATE = "set.update";
}
