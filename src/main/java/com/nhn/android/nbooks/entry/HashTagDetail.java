/*
 * Describes one followed hash tag: sequence, name, service type and badge type are final and come
 * from the Builder. Two flags can still change afterwards. pushYn starts from the builder value
 * and can be updated through setPushYn, declared by PushYnChangeable. deleteChecked is not covered
 * by the builder, so every new instance starts with it false until setDeleteChecked marks the item
 * for delete mode. toString prints the builder-set values but not deleteChecked.
 */
package com.nhn.android.nbooks.entry;

/**
 * Tag 구성 클래스
 */
public class HashTagDetail implements PushYnChangeable {
    public final int seq;
    public final String name;
    public final String serviceType;
    /**
     * Public and not final, so it can be changed both by direct assignment and through setPushYn.
     */
    public boolean pushYn;
    public final String badgeType;
    /**
     * Defaults to false and is changed only through setDeleteChecked.
     */
    private boolean deleteChecked;

    private HashTagDetail(Builder builder) {
        this.seq = builder.seq;
        this.name = builder.name;
        this.serviceType = builder.serviceType;
        this.pushYn = builder.pushYn;
        this.badgeType = builder.badgeType;
    }

    public static class Builder {
        private int seq;
        private String name;
        private String serviceType;
        private boolean pushYn;
        private String badgeType;

        public Builder setSeq(int seq) {
            this.seq = seq;
            return this;
        }
        public Builder setName(String name) {
            this.name = name;
            return this;
        }
        public Builder setServiceType(String serviceType) {
            this.serviceType = serviceType;
            return this;
        }
        public Builder setPushYn(boolean pushYn) {
            this.pushYn = pushYn;
            return this;
        }
        public Builder setBadgeType(String badgeType) {
            this.badgeType = badgeType;
            return this;
        }
        public HashTagDetail build() {
            return new HashTagDetail(this);
        }
    }

    @Override
    public String toString() {
        String seq = "[NAVERBOOKS] seq : " + this.seq+ "\n";
        String name = "[NAVERBOOKS] name : " + this.name+ "\n";
        String serviceType = "[NAVERBOOKS] serviceType : " + this.serviceType+ "\n";
        String pushYn = "[NAVERBOOKS] pushYn : " + this.pushYn+ "\n";
        String badgeType = "[NAVERBOOKS] badgeType : " + this.badgeType+ "\n";

        return "+++++++++++++ HashTagDetail +++++++++++++\n" +
                seq +
                name +
                serviceType +
                pushYn +
                badgeType;
    }

    // delete 모드시 삭제하기 위해 선택된 아이템 인지 표시
    public void setDeleteChecked(boolean deleteChecked) {
        this.deleteChecked = deleteChecked;
    }

    public boolean isDeleteChecked() {
        return this.deleteChecked;
    }

    @Override
    public void setPushYn(boolean pushYn) {
        this.pushYn = pushYn;
    }

    @Override
    public boolean isPushYn() {
        return pushYn;
    }
}
