/*
 * Two lowercase ids whose toString text equals the constant names, so valueOf accepts toString
 * output.
 */
package old.com.nhn.android.nbooks.constants;

public enum PushAppId {
    naverbooks("naverbooks"),
    naverbooksfull("naverbooksfull");

    private final String text;

    PushAppId(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
};
