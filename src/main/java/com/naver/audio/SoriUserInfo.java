/*
 * Holds a user id and an optional GenderAgeToken, and instances are created only through the
 * nested Builder. The Builder constructor rejects a null or empty id, so every built instance has
 * a non-empty user id. The token stays null unless setGenderAgeToken is called before build().
 */
package com.naver.audio;

import android.text.TextUtils;

import com.naver.audio.naverlogin.GenderAgeToken;

public class SoriUserInfo {

    private String userId;
    private GenderAgeToken genderAgeToken;

    private SoriUserInfo(Builder builder) {
        this.userId = builder.userId;
        this.genderAgeToken = builder.genderAgeToken;
    }

    public String getUserId() {
        return userId;
    }

    public GenderAgeToken getGenderAgeToken() {
        return genderAgeToken;
    }

    @Override
    public String toString() {
        return "SoriUserInfo{" +
                "userId='" + userId + '\'' +
                ", genderAgeToken=" + genderAgeToken +
                '}';
    }



    public static class Builder {

        private String userId;
        private GenderAgeToken genderAgeToken;

        /**
         * TextUtils.isEmpty is true for both null and "", so either input throws the same
         * IllegalArgumentException.
         */
        public Builder(String userId) {
            if (TextUtils.isEmpty(userId)) {
                throw new IllegalArgumentException("userId == null");
            }
            this.userId = userId;
        }

        /**
         * Returns the builder so calls can be chained; passing null leaves the token unset.
         */
        public Builder setGenderAgeToken(GenderAgeToken genderAgeToken) {
            this.genderAgeToken = genderAgeToken;
            return this;
        }

        public SoriUserInfo build() {
            return new SoriUserInfo(this);
        }
    }
}
