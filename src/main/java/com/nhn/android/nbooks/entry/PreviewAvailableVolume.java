/*
 * Immutable pair of a volume number and a volume name, put together with the chained Builder and
 * printed for logs by toString.
 */
package com.nhn.android.nbooks.entry;

public class PreviewAvailableVolume {
	public final int volumeNo;
	public final String volumeName;

	/**
	 * Copies the builder's values; a volume number that was never set stays 0, and an unset name
	 * stays null.
	 */
	private PreviewAvailableVolume(Builder builder) {
		this.volumeNo = builder.volumeNo;
		this.volumeName = builder.volumeName;
	}

	public static class Builder {
		private int volumeNo;
		private String volumeName;

		public Builder() {
		}

		public Builder setVolumeNo(final int volumeNo) {
			this.volumeNo = volumeNo;
			return this;
		}

		public Builder setVolumeName(final String volumeName) {
			this.volumeName = volumeName;
			return this;
		}

		public PreviewAvailableVolume build() {
			return new PreviewAvailableVolume(this);
		}
	}

	@Override
	public String toString() {
		String volumeNoLine = "\n volumeNo : " + volumeNo;
		String volumeNameLine = "\n volumeName : " + volumeName;
		// Each field follows the header on its own line, so a volumeNo of 3 adds the line "
		// volumeNo : 3".
		return "+++++++++++++ PreviewAvailableVolumeItem Data +++++++++++++" + volumeNoLine + volumeNameLine;
	}
}
