/*
 * Maps service types to comment-service tickets, where toString gives the ticket text and each
 * constant supplies its own gateway service id and encryption password. getTicket converts a
 * service type and sends any type other than COMIC, NOVEL or EBOOK to NONE.
 */
package old.com.nhn.android.nbooks.comment;

import old.com.nhn.android.nbooks.constants.NaverBooksServiceType;

public enum Ticket {
	COMIC("comic3") {
		@Override
		public String getApigwServiceId() {
			return "cbox_comic";
		}

		@Override
		public String getEncryptionPassword() {
			return "ifsmvf>";
		}
	},
	NOVEL("comic4") {
		@Override
		public String getApigwServiceId() {
			return "cbox_comic";
		}

		@Override
		public String getEncryptionPassword() {
			return "ifsmvfJ";
		}
	},
	EBOOK("nstore01") {
		@Override
		public String getApigwServiceId() {
			return "cbox_common";
		}

		@Override
		public String getEncryptionPassword() {
			return "";
		}
	},
	NONE("none") {
		@Override
		public String getApigwServiceId() {
			return "";
		}

		@Override
		public String getEncryptionPassword() {
			return "";
		}
	};

	private final String text;

	Ticket(String text) {
		this.text = text;
	}

	public abstract String getApigwServiceId();

	public abstract String getEncryptionPassword();

	/**
	 * Returns the constructor text, for example comic3 for COMIC, which the parameter classes
	 * append as the ticket value.
	 */
	@Override
	public String toString() {
		return this.text;
	}

	public static Ticket getTicket(NaverBooksServiceType serviceType) {
		switch (serviceType) {
			case COMIC:
				return COMIC;

			case NOVEL:
				return NOVEL;

			case EBOOK:
				return EBOOK;

			default:
				return NONE;
		}
	}

}
