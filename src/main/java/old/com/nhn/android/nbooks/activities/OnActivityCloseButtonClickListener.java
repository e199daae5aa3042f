/*
 * Declares an empty listener interface; implementers gain no methods from it.
 */
package old.com.nhn.android.nbooks.activities;

public interface OnActivityCloseButtonClickListener 
{
	
}
