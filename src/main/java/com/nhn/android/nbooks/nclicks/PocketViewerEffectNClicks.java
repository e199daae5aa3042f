/*
 * Turns viewer-settings choices into NClicks codes: each public method takes a type string and
 * compares it with the NOVEL and EBOOK names of NaverBooksServiceType. On a match it passes a code
 * to the shared NClicks singleton through requestNClick: "nvv." plus a suffix for novels, or
 * "bov." plus the same suffix for e-books, always with 0, 0 as the last two arguments. A type
 * matching neither name sends nothing. The class holds no state, so calls may come in any order,
 * and choiceFont is the one method that routes to others, mapping a font list index onto font1
 * through font7.
 */
package com.nhn.android.nbooks.nclicks;

import android.text.TextUtils;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;

/**
 * Every method is static and the class declares no fields, so callers use it without creating an
 * instance.
 */
public class PocketViewerEffectNClicks {

	// nGodic
	public static void nGodic(final String type) {
		// TextUtils.equals compares by content and does not throw on a null type; callers must
		// pass the enum's toString() output exactly, since the comparison is case-sensitive and
		// any other label matches neither branch, so no click is sent.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			// Novel viewer codes use the "nvv." prefix; the two zero arguments are passed
			// unchanged in every call in this class.
			NClicks.getSingleton().requestNClick(
					"nvv.ngodic", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			// E-book viewer codes use "bov." with the same suffix, so each setting yields a pair
			// of codes that differ only by prefix.
			NClicks.getSingleton().requestNClick(
					"bov.ngodic", 0, 0);
		}
	}

	// nMyungjo
	public static void nMyungjo(final String type) {
		// Same two-way dispatch as nGodic, with only the suffix changed; keep both branches in
		// step when renaming a code.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.nmyungjo", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.nmyungjo", 0, 0);
		}
	}

	// Choice Font
	public static void choiceFont(final int index, final String type) {
		// The index is zero-based: for example, index 2 reaches case 2 and calls font3, which
		// sends "nvv.font3" when the type is the novel name.
		switch (index) {
		case 0:
			font1(type);
			break;
		case 1:
			font2(type);
			break;
		case 2:
			font3(type);
			break;
		case 3:
			font4(type);
			break;
		case 4:
			font5(type);
			break;
		case 5:
			font6(type);
			break;
		case 6:
			font7(type);
			break;
		// Negative indexes and anything above 6 land here and send nothing, so adding an eighth
		// font needs both a new case and a new font method.
		default:
			break;
		}
	}

	// font1
	public static void font1(String type) {
		// Being public, this can be called without going through choiceFont; the type matching and
		// the codes sent are the same either way.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.font1", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.font1", 0, 0);
		}
	}

	// font2
	public static void font2(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.font2", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.font2", 0, 0);
		}
	}

	// font3
	public static void font3(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.font3", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.font3", 0, 0);
		}
	}

	// font4
	public static void font4(String type) {
		// Reached from choiceFont with index 3, the fourth entry of the zero-based list.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.font4", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.font4", 0, 0);
		}
	}

	// font5
	public static void font5(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.font5", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.font5", 0, 0);
		}
	}

	// font6
	public static void font6(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.font6", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.font6", 0, 0);
		}
	}

	// font7
	public static void font7(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.font7", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.font7", 0, 0);
		}
	}

	// space1
	public static void space1(String type) {
		// The spacing methods space1 to space5 have no index dispatcher like choiceFont, so
		// callers must pick the right method themselves.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.space1", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.space1", 0, 0);
		}
	}

	// space2
	public static void space2(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.space2", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.space2", 0, 0);
		}
	}

	// space3
	public static void space3(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.space3", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.space3", 0, 0);
		}
	}

	// space4
	public static void space4(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.space4", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.space4", 0, 0);
		}
	}

	// space5
	public static void space5(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.space5", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.space5", 0, 0);
		}
	}

	// page effect none
	public static void none(String type) {
		// The page-effect methods none, fade, slide and effect each send a code named after the
		// method, and an unmatched type sends nothing, as everywhere here.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.none", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.none", 0, 0);
		}
	}

	// page effect fade
	public static void fade(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.fade", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.fade", 0, 0);
		}
	}

	// page effect slide
	public static void slide(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.slide", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.slide", 0, 0);
		}
	}

	// page effect
	public static void effect(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.effect", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.effect", 0, 0);
		}
	}

	// page effect scroll
	public static void scrollViewer(String type) {
		// The suffix sent is "scroll", not the method name; systemScrollViewer sends these exact
		// codes too.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.scroll", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.scroll", 0, 0);
		}
	}

	// Black
	public static void black(String type) {
		// The theme methods black, white and sepia each report one choice per call and carry
		// nothing from one call to the next.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.black", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.black", 0, 0);
		}
	}

	// White
	public static void white(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.white", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.white", 0, 0);
		}
	}

	// Sepia
	public static void sepia(String type) {
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.sepia", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.sepia", 0, 0);
		}
	}

	// Bright
	public static void bright(String type) {
		// Sends a single code per call, with no brightness level attached, since both trailing
		// arguments stay zero.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.bright", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.bright", 0, 0);
		}
	}

	// Use System Bright
	public static void systemBright(String type) {
		// The suffix "sysbright" differs from bright's "bright", so the two settings are reported
		// under separate codes.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.sysbright", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.sysbright", 0, 0);
		}
	}

	// Use system scroll mode
	public static void systemScrollViewer(String type) {
		// Sends the same "nvv.scroll" or "bov.scroll" as scrollViewer, so whatever reads these
		// codes receives identical values from either method.
		if (TextUtils.equals(type, NaverBooksServiceType.NOVEL.toString())) {
			NClicks.getSingleton().requestNClick(
					"nvv.scroll", 0, 0);
		} else if (TextUtils.equals(type, NaverBooksServiceType.EBOOK
				.toString())) {
			NClicks.getSingleton().requestNClick(
					"bov.scroll", 0, 0);
		}
	}

}
