package old.com.nhn.android.nbooks.listener;

/**
 * Told when a row's check box in an edit list changes (content id, row index, checked).
 */
public interface ICheckedChangeListener {
	void onItemCheckedChanged(int contentId, int position, boolean checked);
}
