/*
 * Holds the payment status and payment method of a pass purchase as final strings. They are filled
 * through the nested Builder's chained setters and fixed when build() calls the private
 * constructor. Any field not set stays null. toString lists both on separate lines under a header.
 */
package com.nhn.android.nbooks.entry;

/**
 * 이용권 - 정액 이용권/1+ 상품 다중 구매
 */
public class FreePassPurchasePay {

    public final String paymentStatus;
    public final String paymentMethod;

    private FreePassPurchasePay(Builder builder) {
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
        public FreePassPurchasePay build() {
            return new FreePassPurchasePay(this);
        }
    }

    @Override
    public String toString() {
        // Joined by concatenation, so an unset value prints as null rather than failing.
        String paymentStatus = "paymentStatus : " + this.paymentStatus + "\n";
        String paymentMethod = "paymentMethod : " + this.paymentMethod + "\n";

        return "+++++++++++++ FreePassPurchasePay +++++++++++++\n" +
                paymentStatus +
                paymentMethod;
    }

}
