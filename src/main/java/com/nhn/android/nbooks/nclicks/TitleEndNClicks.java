/*
 * Translates user actions on a title's detail screen into short click-statistics codes and passes
 * them to the object returned by NClicks.getInstance(). Each method builds its code from the
 * content's service type and usually the PurchaseMode; the type arrives either as a
 * ServerAPIConstants string or as a NaverBooksServiceType enum. For example, comic in lending mode
 * gives a cml prefix, comic in everlasting mode cmy, novel nvl or nvy, and ebook bke. The methods
 * keep no state and can be called in any order, and combinations with no matching branch are
 * dropped silently.
 */
package com.nhn.android.nbooks.nclicks;

import old.com.nhn.android.nbooks.nclicks.NClicks;

import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.titleend.TitleEndActivity;

/**
 * Instances carry no fields, so any instance behaves the same; view is the only static method.
 */
public class TitleEndNClicks {

	/**
	 * Ebook gets bke.star whatever the mode, while comic and novel need lending or everlasting
	 * mode. A null serviceType throws NullPointerException at equals, and a null pMode throws at
	 * the enum switch for comic or novel.
	 */
	public void star(String serviceType, PurchaseMode pMode) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.star";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.star";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.star";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.star";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bke.star";
		}
		// Types other than comic, novel and ebook, and unhandled modes, leave nClick null and are
		// skipped here.
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Switches on the enum instead of comparing strings. Only COMIC and NOVEL have cases, so other
	 * enum values fall through with no code, and a null serviceType throws NullPointerException at
	 * the switch.
	 */
	public void multiCheck(NaverBooksServiceType serviceType, PurchaseMode pMode) {
		String nClick = null;
		switch (serviceType) {
		case COMIC:
			if (pMode == PurchaseMode.LENDING_MODE) {
				nClick = "cml.multicheck";
			} else if (pMode == PurchaseMode.EVERLASTING_MODE) {
				nClick = "cmy.multicheck";
			}
			break;
		case NOVEL:
			if (pMode == PurchaseMode.LENDING_MODE) {
				nClick = "nvl.multicheck";
			} else if (pMode == PurchaseMode.EVERLASTING_MODE) {
				nClick = "nvy.multicheck";
			}
			break;
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Only comic and novel are tracked: lending maps to a rent code and everlasting to a buy code,
	 * so novel with EVERLASTING_MODE gives nvy.multibuy.
	 */
	public void multiPay(String serviceType, PurchaseMode pMode) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.multirent";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.multibuy";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.multirent";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.multibuy";
				break;
			}
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Uses the same comic and novel by mode mapping as multiPay with the suffix all; ebook and
	 * other types send nothing.
	 */
	public void all(TitleEndActivity.CurrentView currentView, String serviceType, PurchaseMode pMode) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.all";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.all";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.all";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.all";
				break;
			}
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Unlike all, this also covers ebook, which gets bke.preview without looking at pMode.
	 */
	public void preview(TitleEndActivity.CurrentView currentView, String serviceType, PurchaseMode pMode) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.preview";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.preview";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.preview";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.preview";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bke.preview";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * For comic and novel, pos 1 switches to the writer variant and any other pos keeps the detail
	 * code, so comic, LENDING_MODE, pos 3 gives cml.detail. For ebook the mode is ignored and only
	 * pos 0, 1 and 2 map to intro, writer and toc; other positions send nothing.
	 */
	public void detail(String serviceType, PurchaseMode pMode, int pos) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.detail";
				if (pos == 1)
					nClick = "cml.writer";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.detail";
				if (pos == 1)
					nClick = "cmy.writer";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.detail";
				if (pos == 1)
					nClick = "nvl.writer";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.detail";
				if (pos == 1)
					nClick = "nvy.writer";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			switch (pos) {
			case 0:
				nClick = "bke.intro";
				break;
			case 1:
				nClick = "bke.writer";
				break;
			case 2:
				nClick = "bke.toc";
				break;
			}
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Runs whenever pMode is not EVERLASTING_MODE, so a null pMode also proceeds because this is a
	 * != comparison rather than a switch. Comic gives cml.free and novel nvl.free.
	 */
	public void free(String contentType, PurchaseMode pMode) {
		if (pMode != PurchaseMode.EVERLASTING_MODE) {
			String nClick = null;
			if (contentType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
				nClick = "cml.free";
			} else if (contentType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
				nClick = "nvl.free";
			}
			if (nClick != null) {
				NClicks.getInstance().enqueue(nClick, 0, 0);
			}
		}
	}

	/**
	 * count goes as the third enqueue argument in place of the usual 0. Comic and novel map
	 * lending to a 1rent code and everlasting to a 1buy code.
	 */
	public void buy(String serviceType, PurchaseMode pMode, int count) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.1rent";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.1buy";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.1rent";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.1buy";
				break;
			}
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, count);
		}
	}

	/**
	 * Same shape as buy with a 1vol suffix for both modes, again forwarding count as the third
	 * argument.
	 */
	public void firstVol(String serviceType, PurchaseMode pMode, int count) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.1vol";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.1vol";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.1vol";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.1vol";
				break;
			}
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, count);
		}
	}

	/**
	 * Besides comic and novel by mode, magazine and catalog are matched without looking at pMode,
	 * giving mze.download and cge.download; ebook is not matched.
	 */
	public void download(String serviceType, PurchaseMode pMode, int count) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.download";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.download";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.download";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.download";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE)) {
			nClick = "mze.download";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG)) {
			nClick = "cge.download";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, count);
		}
	}

	/**
	 * Takes the enum but compares its toString() with the string constants, so a match needs the
	 * enum's text to equal SERVICE_TYPE_COMIC or SERVICE_TYPE_NOVEL exactly. Lending maps to a buy
	 * code and everlasting to a rent code, so NOVEL with LENDING_MODE gives nvl.buy.
	 */
	public void mode(NaverBooksServiceType serviceType, PurchaseMode pMode) {
		String nClick = null;
		if (serviceType.toString().equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.buy";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.rent";
				break;
			}
		} else if (serviceType.toString().equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.buy";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.rent";
				break;
			}
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Static, so callers need no instance; only magazine and catalog send a code.
	 */
	public static void view(String serviceType) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_MAGAZINE)) {
			nClick = "mze.view";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_CATALOG)) {
			nClick = "cge.view";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Forwards pos and count as the second and third enqueue arguments. Comic, novel and ebook
	 * each have one code, and no mode is involved.
	 */
	public void otherList(String serviceType, int pos, int count) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			nClick = "cmd.olist";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			nClick = "nvd.olist";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bkd.olist";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, pos, count);
		}
	}

	/**
	 * Only ebook is matched, giving bke.list with pos and count passed through.
	 */
	public void seriseList(String serviceType, int pos, int count) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bke.list";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, pos, count);
		}
	}

	/**
	 * Comic and novel use the cmd and nvd prefixes here instead of the mode-based ones, while
	 * ebook keeps bke.
	 */
	public void moreList(String serviceType) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			nClick = "cmd.more";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			nClick = "nvd.more";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bke.more";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}

	/**
	 * Same type mapping as moreList with the suffix top.
	 */
	public void topList(String serviceType) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			nClick = "cmd.top";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			nClick = "nvd.top";
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bke.top";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}
	
	/**
	 * Enqueues directly in each branch, so no null check is needed. Any pMode other than
	 * EVERLASTING_MODE, including null, takes the lending code, so comic with null gives
	 * cml.rating; ebook ignores pMode.
	 */
	public void rating(String serviceType, PurchaseMode pMode) {
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			if (pMode == PurchaseMode.EVERLASTING_MODE) {
				NClicks.getInstance().enqueue("cmy.rating", 0, 0);
			} else {
				NClicks.getInstance().enqueue("cml.rating", 0, 0);
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			if (pMode == PurchaseMode.EVERLASTING_MODE) {
				NClicks.getInstance().enqueue("nvy.rating", 0, 0);
			} else {
				NClicks.getInstance().enqueue("nvl.rating", 0, 0);
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			NClicks.getInstance().enqueue("bke.rating", 0, 0);
		}
	}
	
	/**
	 * Same branching as rating with the suffix me, but ebook is not matched.
	 */
	public void me2day(String serviceType, PurchaseMode pMode) {
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			if (pMode == PurchaseMode.EVERLASTING_MODE) {
				NClicks.getInstance().enqueue("cmy.me", 0, 0);
			} else {
				NClicks.getInstance().enqueue("cml.me", 0, 0);
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			if (pMode == PurchaseMode.EVERLASTING_MODE) {
				NClicks.getInstance().enqueue("nvy.me", 0, 0);
			} else {
				NClicks.getInstance().enqueue("nvl.me", 0, 0);
			}
		}
	}
	
	/**
	 * Same branching as me2day with the suffix alldown.
	 */
	public void allDown(String serviceType, PurchaseMode pMode) {
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			if (pMode == PurchaseMode.EVERLASTING_MODE) {
				NClicks.getInstance().enqueue("cmy.alldown", 0, 0);
			} else {
				NClicks.getInstance().enqueue("cml.alldown", 0, 0);
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			if (pMode == PurchaseMode.EVERLASTING_MODE) {
				NClicks.getInstance().enqueue("nvy.alldown", 0, 0);
			} else {
				NClicks.getInstance().enqueue("nvl.alldown", 0, 0);
			}
		}
	}
	
	/**
	 * A per-type helper turns tagIdx into a code: ebook knows indexes 0 to 2, while comic and
	 * novel know 0 and 1.
	 */
	public void tabSelect(String serviceType, int tagIdx) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = getEbookTabCode(tagIdx);
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			nClick = getComicTabCode(tagIdx);
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			nClick = getNovelTabCode(tagIdx);
		}
		NClicks.getInstance().enqueue(nClick, 0, 0);
	}

	/**
	 * Index 0 maps to bkd.intro, 1 to bkd.writer and 2 to bkd.toc; any other index returns null.
	 */
	private String getEbookTabCode(int idx) {
		String nClick = null;
		switch(idx) {
		case 0:
			nClick = "bkd.intro";
			break;
		case 1:
			nClick = "bkd.writer";
			break;
		case 2:
			nClick = "bkd.toc";
			break;
		}
		return nClick;
	}
	
	/**
	 * Only indexes 0 and 1 are mapped; anything else returns null.
	 */
	private String getComicTabCode(int idx) {
		String nClick = null;
		switch(idx) {
		case 0:
			nClick = "cmd.intro";
			break;
		case 1:
			nClick = "cmd.writer";
			break;
		}
		return nClick;
	}
	
	/**
	 * Only indexes 0 and 1 are mapped; anything else returns null.
	 */
	private String getNovelTabCode(int idx) {
		String nClick = null;
		switch(idx) {
		case 0:
			nClick = "nvd.intro";
			break;
		case 1:
			nClick = "nvd.writer";
			break;
		}
		return nClick;
	}

	/**
	 * Follows star's mapping with the suffix naver: comic and novel by mode, and ebook regardless
	 * of mode.
	 */
	public void naver(String serviceType, PurchaseMode pMode) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.naver";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.naver";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.naver";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.naver";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bke.naver";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}
	
	/**
	 * Same mapping as naver with the suffix share.
	 */
	public void share(TitleEndActivity.CurrentView currentView, String serviceType, PurchaseMode pMode) {
		String nClick = null;
		if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "cml.share";
				break;
			case EVERLASTING_MODE:
				nClick = "cmy.share";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			switch (pMode) {
			case LENDING_MODE:
				nClick = "nvl.share";
				break;
			case EVERLASTING_MODE:
				nClick = "nvy.share";
				break;
			}
		} else if (serviceType.equals(ServerAPIConstants.SERVICE_TYPE_EBOOK)) {
			nClick = "bke.share";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}
	
	/**
	 * Enum-based like multiCheck; COMIC and NOVEL in lending or everlasting mode give a more code
	 * such as cmy.more.
	 */
	public void loadMore(NaverBooksServiceType serviceType, PurchaseMode pMode) {
		String nClick = null;
		switch (serviceType) {
		case COMIC:
			if (pMode == PurchaseMode.LENDING_MODE) {
				nClick = "cml.more";
			} else if (pMode == PurchaseMode.EVERLASTING_MODE) {
				nClick = "cmy.more";
			}
			break;
		case NOVEL:
			if (pMode == PurchaseMode.LENDING_MODE) {
				nClick = "nvl.more";
			} else if (pMode == PurchaseMode.EVERLASTING_MODE) {
				nClick = "nvy.more";
			}
			break;
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}
	
	/**
	 * position 1 selects the alist code and position 0 the glist code, each prefixed by type and
	 * mode, and ebook ignores pMode. itemId goes as the second enqueue argument, so NOVEL,
	 * EVERLASTING_MODE, position 0 and itemId 42 enqueue nvy.glist with 42 and 0.
	 */
	public void alsoBoughtListClick(NaverBooksServiceType serviceType, PurchaseMode pMode, int position, int itemId) {
		String nClick = null;
		switch (serviceType) {
		case COMIC:
			if (pMode == PurchaseMode.LENDING_MODE) {
				if (position == 1) {	// 같이본 컨텐츠
					nClick = "cml.alist";
				} else if (position == 0) {
					nClick = "cml.glist";
				}
			} else if (pMode == PurchaseMode.EVERLASTING_MODE) {
				if (position == 1) {	// 같이본 컨텐츠
					nClick = "cmy.alist";
				} else if (position == 0) {
					nClick = "cmy.glist";
				}
			}
			break;
		case NOVEL:
			if (pMode == PurchaseMode.LENDING_MODE) {
				if (position == 1) {	// 같이본 컨텐츠
					nClick = "nvl.alist";
				} else if (position == 0) {
					nClick = "nvl.glist";
				}
			} else if (pMode == PurchaseMode.EVERLASTING_MODE) {
				if (position == 1) {	// 같이본 컨텐츠
					nClick = "nvy.alist";
				} else if (position == 0) {
					nClick = "nvy.glist";
				}
			}
			break;
		case EBOOK:
			if (position == 1) {	// 같이본 컨텐츠
				nClick = "bke.alist";
			} else if (position == 0) {
				nClick = "bke.glist";
			}
			break;
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, itemId, 0);
		}
	}
	/**
	 * Has no mode parameter: comic gives cml.gofirst and novel nvl.gofirst.
	 */
	public void seeFirstVolume(String sType){
		String nClick = null;
		if (sType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC)) {
			nClick="cml.gofirst";
		}else if (sType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL)) {
			nClick="nvl.gofirst";
		}
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, 0, 0);
		}
	}
	
	/**
	 * Only COMIC and NOVEL have cases, giving cml.wlist and nvl.wlist, with itemId forwarded as
	 * the second argument.
	 */
	public void authorOtherContentClick(NaverBooksServiceType serviceType, int itemId) {
		String nClick = null;
		switch (serviceType) {
		case COMIC:
			nClick = "cml.wlist";
			break;
		case NOVEL:
			nClick = "nvl.wlist";
			break;
		}
		
		if (nClick != null) {
			NClicks.getInstance().enqueue(nClick, itemId, 0);
		}
	}
	
}
