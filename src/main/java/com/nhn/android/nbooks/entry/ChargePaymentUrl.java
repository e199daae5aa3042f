/*
 * Immutable holder for one payment URL string, built through the nested Builder; if setPaymentUrl
 * is never called, the value is null.
 */
package com.nhn.android.nbooks.entry;

/**
 * 충전 결제 url 데이터
 */


public class ChargePaymentUrl {
    public final String paymentUrl;

    private ChargePaymentUrl(Builder builder) {
        this.paymentUrl = builder.paymentUrl;
    }

    /**
     * Prints a fixed header followed by the URL on its own line, showing the text null when unset.
     */
    @Override
    public String toString() {
        String paymentUrl = "\npaymentUrl : " + this.paymentUrl;

        String data = "+++++++++++++ ChargePaymentUrl +++++++++++++";

        return data + paymentUrl;
    }

    public static class Builder {
        private String paymentUrl;

        public Builder setPaymentUrl(String paymentUrl) {
            this.paymentUrl = paymentUrl;
            return this;
        }

        public ChargePaymentUrl build() {
            return new ChargePaymentUrl(this);
        }
    }
}
