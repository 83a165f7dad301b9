/*
 * Part of the backend stand-in: the app's own backend (the server behind ServiceApi) can't be
 * had, so BackendServer stands in for it on this machine. This class is one registered user's
 * state on that stand-in, kept in memory only.
 */
package com.elsatix.carunion.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One user of the stand-in and everything the app's jobs create for him. The nested records are
 * written out by Gson as they are, so their field names are the JSON keys the app's beans read.
 */
class Account {
    final String id;
    final String phone;
    String name;
    String nickname;
    String region = "";
    String portrait;
    String shareCode;
    /** Lower-case hex MD5 of the password; login sends a salted hash built on it. */
    String passwordMd5;
    String token;
    String updateToken;
    /** Credits given at registration. */
    int giftCredit;

    final List<Address> addresses = new ArrayList<>();
    final List<UserCar> cars = new ArrayList<>();
    /** Product id to quantity, in the order they were first added. */
    final Map<String, Integer> cart = new LinkedHashMap<>();
    /** Product ids, newest first. */
    final List<String> favourites = new ArrayList<>();
    /** Product ids of goods seen, newest first. */
    final List<String> history = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<SignRecord> signs = new ArrayList<>();
    final List<ShoppingRecord> shoppingRecords = new ArrayList<>();
    final List<PresentRecord> exchanges = new ArrayList<>();
    final List<Requirement> requirements = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();

    Account(String id, String phone) {
        this.id = id;
        this.phone = phone;
    }

    Address address(String addressId) {
        for (Address address : addresses) {
            if (address.id.equals(addressId)) {
                return address;
            }
        }
        return null;
    }

    /** Makes one address the default, or none when null. */
    void setDefaultAddress(Address chosen) {
        for (Address address : addresses) {
            address.isDefault = address == chosen;
        }
    }

    UserCar defaultCar() {
        for (UserCar car : cars) {
            if (car.isDefault) {
                return car;
            }
        }
        return null;
    }

    UserCar car(String vehicleId, String plateNum) {
        for (UserCar car : cars) {
            if (car.vehicleId.equals(vehicleId) && car.plateNum.equals(plateNum)) {
                return car;
            }
        }
        return null;
    }

    UserCar carById(String carId) {
        for (UserCar car : cars) {
            if (car.id.equals(carId)) {
                return car;
            }
        }
        return null;
    }

    UserCar carByPlate(String plateNum) {
        for (UserCar car : cars) {
            if (car.plateNum.equals(plateNum)) {
                return car;
            }
        }
        return null;
    }

    void setDefaultCar(UserCar chosen) {
        for (UserCar car : cars) {
            car.isDefault = car == chosen;
        }
    }

    Order order(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** Adds a message to the top of the user's notification list. */
    void notice(long time, String subject, String text) {
        Notice notice = new Notice();
        notice.time = time;
        notice.subTypeContent = subject;
        notice.specificContent = text;
        notices.add(0, notice);
    }

    int signCredit() {
        int sum = 0;
        for (SignRecord record : signs) {
            sum += record.addCredit;
        }
        return sum;
    }

    int shoppingCredit() {
        int sum = 0;
        for (ShoppingRecord record : shoppingRecords) {
            sum += record.credit;
        }
        return sum;
    }

    int usedCredit() {
        int sum = 0;
        for (PresentRecord record : exchanges) {
            sum += record.totalCredit;
        }
        return sum;
    }

    /** Every credit ever earned: the registration gift, check-ins and shopping. */
    int earnedCredit() {
        return giftCredit + signCredit() + shoppingCredit();
    }

    /** The credits left to spend. */
    int balance() {
        return earnedCredit() - usedCredit();
    }

    static class Address {
        String id;
        String name;
        String phone;
        String address;
        boolean isDefault;
    }

    /** A car of the user: a model of the vehicle catalogue and its plate. */
    static class UserCar {
        String id;
        String vehicleId;
        String plateNum;
        boolean isDefault;
        /** The remote-control device bound to this car, or null. */
        SimCar device;
    }

    static class Order {
        String orderId;
        int status;
        float totalMoney;
        float discount;
        float realMoney;
        String datetime;
        Address address;
        JsonObject merchant;
        List<OrderLine> orderDetailList = new ArrayList<>();
    }

    /** One product of an order; the product's sum is the quantity ordered. */
    static class OrderLine {
        JsonObject product;
        int count;
    }

    static class SignRecord {
        int addCredit;
        String date;
    }

    static class ShoppingRecord {
        String orderId;
        int credit;
    }

    static class PresentRecord {
        JsonObject present;
        int num;
        int totalCredit;
        String address;
        String time;
    }

    static class Requirement {
        String productName;
        String vehicleId;
        String queryTitle;
        String name;
        String deliverBy;
        boolean needRecipt;
        String address;
        String queryTime;
    }

    static class Notice {
        long time;
        String subTypeContent;
        String specificContent;
    }

    static class Feedback {
        String content;
        String contact;
        String time;
    }
}
