/*
 * Describes one target together with its trailer resources as an immutable object assembled
 * through the nested Builder. Scalar setters may be called in any order. Each call to
 * addTrailerContentsResource appends one TrailerResource to a list the builder creates on first
 * use. build hands the collected values, including that list reference, to the private
 * constructor. toString prints every scalar field, followed by each resource's own dump.
 */
package com.nhn.android.nbooks.entry;

import java.util.ArrayList;

public class TrailerResourceList {
    public final int targetNo;
    public final String targetType;
    public final String serviceType;
    public final String title;
    public final String writingAuthor;
    public final String pictureAuthor;
    /**
     * Stored as given; nothing compares it with the size of resourceList, so a count of 3 with two
     * added resources is kept as is.
     */
    public final int resourceCount;
    public final ArrayList<TrailerResource> resourceList;

    private TrailerResourceList(Builder builder) {
        targetNo = builder.targetNo;
        targetType = builder.targetType;
        serviceType = builder.serviceType;
        title = builder.title;
        writingAuthor = builder.writingAuthor;
        pictureAuthor = builder.pictureAuthor;
        resourceCount = builder.resourceCount;
        // The list object itself is taken over, not copied, so resources added through the same
        // builder after build also appear in this instance's list. It is null if no resource was
        // added before build, and it stays null even if resources are added later.
        resourceList = builder.resourceList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("+++++++++++++ SeriesCotent +++++++++++++\n");
        builder.append("[NAVERBOOKS] targetNo : " + targetNo + "\n");
        builder.append("[NAVERBOOKS] targetType : " + targetType + "\n");
        builder.append("[NAVERBOOKS] serviceType : " + serviceType + "\n");
        builder.append("[NAVERBOOKS] title : " + title + "\n");
        builder.append("[NAVERBOOKS] writingAuthor : " + writingAuthor + "\n");
        builder.append("[NAVERBOOKS] pictureAuthor : " + pictureAuthor + "\n");
        builder.append("[NAVERBOOKS] resourceCount : " + resourceCount + "\n");
        // Guards the case where no resource was added, in which the list is null rather than
        // empty.
        if (resourceList != null) {
            for (TrailerResource data : resourceList) {
                builder.append("\n" + data.toString());
            }
        }

        return builder.toString();
    }

    public static class Builder {
        private int targetNo;
        private String targetType;
        private String serviceType;
        private String title;
        private String writingAuthor;
        private String pictureAuthor;
        private int resourceCount;
        private ArrayList<TrailerResource> resourceList;

        public Builder setTargetNo(int targetNo) {
            this.targetNo = targetNo;
            return this;
        }

        public Builder setTargetType(String targetType) {
            this.targetType = targetType;
            return this;
        }

        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWritingAuthor(String writingAuthor) {
            this.writingAuthor = writingAuthor;
            return this;
        }

        public Builder setPictureAuthor(String pictureAuthor) {
            this.pictureAuthor = pictureAuthor;
            return this;
        }

        public Builder setResourceCount(int resourceCount) {
            this.resourceCount = resourceCount;
            return this;
        }

        /**
         * Creates the list lazily on the first call. Later calls append in call order and keep
         * duplicates, so adding the same resource twice lists it twice.
         */
        public Builder addTrailerContentsResource(TrailerResource trailerContentsResource) {
            if (resourceList == null) {
                resourceList = new ArrayList<TrailerResource>();
            }
            resourceList.add(trailerContentsResource);

            return this;
        }
        
        public TrailerResourceList build() {
            return new TrailerResourceList(this);
        }
    }
}
