/*
 * Groups the scrap kinds BOOKMARK, HIGHLIGHT and MEMO, whose toString text equals the constant
 * names, with an ADD/REMOVE edit status and a static getter that returns the fixed timeout value
 * 10000.
 */
package old.com.nhn.android.nbooks.constants;

public class ConfigConstants {

    public enum ScrapType {
        BOOKMARK("BOOKMARK"), HIGHLIGHT("HIGHLIGHT"), MEMO("MEMO")
        ;

        private final String text;

        ScrapType(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    };

    public enum EditStatus {
        ADD, REMOVE
    }

    public static int getDefaultTimeout() {
        return 10000;
    }
}
