/*
 * Groups the PromotionContent entries of one slot, identified by slotId and slotType. The Builder
 * appends entries in call order and creates its list on the first add. build hands that list over
 * to the slot object, which keeps it in a final field.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class PromotionSlotList {
	
	public final int slotId;
	public final String slotType;
	public final ArrayList<PromotionContent> promotionContentList;

	private PromotionSlotList(Builder builder) {
		this.slotId = builder.slotId;
		this.slotType = builder.slotType;
		// This is the same list object the builder filled, not a copy, and it is null when
		// addContentData was never called.
		this.promotionContentList = builder.promotionContentList;
	}

	public static class Builder {
		private int slotId;
		private String slotType;
		private ArrayList<PromotionContent> promotionContentList;
		
		public Builder setSlotId(final int slotId) {
			this.slotId = slotId;
			return this;
		}
		
		public Builder setSlotType(final String slotType) {
			this.slotType = slotType;
			return this;
		}

		public Builder addContentData(final PromotionContent promotionContent) {
			// Because the list is created here, zero adds leave the field null, which toString
			// checks for.
			if (promotionContentList == null) {
				promotionContentList = new ArrayList<PromotionContent>();
			}
			promotionContentList.add(promotionContent);
			return this;
		}

		public PromotionSlotList build() {
			return new PromotionSlotList(this);
		}
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		
		result.append("+++++++++++++ PromotionSlotList +++++++++++++\n");
		result.append("slotId : " + slotId + "\n");
		result.append("slotType : " + slotType + "\n");
		
		if (promotionContentList != null) {
			for (PromotionContent data : promotionContentList) {
				// Each entry's text already ends in a newline, so this extra one leaves a blank
				// line between entries.
				result.append(data.toString() + "\n");
			}
		}
		return result.toString();
	}

}
