/*
 * Immutable pair of a reservation number and a payment window URL, assembled with the Builder;
 * each is null when not set.
 */
package com.nhn.android.nbooks.entry;

public class CompositelyPay {
	public final String reserveNo;
	public final String paymentWindowUrl;
	
	private CompositelyPay(Builder builder) {
		this.reserveNo = builder.reserveNo;
		this.paymentWindowUrl = builder.paymentWindowUrl;
	}
	
	/**
	 * The header and every field line end in a newline, so the output always ends with a trailing
	 * newline.
	 */
	public String toString() {
		String reserveNo = "reserveNo : " + this.reserveNo + "\n";
		String paymentWindowUrl = "paymentWindowUrl : " + this.paymentWindowUrl + "\n";
		
		String data = "+++++++++++++ CompositelyPay +++++++++++++\n";
		
		return data + reserveNo + paymentWindowUrl;
	}
	
	public static class Builder {
		private String reserveNo;
		private String paymentWindowUrl;
		
		public Builder setReserveNo(String reserveNo) {
			this.reserveNo = reserveNo;
			return this;
		}
		public Builder setPaymentWindowUrl(String paymentWindowUrl) {
			this.paymentWindowUrl = paymentWindowUrl;
			return this;
		}
		public CompositelyPay build() {
			return new CompositelyPay(this);
		}
	}
}
