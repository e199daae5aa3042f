/*
 * Renders one content entry inside a home card and reports taps on it. The enclosing card sets the
 * section, category code and RunBy before calling initialize. initialize fills the badge cover,
 * the title and a combined author line from the Content. A tap first passes the content to the
 * action listener. It then picks an NClickMethod from the RunBy, so each host screen logs its own
 * NClicks code for the section. Orientation is fixed once, in the constructors, from the tablet
 * flag.
 */
package com.naver.android.books.v2.home.cardviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.HomeCardType;
import com.nhn.android.nbooks.entry.home.HomeMoreType;
import com.nhn.android.nbooks.entry.home.Section;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.ContentServiceType;
import com.nhn.android.nbooks.neo.util.Device;

public class HomeCardCardItemView extends HomeCardLinearLayout implements View.OnClickListener {

	protected HomeCardBadgeCoverView badge;
	protected TextView title;
	protected TextView author;

	protected Content content;

	public HomeCardCardItemView(Context context) {
		super(context);
		// Runs in both constructors so views built from code and views inflated from XML get the
		// same orientation.
		changeAttributes();
	}

	public HomeCardCardItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		changeAttributes();
	}

	@Override
	public void initialize(ContentServiceType type, Content content, OnHomeCardActionListener listener) {
		// Relies on badge, title and author having been found in onLayoutInflated, since they are
		// used here without checks.
		super.initialize(type, content, listener);

		badge.setContent(content);
		title.setText(content.title);
		// Equality is tested first, so identical names, or two missing names, print once; only
		// after that is a missing side dropped. Example: "A" and "A" gives "A", "" and "B" gives
		// "B", and "A" and "B" gives "A/B".
		if (TextUtils.equals(getContent().writingAuthorName, getContent().pictureAuthorName)) {
			author.setText(getContent().writingAuthorName);
		} else if (TextUtils.isEmpty(getContent().writingAuthorName)) {
			author.setText(getContent().pictureAuthorName);
		} else if (TextUtils.isEmpty(getContent().pictureAuthorName)) {
			author.setText(getContent().writingAuthorName);
		} else {
			author.setText(getContent().writingAuthorName + "/" + getContent().pictureAuthorName);
		}
	}

	@Override
	public void onLayoutInflated(Context context) {
		badge = (HomeCardBadgeCoverView) findViewById(R.id.badge);
		title = (TextView) findViewById(com.naver.epub.R.id.title);
		author = (TextView) findViewById(R.id.author);

		// The whole item view is the tap target and is routed to onClick below.
		setOnClickListener(this);
	}

	@Override
	public int getSubviewResourceId() {
		return R.layout.v2_home_card_card_item;
	}

	/**
	 * Tablets lay the children out side by side and phones stack them. The result depends only on
	 * Device.getIsTablet at construction time.
	 */
	protected void changeAttributes() {
		if (Device.getIsTablet()) {
			setOrientation(HORIZONTAL);
		} else {
			setOrientation(VERTICAL);
		}
	}

	@Override
	public void onClick(View v) {
		// Without a listener nothing happens, including logging.
		if (getListener() != null) {
			getListener().onHomeCardActionContent(getType(), getContent());

			// Logging needs the section set by the enclosing card. Items with no section still
			// notify the listener but log nothing.
			if(getSection() != null) {
				NClickMethod method = NClickMethod.getMethod(getRunBy());
				method.nclick(getType(), getSection(), getCategoryCode());

			}
		}
	}

	/**
	 * Maps the host screen to its logging rule. Each constant inspects the section and category
	 * code and enqueues at most one NClicks code with zero arguments; combinations it does not
	 * match log nothing.
	 */
	private enum NClickMethod {
		HOME {
			@Override
			public void nclick(ContentServiceType type, Section section, String categoryCode) {

				// Branches on card type first, then on service type. Example: a FOCUS_CARD section
				// with EBOOK logs its ebook code, but a CATEGORY_CARD with EBOOK matches no inner
				// case and logs nothing.
				if (section.cardType == HomeCardType.CATEGORY_CARD) {
					if (type == ContentServiceType.NOVEL) {
						NClicks.getInstance().enqueue("nmn.clist", 0, 0);
					} else if (type == ContentServiceType.COMIC) {
						NClicks.getInstance().enqueue("cmn.clist", 0, 0);
					}
				} else if (section.cardType == HomeCardType.FOCUS_CARD) {
					if (type == ContentServiceType.NOVEL) {
						NClicks.getInstance().enqueue("nmn.recommend", 0, 0);
					} else if (type == ContentServiceType.COMIC) {
						NClicks.getInstance().enqueue("cmn.recommend", 0, 0);
					} else if (type == ContentServiceType.EBOOK) {
						NClicks.getInstance().enqueue("emn.mrlist", 0, 0);
					}
				} else if (section.cardType == HomeCardType.CARD) {
					if (type == ContentServiceType.NOVEL) {
						if (TextUtils.equals(section.parameter, "NEW")) {
							NClicks.getInstance().enqueue("nmn.nlist", 0, 0);
						} else {
							NClicks.getInstance().enqueue("nmn.clist", 0, 0);
						}
					} else if (type == ContentServiceType.COMIC) {
						if (TextUtils.equals(section.parameter, "FREE")) {
							NClicks.getInstance().enqueue("cmn.freelist", 0, 0);
						} else {
							NClicks.getInstance().enqueue("cmn.clist", 0, 0);
						}
					} else if (type == ContentServiceType.EBOOK) {
						// Ebook cards test the section parameter (NEW, then FREE) before the
						// section name. A section whose parameter is NEW therefore logs the
						// new-list code whatever its name.
						if (TextUtils.equals(section.parameter, "NEW")) {
							NClicks.getInstance().enqueue("emn.nwlist", 0, 0);
						} else if (TextUtils.equals(section.parameter, "FREE")) {
							NClicks.getInstance().enqueue("emn.frlist", 0, 0);
						} else if (TextUtils.equals(section.sectionName, "북스추천")) {
							NClicks.getInstance().enqueue("emn.rclist", 0, 0);
						} else if (TextUtils.equals(section.sectionName, "자기계발")) {
							NClicks.getInstance().enqueue("emn.slist", 0, 0);
						} else if (TextUtils.equals(section.sectionName, "소설")) {
							NClicks.getInstance().enqueue("emn.nlist", 0, 0);
						}
					}
				} else if (section.cardType == HomeCardType.FREE_TODAY_CARD) {
					if (type == ContentServiceType.NOVEL) {
						NClicks.getInstance().enqueue("nmn.tflist", 0, 0);
					} else if (type == ContentServiceType.COMIC) {
						NClicks.getInstance().enqueue("cmn.tflist", 0, 0);
					}
				}

			}
		},
		/**
		 * Ignores the service type; only the card type, more type and category code decide which
		 * code is logged.
		 */
		SERIAL {
			@Override
			public void nclick(ContentServiceType type, Section section, String categoryCode) {

				// MINI_CARD is tested before moreType, so a mini card whose moreType is SERIAL_HOT
				// still logs the mini-card code. Only the five listed category codes log; any
				// other code, or null, logs nothing.
				if (section.cardType == HomeCardType.MINI_CARD) {
					if (TextUtils.equals(categoryCode, "ROMANCE")) {
						NClicks.getInstance().enqueue("nrh.handcon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "FANTASY")) {
						NClicks.getInstance().enqueue("nfh.handcon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
						NClicks.getInstance().enqueue("nwh.handcon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
						NClicks.getInstance().enqueue("nhh.handcon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "MYSTERY")) {
						NClicks.getInstance().enqueue("nmh.handcon", 0, 0);
					}
				} else if (section.moreType == HomeMoreType.SERIAL_HOT) {
					if (TextUtils.equals(categoryCode, "ROMANCE")) {
						NClicks.getInstance().enqueue("nrh.sercon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "FANTASY")) {
						NClicks.getInstance().enqueue("nfh.sercon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
						NClicks.getInstance().enqueue("nwh.sercon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
						NClicks.getInstance().enqueue("nhh.sercon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "MYSTERY")) {
						NClicks.getInstance().enqueue("nmh.sercon", 0, 0);
					}
				} else if (section.moreType == HomeMoreType.SERIAL_FREE) {
					if (TextUtils.equals(categoryCode, "ROMANCE")) {
						NClicks.getInstance().enqueue("nrh.freecon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "FANTASY")) {
						NClicks.getInstance().enqueue("nfh.freecon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "CHIVALRY")) {
						NClicks.getInstance().enqueue("nwh.freecon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "HISTORY_N_WAR")) {
						NClicks.getInstance().enqueue("nhh.freecon", 0, 0);
					} else if (TextUtils.equals(categoryCode, "MYSTERY")) {
						NClicks.getInstance().enqueue("nmh.freecon", 0, 0);
					}
				}
			}
		},
		/**
		 * Used for every other RunBy, so taps still reach the listener but are not logged.
		 */
		UNKNOWN {
			@Override
			public void nclick(ContentServiceType type, Section section, String categoryCode) {
				return;
			}
		};

		/**
		 * Compares by identity, so a null RunBy falls through to UNKNOWN.
		 */
		public static NClickMethod getMethod(RunBy runBy) {
			return runBy == RunBy.HOME_FRAGMENT ? HOME : runBy == RunBy.NOVEL_HOME_VIEW ? SERIAL : UNKNOWN;
		}

		public abstract void nclick(ContentServiceType type, Section section, String categoryCode);
	}
}
