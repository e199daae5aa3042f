/*
 * Holds a payment status and a payment method as final strings. They are set through the chained
 * Builder setters and fixed when build() runs the private constructor. Fields that were never set
 * remain null. toString prints both under a header for logging.
 */
package com.nhn.android.nbooks.entry;

/**
 * 자유조합권 사용
 */
public class FreeCompositelyPay {

    public final String paymentStatus;
    public final String paymentMethod;

    private FreeCompositelyPay(Builder builder) {
        this.paymentStatus = builder.paymentStatus;
        this.paymentMethod = builder.paymentMethod;
    }

    public static class Builder {

        private String paymentStatus;
        private String paymentMethod;

        public Builder setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
            return this;
        }
        public Builder setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
            return this;

        }
        public FreeCompositelyPay build() {
            return new FreeCompositelyPay(this);
        }
    }

    @Override
    public String toString() {
        // Each line ends with a newline; null values appear as the text null through
        // concatenation.
        String paymentStatus = "paymentStatus : " + this.paymentStatus + "\n";
        String paymentMethod = "paymentMethod : " + this.paymentMethod + "\n";

        return "+++++++++++++ FreeCompositelyPay +++++++++++++\n" +
                paymentStatus +
                paymentMethod;
    }

}
