/*
 * Collects one sync result: a lastUpdate string plus two lists of volume entries, one to sync and
 * one to remove. The lists are put together through the Builder, whose add methods create each
 * list on its first add. The constructor stores the builder's list references as they are, so a
 * list with no adds stays null. Adds made through the same builder after build() also show up in
 * the built object.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class MyLibraryVolumeSyncList {

    public final String lastUpdate;
    public final ArrayList<MyLibraryVolumeForSyncData> myLibraryVolumeSyncList;
    public final ArrayList<MyLibraryVolumeForSyncData> myLibraryVolumeRemoveList;


    /**
     * The lists are shared with the builder, not copied, so the object and the builder refer to
     * the same ArrayList instances.
     */
    public MyLibraryVolumeSyncList(Builder builder) {
        lastUpdate = builder.lastUpdate;
        myLibraryVolumeSyncList = builder.myLibraryVolumeSyncList;
        myLibraryVolumeRemoveList = builder.myLibraryVolumeRemoveList;
    }

    /**
     * Prints lastUpdate, then each list under its own banner. A null list is skipped and only its
     * banner appears. Each entry adds its own multi-line toString after a tag.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("********** MyLibraryVolumeSyncList **********\n");
        sb.append("[NAVERBOOKS] lastUpdate : " + this.lastUpdate + "\n");

        sb.append("********** MyLibraryVolumeSyncList **********\n");
        if (this.myLibraryVolumeSyncList != null) {
            for (MyLibraryVolumeForSyncData data : this.myLibraryVolumeSyncList) {
                sb.append("[NAVERBOOKS] " + data.toString() + "\n");
            }
        }

        sb.append("********** MyLibraryVolumeRemoveList **********\n");
        if (this.myLibraryVolumeRemoveList != null) {
            for (MyLibraryVolumeForSyncData data : this.myLibraryVolumeRemoveList) {
                sb.append("[NAVERBOOKS] " + data.toString() + "\n");
            }
        }

        return sb.toString();
    }

    public static class Builder {
        private String lastUpdate;
        private ArrayList<MyLibraryVolumeForSyncData> myLibraryVolumeSyncList;
        private ArrayList<MyLibraryVolumeForSyncData> myLibraryVolumeRemoveList;

        public Builder() {
        }

        public MyLibraryVolumeSyncList.Builder setLastUpdate(String lastUpdate) {
            this.lastUpdate = lastUpdate;
            return this;
        }

        /**
         * The list is created on the first call, and every call after that appends in order,
         * keeping duplicates. A null argument is stored as is, and toString throws
         * NullPointerException when it reaches that entry.
         */
        public MyLibraryVolumeSyncList.Builder addMyLibraryVolumeSync(MyLibraryVolumeForSyncData volumeData) {
            if (this.myLibraryVolumeSyncList == null) {
                this.myLibraryVolumeSyncList = new ArrayList<MyLibraryVolumeForSyncData>();
            }

            this.myLibraryVolumeSyncList.add(volumeData);
            return this;
        }

        /**
         * Works like addMyLibraryVolumeSync but fills the remove list, which is created on its own
         * first add.
         */
        public MyLibraryVolumeSyncList.Builder addMyLibraryVolumeRemove(MyLibraryVolumeForSyncData volumeForSyncData) {
            if (this.myLibraryVolumeRemoveList == null) {
                this.myLibraryVolumeRemoveList = new ArrayList<MyLibraryVolumeForSyncData>();
            }

            this.myLibraryVolumeRemoveList.add(volumeForSyncData);
            return this;
        }

        public MyLibraryVolumeSyncList build() {
            return new MyLibraryVolumeSyncList(this);
        }
    }

}
