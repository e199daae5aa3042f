/*
 * One constant whose toString returns the camel-case text "preferGenre", while valueOf still needs
 * the name "PREFERGENRE".
 */
package old.com.nhn.android.nbooks.constants;

public enum CategoryType {
    PREFERGENRE("preferGenre")
    ;

    private final String text;

    CategoryType(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
