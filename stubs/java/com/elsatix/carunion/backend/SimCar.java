/*
 * Part of the backend stand-in: the app's own backend, the remote-control device in a car and
 * the car it commands can't be had, so BackendServer answers the device calls from this plain
 * simulation of one bound device and its car, kept in memory only.
 */
package com.elsatix.carunion.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A device bound to a user's car and the car's simulated state. Commands change the state; the
 * status and position read it at the time asked. Flags are sent as "1" (on, open, locked) and
 * "0". The engine runs until the minutes it was started for have passed; an opened trunk is shut
 * again by the simulated owner after a minute, and the lights flash for a while after find-car.
 */
class SimCar {
    private static final long TRUNK_OPEN_MS = 60 * 1000L;
    private static final long FLASH_MS = 15 * 1000L;

    final int id;
    String equipmentCode;
    String vin;
    String engineNumber;
    String purchaseDate;
    int brandId;
    String brandStr;
    int styleId;
    String styleStr;
    int modelId;
    String modelStr;

    private boolean locked = true;
    private long engineUntil;
    private long trunkUntil;
    private long flashUntil;

    SimCar(int id) {
        this.id = id;
    }

    boolean engineOn(long now) {
        return now < engineUntil;
    }

    /** The device and car details, for both CarDetail and MHCarDetail. */
    JsonObject detail(String plateNum) {
        JsonObject detail = new JsonObject();
        detail.addProperty("id", String.valueOf(id));
        detail.addProperty("hwId", String.format(Locale.US, "HW%08d", id));
        detail.addProperty("plateNumber", plateNum);
        detail.addProperty("vin", vin);
        detail.addProperty("brand_id", String.valueOf(brandId));
        detail.addProperty("style_id", String.valueOf(styleId));
        detail.addProperty("model_id", String.valueOf(modelId));
        detail.addProperty("brandStr", brandStr);
        detail.addProperty("styleStr", styleStr);
        detail.addProperty("modelStr", modelStr);
        detail.addProperty("groupCode", "default");
        detail.addProperty("engineNumber", engineNumber);
        detail.addProperty("equipmentCode", equipmentCode);
        detail.addProperty("purchaseDate", purchaseDate);
        return detail;
    }

    /** The status list (one entry) for both CarStatus and MHCarStatus. */
    JsonArray status(long now) {
        boolean engine = engineOn(now);
        JsonObject status = new JsonObject();
        status.addProperty("vehicleId", String.valueOf(id));
        status.addProperty("reportTime", time(now));
        status.addProperty("engine", flag(engine));
        status.addProperty("ignitionSwitch", flag(engine));
        status.addProperty("lock", flag(locked));
        status.addProperty("isInDefend", flag(locked));
        for (String part : new String[]{"leftFrontDoor", "rightFrontDoor", "leftBackDoor", "rightBackDoor",
                "leftFrontWin", "rightFrontWin", "leftBackWin", "rightBackWin",
                "leftFrontTyre", "rightFrontTyre", "leftBackTyre", "rightBackTyre", "hood", "footBrake",
                "wiper", "driverSeatBelt", "fireWithoutOrder"}) {
            status.addProperty(part, "0");
        }
        status.addProperty("trunk", flag(now < trunkUntil));
        boolean flashing = now < flashUntil;
        status.addProperty("smallLight", flag(flashing));
        status.addProperty("leftLight", flag(flashing));
        status.addProperty("rightLight", flag(flashing));
        status.addProperty("handBrake", "1");
        status.addProperty("chip2TerminalStatus", "1");
        JsonArray list = new JsonArray();
        list.add(status);
        return list;
    }

    /** The position (one entry) for both CarInfo and MHCarPositions, near the seed's point. */
    JsonObject position(long now, double lat, double lon) {
        boolean engine = engineOn(now);
        JsonObject position = new JsonObject();
        position.addProperty("vehicleId", id);
        position.addProperty("lat", String.format(Locale.US, "%.6f", lat + id * 0.0013));
        position.addProperty("lon", String.format(Locale.US, "%.6f", lon + id * 0.0017));
        position.addProperty("al", "45");
        position.addProperty("hd", "90");
        position.addProperty("speed", "0");
        position.addProperty("gpsSpeed", "0");
        position.addProperty("gpsState", "1");
        position.addProperty("onlineState", "1");
        position.addProperty("isInDefend", flag(locked));
        position.addProperty("reportTime", time(now));
        position.addProperty("residualOil", "56");
        position.addProperty("rpm", engine ? "800" : "0");
        position.addProperty("temperature", engine ? "86" : "25");
        position.addProperty("totalMileage", "12860");
        position.addProperty("voltage", engine ? "14.1" : "12.6");
        position.addProperty("enduranceMile", "480");
        position.addProperty("FCPH", "7.8");
        position.addProperty("PM25", "35");
        JsonObject positions = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(position);
        positions.add("positions", list);
        return positions;
    }

    /**
     * Carries out a command as the app sends it: lock 0 locks and lock 1 unlocks; trunk 1 opens
     * the trunk; findCar 1 flashes the lights; fire 1 starts the engine for unFire minutes and
     * fire 0 stops it. Returns the line for the user's notifications.
     */
    String command(String key, int value, int unFire, long now) {
        switch (key) {
            case "lock":
                locked = value == 0;
                return locked ? "车辆已上锁" : "车辆已解锁";
            case "trunk":
                trunkUntil = value == 1 ? now + TRUNK_OPEN_MS : 0;
                return value == 1 ? "后备箱已打开" : "后备箱已关闭";
            case "findCar":
                flashUntil = now + FLASH_MS;
                return "车辆正在鸣笛闪灯";
            case "fire":
                if (value == 1) {
                    if (engineOn(now)) {
                        throw new BackendServer.Refusal("发动机已在运行");
                    }
                    if (unFire <= 0) {
                        throw new BackendServer.Refusal("请选择启动时长");
                    }
                    engineUntil = now + unFire * 60 * 1000L;
                    return "发动机已远程启动，" + unFire + " 分钟后自动熄火";
                }
                if (!engineOn(now)) {
                    throw new BackendServer.Refusal("发动机未启动");
                }
                engineUntil = 0;
                return "发动机已熄火";
            default:
                throw new BackendServer.Refusal("不支持的指令：" + key);
        }
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private static String time(long now) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now));
    }
}
