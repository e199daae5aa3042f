/*
 * An immutable pair of table-of-contents index and page index, made through its Builder, whose
 * build() copies both values into final fields.
 */
package old.com.nhn.android.nbooks.viewer.entry;

public class PocketViewerEpub3FixedTocInfo {

	public final int tocIndex;
	public final int pageIndex;

	private PocketViewerEpub3FixedTocInfo(Builder builder){
		tocIndex = Builder.getTocIndex(builder);
		pageIndex = Builder.getPageIndex(builder);
	}

	public static class Builder {

		/**
		 * Both start at -1, so an index never set reads -1 on the built object.
		 */
		private int tocIndex = -1;
		private int pageIndex = -1;

		public Builder(){

		}

		static int getTocIndex(Builder builder) {
			return builder.tocIndex;
		}

		static int getPageIndex(Builder builder) {
			return builder.pageIndex;
		}

		public PocketViewerEpub3FixedTocInfo build(){
			return new PocketViewerEpub3FixedTocInfo(this);
		}

		public Builder setTocIndex(int value){
			tocIndex = value;
			return this;
		}

		public Builder setPageIndex(int value){
			pageIndex = value;
			return this;
		}
	}
}
