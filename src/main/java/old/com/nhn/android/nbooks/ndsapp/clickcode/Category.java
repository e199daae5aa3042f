/*
 * Enumerates click-code category names as plain constants; new_ has an underscore because new is a
 * Java keyword.
 */
package old.com.nhn.android.nbooks.ndsapp.clickcode;

public enum Category {
	top,
	novel,
	comic,
	ebook,
	bottom,
	banner,
	tab,
	sub_tab,
	today,
	timedeal,
	promotion,
	series,
	top10,
	genre,
	big_banner,
	new_,
	favorite,
	list_option,
	list,
	book_info,
	list_rent,
	list_buy,
	detail,
	series_new
}
