/*
 * Plain holder for a member's level and credit figures. Neither nested class has setters or
 * constructors that take values, so every field keeps its default, null or 0, unless set
 * reflectively, and the getters only return what is stored.
 */
package com.elsatix.carunion.bean;

/**
 * The member's level and credits.
 */
public class VipData {
    private VipLevelBean vipLevel;
    private CreditBean credit;

    public VipLevelBean getVipLevel() {
        return vipLevel;
    }

    public CreditBean getCredit() {
        return credit;
    }

    /**
     * vipLevel runs from 0 to 3.
     */
    public static class VipLevelBean {
        private int vipLevel;
        private String vipName;

        public int getVipLevel() {
            return vipLevel;
        }

        public String getVipName() {
            return vipName;
        }
    }

    /**
     * The four counts are stored independently; nothing here derives totalCredit from the others
     * or checks them against each other.
     */
    public static class CreditBean {
        private int totalCredit;
        private int signCredit;
        private int shoppingCredit;
        private int usedCredit;

        public int getTotalCredit() {
            return totalCredit;
        }

        public int getSignCredit() {
            return signCredit;
        }

        public int getShoppingCredit() {
            return shoppingCredit;
        }

        public int getUsedCredit() {
            return usedCredit;
        }
    }
}
