/*
 * A holder for the login reply; neither it nor its nested user has setters or constructors with
 * arguments.
 */
package com.elsatix.carunion.bean;

import java.util.List;

/**
 * The reply to a login: the token sent with later calls, the token used to renew it, and the
 * user.
 */
public class LoginReguest {
    private String token;
    private String updateToken;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public String getUpdateToken() {
        return updateToken;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * The logged-in user's profile; region and shareCode are plain text, and addressList holds
     * Address beans.
     */
    public static class UserBean {
        private String id;
        private String name;
        private String nickname;
        private String contact;//手机号
        private String region;
        private String shareCode;
        private List<Address> addressList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContact() {
            return contact;
        }

        public String getRegion() {
            return region;
        }

        public String getShareCode() {
            return shareCode;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's changes show in this user.
         */
        public List<Address> getAddressList() {
            return addressList;
        }
    }
}
