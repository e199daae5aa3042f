/*
 * Holds a user's profile and verification state in private final fields read through getters. An
 * instance comes from one of two paths: the public no-argument constructor, which gives fixed
 * defaults, or the nested Builder, which copies whatever its setters received. toString prints all
 * seven values on labeled lines.
 */
package com.nhn.android.nbooks.entry;

public class UserInfo {

    /**
     * 나이
     */
    private final int age;

    /**
     * 실명인증 여부
     */
    private final boolean realName;

    /**
     * 본인인증 여부
     */
    private final boolean selfAuth;

    /**
     * 본인인증 페이지 주소
     */
    private final String selfAuthUrl;

    /**
     * 사용자 아이디
     */
    private final String id;

    /**
     * 사용자 이름 (nickname name)
     */
    private final String nickname;

    /**
     * 프로필 사진 URL
     */
    private final String photoUrl;

    /**
     * Defaults are age 0, both flags false, and empty strings for the auth URL, id and nickname.
     * photoUrl, however, is null, so callers of getPhotoUrl must handle null even on a default
     * instance.
     */
    public UserInfo() {
        age = 0;
        realName = false;
        selfAuth = false;
        selfAuthUrl = "";
        id = "";
        nickname = "";
        photoUrl = null;
    }

    public int getAge() {
        return age;
    }

    public boolean isRealName() {
        return realName;
    }

    public boolean isSelfAuth() {
        return selfAuth;
    }

    public String getSelfAuthUrl() {
        return selfAuthUrl;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Unlike the no-argument constructor, this path leaves any string whose setter was not called
     * as null rather than empty. An instance built with only setId has a null nickname and a null
     * selfAuthUrl.
     */
    private UserInfo(Builder builder) {
        age = builder.age;
        realName = builder.realName;
        selfAuth = builder.selfAuth;
        selfAuthUrl = builder.selfAuthUrl;
        id = builder.id;
        nickname = builder.nickname;
        photoUrl = builder.photoUrl;
    }

    @Override
    public String toString() {
        // The output starts and ends with a newline, so it sits on its own lines when appended to
        // other log text.
        String output = "\n+++++++++++++ UserInfo +++++++++++++\n";
        output += "[NAVERBOOKS] age : " + age + "\n";
        output += "[NAVERBOOKS] realName : " + realName + "\n";
        output += "[NAVERBOOKS] selfAuth : " + selfAuth + "\n";
        output += "[NAVERBOOKS] selfAuthUrl : " + selfAuthUrl + "\n";
        output += "[NAVERBOOKS] id : " + id + "\n";
        output += "[NAVERBOOKS] nickname : " + nickname + "\n";
        output += "[NAVERBOOKS] photoUrl : " + photoUrl + "\n";

        return output;
    }

    public static class Builder {
        private int age;
        private boolean realName;
        private boolean selfAuth;
        private String selfAuthUrl;
        private String id;
        private String nickname;
        private String photoUrl;

        /**
         * No range check: a negative or zero age is stored unchanged.
         */
        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setRealName(boolean realName) {
            this.realName = realName;
            return this;
        }

        public Builder setSelfAuth(boolean selfAuth) {
            this.selfAuth = selfAuth;
            return this;
        }

        public Builder setSelfAuthUrl(String selfAuthUrl) {
            this.selfAuthUrl = selfAuthUrl;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        public UserInfo build() {
            return new UserInfo(this);
        }
    }
}
