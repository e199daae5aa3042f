/*
 * An empty class that declares no fields, constructors or methods.
 */
package old.com.nhn.android.nbooks.nclicks;

public class NClicksCode {}
