/*
 * Stand-in for the app's own backend, the server behind data/service/ServiceApi (and the pages
 * and files it links to), which can't be had. It is a small HTTP server on 127.0.0.1 written from
 * the app's calls: it keeps users, tokens and everything the app's jobs create in memory, starts
 * from the seed data in stubs/resources/backend/seed.json, and answers each call in the envelope
 * the app's GsonConverterFactory reads: {"result_code":0,"message":"...","data":...}.
 * Shopping credits: an order reported paid at pay/notify earns 1 credit per whole yuan paid.
 */
package com.elsatix.carunion.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The backend stand-in. {@link #start(int)} binds it to 127.0.0.1 (0 picks a free port) and
 * returns the port; the app is pointed at it with {@code -Dcarunion.api=http://127.0.0.1:<port>/}.
 * SMS codes are printed to the log, as a message to the phone would carry them, and
 * {@link #smsCode(String)} reads the last one sent to a phone.
 * <p>
 * Besides the API it serves placeholder images under {@code img/} (the photo prefix), the update
 * package under {@code file/} and a plain page for each ad under {@code ad/}.
 */
public class BackendServer {
    /** Success. */
    private static final int CODE_OK = 0;
    /** A refused request; the message is shown to the user. */
    private static final int CODE_REFUSED = 1;
    /** A call that needs a token came without a valid one. */
    private static final int CODE_TOKEN = 401;
    private static final int CODE_NOT_FOUND = 404;

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final int APK_SIZE = 64 * 1024;
    private static final String SHARE_CODE_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Gson gson = new Gson();
    private final JsonObject seed;
    /** The vehicle catalogue by id; each entry also holds its "path" and "fullName". */
    private final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    /** Goods variants by product id, and the goods family of each. */
    private final Map<String, JsonObject> variants = new LinkedHashMap<>();
    private final Map<String, JsonObject> families = new HashMap<>();
    /** Users by phone, and by their current token. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /** Codes sent and not used yet, and the last code sent, by phone. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;
    private int nextDeviceId = 1;

    private HttpServer server;

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IllegalStateException("backend/seed.json is not on the class path");
        }
        seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        indexVehicles(seed.getAsJsonArray("vehicles"), null, new JsonArray(), null);
        for (JsonElement family : seed.getAsJsonArray("goods")) {
            for (JsonElement variant : family.getAsJsonObject().getAsJsonArray("variants")) {
                String id = str(variant.getAsJsonObject(), "id");
                variants.put(id, variant.getAsJsonObject());
                families.put(id, family.getAsJsonObject());
            }
        }
    }

    /**
     * Starts serving on 127.0.0.1 at the given port, 0 for a free one, and returns the port.
     */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", this::handle);
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The last SMS code sent to a phone, or null: what the user would read on the phone. */
    public synchronized String smsCode(String phone) {
        return lastSms.get(phone);
    }

    /**
     * Starts the stand-in on the port given as the first argument, or by the system property
     * carunion.backend.port, or 8080.
     */
    public static void main(String[] args) throws IOException {
        String port = args.length > 0 ? args[0] : System.getProperty("carunion.backend.port", "8080");
        int bound = new BackendServer().start(Integer.parseInt(port));
        System.out.println("[backend] listening on http://127.0.0.1:" + bound + "/"
                + "  (point the app at it with -Dcarunion.api=http://127.0.0.1:" + bound + "/)");
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
            JsonObject app = seed.getAsJsonObject("app");
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", png(path));
            } else if (path.startsWith("ad/")) {
                adPage(exchange, path);
            } else if (path.equals("file/" + str(app, "apk"))) {
                apk(exchange, str(app, "version"));
            } else {
                Request request = read(exchange, base);
                JsonObject reply;
                synchronized (this) {
                    reply = call(path, request);
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The form or query fields, the JSON body and the token of a request. */
    private static class Request {
        final Map<String, String> params = new HashMap<>();
        JsonObject body;
        String token;
        String base;

        String get(String name) {
            String value = params.get(name);
            return value == null ? null : value.trim();
        }

        /** A field that must not be empty; refused with the message otherwise. */
        String need(String name, String message) {
            String value = get(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal(message);
            }
            return value;
        }

        int integer(String name, int fallback) {
            String value = get(name);
            if (value == null || value.isEmpty()) {
                return fallback;
            }
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误：" + name);
            }
        }

        boolean bool(String name) {
            return "true".equalsIgnoreCase(get(name));
        }

        /** The ids listed under productIdList in the JSON body. */
        List<String> idList() {
            if (body == null || !body.has("productIdList")) {
                throw new Refusal("参数错误：productIdList");
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement id : body.getAsJsonArray("productIdList")) {
                ids.add(id.getAsString());
            }
            return ids;
        }
    }

    /** A refused call: answered as the envelope with a code and a message for the screen. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(String message) {
            this(CODE_REFUSED, message);
        }

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static Request read(HttpExchange exchange, String base) throws IOException {
        Request request = new Request();
        request.base = base;
        request.token = exchange.getRequestHeaders().getFirst("token");
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.trim().isEmpty()) {
            request.body = new JsonParser().parse(body).getAsJsonObject();
        } else {
            parseForm(body, request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int at = pair.indexOf('=');
            String name = at < 0 ? pair : pair.substring(0, at);
            String value = at < 0 ? "" : pair.substring(at + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
        }
    }

    // ------------------------------------------------------------------------------------------
    // The API

    private JsonObject call(String path, Request request) {
        JsonElement data;
        int code = CODE_OK;
        String message = "ok";
        try {
            data = route(path, request);
        } catch (Refusal refusal) {
            code = refusal.code;
            message = refusal.getMessage();
            data = null;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("result_code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        return envelope;
    }

    private JsonElement route(String path, Request r) {
        // calls the app makes without a token, and the payment service's notice
        switch (path) {
            case "util/getSmsCode":
                return sendSms(r);
            case "userRegister":
                return register(r);
            case "userLogin":
                return login(r);
            case "forgetPsd":
                return resetPassword(r);
            case "updateToken":
                return updateToken(r);
            case "util/getPhotoPrefix":
                JsonObject prefix = new JsonObject();
                prefix.addProperty("prefix", r.base + "img");
                return prefix;
            case "util/getAllCities":
                JsonArray cities = new JsonArray();
                for (JsonElement name : seed.getAsJsonArray("cities")) {
                    JsonObject city = new JsonObject();
                    city.add("name", name);
                    cities.add(city);
                }
                return cities;
            case "vehicle/getVehiclesByLevel":
                return vehiclesByLevel(r);
            case "vehicle/getFullName":
                return vehicle(r.need("id", "请选择车型")).get("fullName");
            case "pay/notify":
                return paid(r);
            default:
                break;
        }
        Account a = user(r);
        switch (path) {
            case "user/modifyUserInfo":
                return modifyUserInfo(a, r);
            case "file/update":
                JsonObject app = seed.getAsJsonObject("app");
                JsonObject update = new JsonObject();
                update.add("version", app.get("version"));
                update.addProperty("url", r.base + "file/" + str(app, "apk"));
                update.add("description", app.get("description"));
                return update;
            case "advertise/all":
                return ads(r);
            case "merchant/searchMerchant":
                return stores(r);
            // addresses
            case "user/getAddressList":
                return gson.toJsonTree(a.addresses);
            case "user/addAddress":
                return saveAddress(a, new Account.Address(), r);
            case "user/modifyAddress":
                return saveAddress(a, address(a, r.need("addressId", "地址不存在")), r);
            case "user/deleteAddress":
                a.addresses.remove(address(a, r.need("addressId", "地址不存在")));
                return null;
            // the user's cars
            case "user/addVehicle":
                return addCar(a, r);
            case "user/getVehicles":
                JsonArray cars = new JsonArray();
                for (Account.UserCar car : a.cars) {
                    cars.add(carJson(car, "caritem"));
                }
                return cars;
            case "user/getDefaultVehicle":
                Account.UserCar defaultCar = a.defaultCar();
                if (defaultCar == null) {
                    // no default car: a success without data
                    throw new Refusal(CODE_OK, "尚未添加车辆");
                }
                return carJson(defaultCar, "vehicle");
            case "user/setDefaultVehicle":
                a.setDefaultCar(car(a, r));
                return null;
            case "user/deleteVehicle":
                Account.UserCar deleted = car(a, r);
                a.cars.remove(deleted);
                if (deleted.isDefault && !a.cars.isEmpty()) {
                    a.setDefaultCar(a.cars.get(0));
                }
                return null;
            // goods
            case "product/getProductByClassAndVehicle":
                return goodsPage(a, r);
            case "product/getProductById":
                return productDetail(a, r.need("productId", "商品不存在"));
            case "user/addFavorite":
                String favourite = product(r.need("productId", "商品不存在"));
                a.favourites.remove(favourite);
                a.favourites.add(0, favourite);
                return null;
            case "user/getFavoriteList":
                return goodsList(a.favourites);
            case "user/deleteFavorite":
                a.favourites.removeAll(r.idList());
                return null;
            case "user/getBrowseHistory":
                return goodsList(a.history);
            case "user/deleteBrowseHistory":
                a.history.removeAll(r.idList());
                return null;
            // cart and orders
            case "order/addToShoppingCart":
                return addToCart(a, r);
            case "order/getShoppingCartList":
                JsonArray lines = new JsonArray();
                for (Map.Entry<String, Integer> line : a.cart.entrySet()) {
                    JsonObject orderGoods = new JsonObject();
                    orderGoods.add("product", goods(line.getKey()));
                    orderGoods.addProperty("quantity", line.getValue());
                    lines.add(orderGoods);
                }
                return lines;
            case "order/deleteFromShoppingCart":
                for (String id : r.idList()) {
                    a.cart.remove(id);
                }
                return null;
            case "order/addOrder":
                return addOrder(a, r);
            case "order/getOrderList":
                int status = r.integer("status", -1);
                List<Account.Order> orders = new ArrayList<>();
                for (Account.Order order : a.orders) {
                    if (status < 0 || order.status == status) {
                        orders.add(order);
                    }
                }
                return page("order", orders, r.integer("pageNum", 1), r.integer("pageSize", 10));
            case "order/deleteOrder":
                a.orders.remove(order(a, r));
                return null;
            case "util/signForOrder":
                return signForOrder(order(a, r), r.base);
            // credits, presents, check-in
            case "credit/overview":
                return vipOverview(a);
            case "credit/sign":
                return checkIn(a);
            case "credit/signHistory":
                return signHistory(a, r);
            case "credit/shoppingCreditHistory":
                return page("shoppingRecord", a.shoppingRecords, r.integer("pageNum", 1), r.integer("pageSize", 12));
            case "present/getOnSalePresents":
                List<JsonElement> presents = new ArrayList<>();
                for (JsonElement present : seed.getAsJsonArray("presents")) {
                    presents.add(present);
                }
                return page("content", presents, r.integer("pageNum", 1), r.integer("pageSize", 5));
            case "present/exchange":
                return exchange(a, r);
            case "present/history":
                return page("content", a.exchanges, r.integer("pageNum", 1), r.integer("pageSize", 12));
            // requirements, feedback, notifications
            case "user/queryProduct":
                return addRequirement(a, r);
            case "user/getQueriedProducts":
                return page("content", a.requirements, r.integer("pageNum", 1), r.integer("pageSize", 12));
            case "user/addFeedback":
                Account.Feedback feedback = new Account.Feedback();
                feedback.content = r.need("content", "请填写反馈内容");
                feedback.contact = r.get("contact");
                feedback.time = format(DATE_TIME, now());
                a.feedback.add(feedback);
                return null;
            case "control/lastestNotify":
                return page("content", a.notices, r.integer("pageNum", 1), r.integer("pageSize", 12));
            // the remote-control device
            case "control/getVBrand":
                return deviceBrands();
            case "control/getVStyle":
                return children(deviceBrand(r.integer("brandId", -1)), "styles", "models");
            case "control/getVModel":
                return children(deviceStyle(r.integer("styleId", -1)), "models", null);
            case "control/bindVehicle":
                return bindDevice(a, r);
            case "control/updateVehicle":
                return updateDevice(a, r);
            case "control/unbindVehicle":
                Account.UserCar unbound = boundCar(a);
                unbound.device = null;
                a.notice(now(), "设备消息", unbound.plateNum + " 已解除设备绑定");
                return null;
            case "control/getVehicleDetails":
                Account.UserCar detailCar = boundCar(a);
                return detailCar.device.detail(detailCar.plateNum);
            case "control/getVehicleStatus":
                return boundCar(a).device.status(now());
            case "control/getVehiclePosition":
                JsonObject point = seed.getAsJsonObject("carPosition");
                return boundCar(a).device.position(now(), Double.parseDouble(str(point, "lat")),
                        Double.parseDouble(str(point, "lon")));
            case "control/controlVehicle":
                Account.UserCar controlled = boundCar(a);
                String done = controlled.device.command(r.need("key", "不支持的指令"), r.integer("value", -1),
                        r.integer("unFire", 0), now());
                a.notice(now(), "远程控制", controlled.plateNum + " " + done);
                return deviceOk();
            default:
                throw new Refusal(CODE_NOT_FOUND, "接口不存在：" + path);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Users and tokens

    private Account user(Request r) {
        Account account = r.token == null ? null : tokens.get(r.token);
        if (account == null) {
            throw new Refusal(CODE_TOKEN, "登录已失效，请重新登录");
        }
        return account;
    }

    private JsonElement sendSms(Request r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code + "，请勿告诉他人。");
        return null;
    }

    /** Checks the code last sent to the phone; a code serves once. */
    private void useSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) {
            throw new Refusal("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Refusal("验证码错误");
        }
        smsCodes.remove(phone);
    }

    private JsonElement register(Request r) {
        String phone = r.need("contact", "请输入手机号");
        String password = r.need("password", "请输入密码");
        String code = r.need("smsCode", "请输入验证码");
        if (accounts.containsKey(phone)) {
            throw new Refusal("该手机号已注册");
        }
        String shareCode = r.get("sharecode");
        if (shareCode != null && !shareCode.isEmpty() && byShareCode(shareCode) == null) {
            throw new Refusal("邀请码无效");
        }
        useSms(phone, code);
        Account a = new Account(String.valueOf(nextId++), phone);
        a.name = orElse(r.get("name"), phone);
        a.nickname = orElse(r.get("nickname"), "车主" + phone.substring(phone.length() - 4));
        a.region = orElse(r.get("region"), "");
        a.portrait = r.get("portrait");
        a.passwordMd5 = md5(password);
        do {
            StringBuilder letters = new StringBuilder();
            while (letters.length() < 6) {
                letters.append(SHARE_CODE_LETTERS.charAt(random.nextInt(SHARE_CODE_LETTERS.length())));
            }
            a.shareCode = letters.toString();
        } while (byShareCode(a.shareCode) != null);
        a.giftCredit = seed.get("newUserCredit").getAsInt();
        a.notice(now(), "系统消息", "欢迎加入，已赠送 " + a.giftCredit + " 积分");
        accounts.put(phone, a);
        return null;
    }

    private Account byShareCode(String shareCode) {
        for (Account account : accounts.values()) {
            if (shareCode.equalsIgnoreCase(account.shareCode)) {
                return account;
            }
        }
        return null;
    }

    private JsonElement login(Request r) {
        String phone = r.need("username", "请输入手机号");
        String sent = r.need("password", "请输入密码");
        Account a = accounts.get(phone);
        if (a == null) {
            throw new Refusal("该手机号未注册");
        }
        // RemoteDataSource.login sends upper(hex(MD5(username + hex(MD5(password))))), the inner
        // hex in lower case
        if (!sent.equals(md5(phone + a.passwordMd5).toUpperCase(Locale.US))) {
            throw new Refusal("密码错误");
        }
        tokens.remove(a.token);
        a.token = newToken();
        a.updateToken = newToken();
        tokens.put(a.token, a);

        JsonObject user = new JsonObject();
        user.addProperty("id", a.id);
        user.addProperty("name", a.name);
        user.addProperty("nickname", a.nickname);
        user.addProperty("contact", a.phone);
        user.addProperty("region", a.region);
        user.addProperty("portrait", a.portrait);
        user.addProperty("shareCode", a.shareCode);
        user.add("addressList", gson.toJsonTree(a.addresses));
        JsonObject login = new JsonObject();
        login.addProperty("token", a.token);
        login.addProperty("updateToken", a.updateToken);
        login.add("user", user);
        return login;
    }

    private JsonElement resetPassword(Request r) {
        String phone = r.need("phone", "请输入手机号");
        String code = r.need("smsCode", "请输入验证码");
        String password = r.need("newPsd", "请输入新密码");
        Account a = accounts.get(phone);
        if (a == null) {
            throw new Refusal("该手机号未注册");
        }
        useSms(phone, code);
        a.passwordMd5 = md5(password);
        // a new password ends the old session
        tokens.remove(a.token);
        a.token = null;
        return null;
    }

    /** A new token for the user whose update token is given; the old token stops working. */
    private JsonElement updateToken(Request r) {
        String userId = r.get("userId");
        String updateToken = r.get("updateToken");
        for (Account a : accounts.values()) {
            if (a.id.equals(userId) && a.updateToken != null && a.updateToken.equals(updateToken)) {
                tokens.remove(a.token);
                a.token = newToken();
                tokens.put(a.token, a);
                return new JsonPrimitive(a.token);
            }
        }
        throw new Refusal(CODE_TOKEN, "登录已失效，请重新登录");
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return hex(bytes);
    }

    private JsonElement modifyUserInfo(Account a, Request r) {
        boolean changed = false;
        if (r.params.containsKey("nickname")) {
            a.nickname = r.need("nickname", "昵称不能为空");
            changed = true;
        }
        if (r.params.containsKey("name")) {
            a.name = r.need("name", "姓名不能为空");
            changed = true;
        }
        if (r.params.containsKey("region")) {
            a.region = r.need("region", "请选择城市");
            changed = true;
        }
        if (r.params.containsKey("portrait")) {
            a.portrait = r.get("portrait");
            changed = true;
        }
        if (!changed) {
            throw new Refusal("没有要修改的信息");
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------
    // Addresses

    private Account.Address address(Account a, String addressId) {
        Account.Address address = a.address(addressId);
        if (address == null) {
            throw new Refusal("地址不存在");
        }
        return address;
    }

    /** Fills a new or an existing address from the form; "default" makes it the only default. */
    private JsonElement saveAddress(Account a, Account.Address address, Request r) {
        String name = r.need("name", "请填写收货人");
        String phone = r.need("phone", "请填写联系电话");
        String text = r.need("address", "请填写详细地址");
        address.name = name;
        address.phone = phone;
        address.address = text;
        if (address.id == null) {
            address.id = String.valueOf(nextId++);
            a.addresses.add(address);
        }
        if (r.bool("default")) {
            a.setDefaultAddress(address);
        } else {
            address.isDefault = false;
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------
    // The vehicle catalogue and the user's cars

    private void indexVehicles(JsonArray level, String parentPath, JsonArray parentNames, String logo) {
        for (JsonElement element : level) {
            JsonObject vehicle = element.getAsJsonObject();
            String id = str(vehicle, "id");
            String path = parentPath == null ? id : parentPath + "," + id;
            JsonArray names = new JsonArray();
            names.addAll(parentNames);
            names.add(str(vehicle, "name"));
            String ownLogo = vehicle.has("logo") ? str(vehicle, "logo") : logo;
            vehicle.addProperty("path", path);
            vehicle.add("fullName", names);
            vehicle.addProperty("logo", ownLogo);
            vehicles.put(id, vehicle);
            if (vehicle.has("children")) {
                indexVehicles(vehicle.getAsJsonArray("children"), path, names, ownLogo);
            }
        }
    }

    private JsonObject vehicle(String id) {
        JsonObject vehicle = vehicles.get(id);
        if (vehicle == null) {
            throw new Refusal("车型不存在");
        }
        return vehicle;
    }

    /** The children of a catalogue entry, or the brands when no id is given; a model has none. */
    private JsonElement vehiclesByLevel(Request r) {
        String id = r.get("id");
        JsonArray level = id == null || id.isEmpty() ? seed.getAsJsonArray("vehicles") : vehicle(id).getAsJsonArray("children");
        JsonArray items = new JsonArray();
        if (level != null) {
            for (JsonElement child : level) {
                JsonObject vehicle = child.getAsJsonObject();
                items.add(carItem(vehicle, str(vehicle, "name")));
            }
        }
        return items;
    }

    private JsonObject carItem(JsonObject vehicle, String name) {
        JsonObject item = new JsonObject();
        item.add("id", vehicle.get("id"));
        item.add("path", vehicle.get("path"));
        item.addProperty("name", name);
        item.add("logo", vehicle.get("logo"));
        return item;
    }

    private static String joined(JsonArray names) {
        StringBuilder text = new StringBuilder();
        for (JsonElement name : names) {
            text.append(text.length() == 0 ? "" : " ").append(name.getAsString());
        }
        return text.toString();
    }

    /** A car of the user, its model under the given key ("vehicle" for Car, "caritem" for BindCar). */
    private JsonObject carJson(Account.UserCar car, String modelKey) {
        JsonObject vehicle = vehicles.get(car.vehicleId);
        JsonObject json = new JsonObject();
        json.addProperty("id", car.id);
        json.addProperty("plateNum", car.plateNum);
        json.addProperty("isDefault", car.isDefault);
        json.addProperty("isBindMh", car.device != null);
        json.add(modelKey, carItem(vehicle, joined(vehicle.getAsJsonArray("fullName"))));
        return json;
    }

    private JsonElement addCar(Account a, Request r) {
        JsonObject vehicle = vehicle(r.need("vehicleId", "请选择车型"));
        if (vehicle.has("children")) {
            throw new Refusal("请选择具体车型");
        }
        String plate = r.need("plateNum", "请填写车牌号");
        if (a.carByPlate(plate) != null) {
            throw new Refusal("该车牌已添加");
        }
        Account.UserCar car = new Account.UserCar();
        car.id = String.valueOf(nextId++);
        car.vehicleId = str(vehicle, "id");
        car.plateNum = plate;
        a.cars.add(car);
        // the first car is the default one
        if (r.bool("default") || a.defaultCar() == null) {
            a.setDefaultCar(car);
        }
        return null;
    }

    private Account.UserCar car(Account a, Request r) {
        Account.UserCar car = a.car(r.need("vehicleId", "车辆不存在"), r.need("plateNum", "车辆不存在"));
        if (car == null) {
            throw new Refusal("车辆不存在");
        }
        return car;
    }

    // ------------------------------------------------------------------------------------------
    // Goods

    private String product(String productId) {
        if (!variants.containsKey(productId)) {
            throw new Refusal("商品不存在");
        }
        return productId;
    }

    /** A goods variant as the app's Goods reads it, with no brothers. */
    private JsonObject goods(String productId) {
        JsonObject variant = variants.get(productId);
        JsonObject family = families.get(productId);
        JsonObject goods = new JsonObject();
        goods.addProperty("id", productId);
        goods.addProperty("name", str(family, "name") + " " + str(variant, "simpleName"));
        goods.add("simpleName", variant.get("simpleName"));
        goods.add("price", variant.get("price"));
        goods.addProperty("sum", 1);
        goods.add("saleNum", family.get("saleNum"));
        goods.add("classId", family.get("classId"));
        goods.add("onSale", family.get("onSale"));
        JsonArray photos = new JsonArray();
        photos.add("goods/" + productId + ".png");
        photos.addAll(family.getAsJsonArray("photos"));
        goods.add("photoArray", photos);
        goods.add("detailPhotoArray", family.get("details").deepCopy());
        JsonArray specification = new JsonArray();
        JsonArray attributes = new JsonArray();
        for (JsonElement pair : family.getAsJsonArray("specifications")) {
            specification.add(pair("title", pair.getAsJsonArray()));
        }
        for (JsonElement pair : variant.getAsJsonArray("attributes")) {
            specification.add(pair("title", pair.getAsJsonArray()));
            attributes.add(pair("key", pair.getAsJsonArray()));
        }
        goods.add("specification", specification);
        goods.add("attributes", attributes);
        goods.add("brotherProducts", new JsonArray());
        return goods;
    }

    private static JsonObject pair(String nameKey, JsonArray pair) {
        JsonObject json = new JsonObject();
        json.add(nameKey, pair.get(0));
        json.add("value", pair.get(1));
        return json;
    }

    /** A variant with its brothers (the family's other variants); opening it records a view. */
    private JsonElement productDetail(Account a, String productId) {
        JsonObject goods = goods(product(productId));
        JsonArray brothers = goods.getAsJsonArray("brotherProducts");
        for (JsonElement variant : families.get(productId).getAsJsonArray("variants")) {
            String id = str(variant.getAsJsonObject(), "id");
            if (!id.equals(productId)) {
                brothers.add(goods(id));
            }
        }
        a.history.remove(productId);
        a.history.add(0, productId);
        return goods;
    }

    /** FavGoods rows for a list of product ids. */
    private JsonElement goodsList(List<String> productIds) {
        JsonArray list = new JsonArray();
        for (String id : productIds) {
            JsonObject row = new JsonObject();
            row.add("goods", goods(id));
            list.add(row);
        }
        return list;
    }

    /**
     * One page of goods, one card per goods family (its first variant): only those that fit the
     * vehicle (a car of the user, by its id, or a catalogue entry) and whose name or variants
     * contain the search text.
     */
    private JsonElement goodsPage(Account a, Request r) {
        String vehicleId = r.get("vehicleId");
        String search = r.get("searchStr");
        String classId = r.get("classId");
        boolean onSaleOnly = r.integer("onSale", 0) == 1;
        List<String> path = null;
        if (vehicleId != null && !vehicleId.isEmpty()) {
            Account.UserCar car = a.carById(vehicleId);
            JsonObject vehicle = vehicles.get(car != null ? car.vehicleId : vehicleId);
            if (vehicle != null) {
                path = Arrays.asList(str(vehicle, "path").split(","));
            }
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            JsonObject family = element.getAsJsonObject();
            if (classId != null && !classId.isEmpty() && !classId.equals(str(family, "classId"))) {
                continue;
            }
            if (onSaleOnly && !family.get("onSale").getAsBoolean()) {
                continue;
            }
            if (path != null && family.getAsJsonArray("fits").size() > 0 && !fits(family, path)) {
                continue;
            }
            if (search != null && !search.isEmpty() && !matches(family, search.toLowerCase(Locale.ROOT))) {
                continue;
            }
            found.add(goods(str(family.getAsJsonArray("variants").get(0).getAsJsonObject(), "id")));
        }
        return page("content", found, r.integer("pageNum", 1), r.integer("pageSize", 12));
    }

    private static boolean fits(JsonObject family, List<String> path) {
        for (JsonElement id : family.getAsJsonArray("fits")) {
            if (path.contains(id.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject family, String search) {
        if (str(family, "name").toLowerCase(Locale.ROOT).contains(search)) {
            return true;
        }
        for (JsonElement variant : family.getAsJsonArray("variants")) {
            if (str(variant.getAsJsonObject(), "simpleName").toLowerCase(Locale.ROOT).contains(search)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------
    // Cart and orders

    private JsonElement addToCart(Account a, Request r) {
        String productId = product(r.need("productId", "商品不存在"));
        int quantity = r.integer("quantity", 0);
        if (quantity < 1) {
            throw new Refusal("商品数量不正确");
        }
        Integer had = a.cart.get(productId);
        a.cart.put(productId, had == null ? quantity : had + quantity);
        return null;
    }

    /**
     * Makes an unpaid order from {"product":[{"productId","count"}], "addressId" or "merchantId",
     * "isFromSc"}. The address is copied into the order; lines ordered from the cart leave it.
     */
    private JsonElement addOrder(Account a, Request r) {
        JsonObject body = r.body;
        if (body == null || !body.has("product") || body.getAsJsonArray("product").size() == 0) {
            throw new Refusal("请选择商品");
        }
        long now = now();
        Account.Order order = new Account.Order();
        float total = 0;
        for (JsonElement element : body.getAsJsonArray("product")) {
            JsonObject item = element.getAsJsonObject();
            String productId = product(item.has("productId") ? item.get("productId").getAsString() : "");
            int count = item.has("count") ? item.get("count").getAsInt() : 0;
            if (count < 1) {
                throw new Refusal("商品数量不正确");
            }
            Account.OrderLine line = new Account.OrderLine();
            line.product = goods(productId);
            line.product.addProperty("sum", count);
            line.count = count;
            order.orderDetailList.add(line);
            total += variants.get(productId).get("price").getAsFloat() * count;
        }
        if (body.has("addressId")) {
            Account.Address address = address(a, body.get("addressId").getAsString());
            order.address = gson.fromJson(gson.toJsonTree(address), Account.Address.class);
        } else if (body.has("merchantId")) {
            order.merchant = store(body.get("merchantId").getAsString());
        } else {
            throw new Refusal("请选择收货地址");
        }
        order.orderId = format("yyyyMMddHHmmss", now) + String.format(Locale.US, "%04d", nextId++);
        order.status = 0;
        order.totalMoney = Math.round(total * 100) / 100f;
        order.discount = 0f;
        order.realMoney = order.totalMoney;
        order.datetime = format(DATE_TIME, now);
        a.orders.add(0, order);
        if (body.has("isFromSc") && body.get("isFromSc").getAsBoolean()) {
            for (Account.OrderLine line : order.orderDetailList) {
                a.cart.remove(line.product.get("id").getAsString());
            }
        }
        a.notice(now, "订单消息", "订单 " + order.orderId + " 已提交，待支付 ¥"
                + String.format(Locale.US, "%.2f", order.realMoney));
        return gson.toJsonTree(order);
    }

    private Account.Order order(Account a, Request r) {
        Account.Order order = a.order(r.need("orderId", "订单不存在"));
        if (order == null) {
            throw new Refusal("订单不存在");
        }
        return order;
    }

    /**
     * The order string the payment service takes for an unpaid order, signed by the stand-in; the
     * service posts it back to its notify_url once paid.
     */
    private JsonElement signForOrder(Account.Order order, String base) {
        if (order.status != 0) {
            throw new Refusal("订单已支付");
        }
        try {
            String content = "{\"out_trade_no\":\"" + order.orderId + "\",\"total_amount\":\""
                    + String.format(Locale.US, "%.2f", order.realMoney) + "\",\"subject\":\"车联商城订单\"}";
            String unsigned = "app_id=carunion&biz_content=" + URLEncoder.encode(content, "UTF-8")
                    + "&charset=utf-8&method=trade.app.pay&notify_url=" + URLEncoder.encode(base + "pay/notify", "UTF-8")
                    + "&timestamp=" + URLEncoder.encode(format(DATE_TIME, now()), "UTF-8") + "&version=1.0";
            JsonObject data = new JsonObject();
            data.addProperty("orderString", unsigned + "&sign=" + digest("SHA-256", unsigned + seed.hashCode()));
            return data;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payment service's notice: the order it names is paid and earns its shopping credits. */
    private JsonElement paid(Request r) {
        String orderId = str(new JsonParser().parse(r.need("biz_content", "订单不存在")).getAsJsonObject(), "out_trade_no");
        for (Account a : accounts.values()) {
            Account.Order order = a.order(orderId);
            if (order != null && order.status == 0) {
                order.status = 1;
                Account.ShoppingRecord record = new Account.ShoppingRecord();
                record.orderId = orderId;
                record.credit = (int) order.realMoney;
                a.shoppingRecords.add(0, record);
            }
        }
        return null;
    }

    private JsonObject store(String storeId) {
        for (JsonElement store : seed.getAsJsonArray("stores")) {
            if (str(store.getAsJsonObject(), "id").equals(storeId)) {
                return store.getAsJsonObject().deepCopy();
            }
        }
        throw new Refusal("门店不存在");
    }

    /** The stores of a region (all when none is given) whose name or address holds the keyword. */
    private JsonElement stores(Request r) {
        String region = r.get("region");
        String keyword = r.get("keyword");
        JsonArray stores = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (region != null && !region.isEmpty() && !region.equals(str(store, "region"))) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty() && !str(store, "name").contains(keyword)
                    && !str(store, "address").contains(keyword)) {
                continue;
            }
            stores.add(store);
        }
        return stores;
    }

    private JsonElement ads(Request r) {
        JsonArray ads = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            JsonObject json = new JsonObject();
            json.add("id", ad.get("id"));
            json.add("location", ad.get("location"));
            json.add("photo", ad.get("photo"));
            json.add("title", ad.get("title"));
            json.addProperty("link", r.base + "ad/" + str(ad, "id") + ".html");
            ads.add(json);
        }
        return ads;
    }

    // ------------------------------------------------------------------------------------------
    // Credits, presents, check-in, requirements

    private JsonElement vipOverview(Account a) {
        JsonObject level = null;
        for (JsonElement element : seed.getAsJsonArray("vipLevels")) {
            if (element.getAsJsonObject().get("credit").getAsInt() <= a.earnedCredit()) {
                level = element.getAsJsonObject();
            }
        }
        JsonObject vipLevel = new JsonObject();
        vipLevel.add("vipLevel", level.get("vipLevel"));
        vipLevel.add("vipName", level.get("vipName"));
        JsonObject credit = new JsonObject();
        credit.addProperty("totalCredit", a.balance());
        credit.addProperty("signCredit", a.signCredit());
        credit.addProperty("shoppingCredit", a.shoppingCredit());
        credit.addProperty("usedCredit", a.usedCredit());
        JsonObject vip = new JsonObject();
        vip.add("vipLevel", vipLevel);
        vip.add("credit", credit);
        return vip;
    }

    /** Checks in for today, once a day. */
    private JsonElement checkIn(Account a) {
        String today = format(DATE, now());
        for (Account.SignRecord record : a.signs) {
            if (record.date.equals(today)) {
                throw new Refusal("今天已经签到过了");
            }
        }
        Account.SignRecord record = new Account.SignRecord();
        record.addCredit = seed.get("signCredit").getAsInt();
        record.date = today;
        a.signs.add(0, record);
        JsonObject data = new JsonObject();
        data.addProperty("addCredit", record.addCredit);
        data.addProperty("date", record.date);
        data.addProperty("signCredit", a.signCredit());
        data.addProperty("totalCredit", a.balance());
        return data;
    }

    /** Check-ins from start to end (days, both included; either may be left out). */
    private JsonElement signHistory(Account a, Request r) {
        String start = day(r.get("start"));
        String end = day(r.get("end"));
        List<Account.SignRecord> records = new ArrayList<>();
        for (Account.SignRecord record : a.signs) {
            if ((start == null || record.date.compareTo(start) >= 0) && (end == null || record.date.compareTo(end) <= 0)) {
                records.add(record);
            }
        }
        return page("signRecord", records, r.integer("pageNum", 1), r.integer("pageSize", 12));
    }

    private JsonElement exchange(Account a, Request r) {
        int presentId = r.integer("presentId", -1);
        int num = r.integer("num", 0);
        String address = r.need("address", "请选择收货地址");
        JsonObject present = null;
        for (JsonElement element : seed.getAsJsonArray("presents")) {
            if (element.getAsJsonObject().get("id").getAsInt() == presentId) {
                present = element.getAsJsonObject();
            }
        }
        if (present == null) {
            throw new Refusal("礼品不存在");
        }
        if (num < 1) {
            throw new Refusal("兑换数量不正确");
        }
        int cost = present.get("creditValue").getAsInt() * num;
        if (cost > a.balance()) {
            throw new Refusal("积分不足，当前积分 " + a.balance());
        }
        Account.PresentRecord record = new Account.PresentRecord();
        record.present = present.deepCopy();
        record.num = num;
        record.totalCredit = cost;
        record.address = address;
        record.time = format(DATE_TIME, now());
        a.exchanges.add(0, record);
        a.notice(now(), "积分消息", "已使用 " + cost + " 积分兑换 " + str(present, "name") + " ×" + num);
        return null;
    }

    private JsonElement addRequirement(Account a, Request r) {
        JsonObject vehicle = vehicle(r.need("vehicleId", "请先添加车辆"));
        Account.Requirement requirement = new Account.Requirement();
        requirement.queryTitle = r.need("title", "请填写需求名称");
        requirement.name = r.need("name", "请填写需求详情");
        requirement.deliverBy = r.need("deliverBy", "请选择日期");
        requirement.address = r.need("address", "请选择地址");
        requirement.needRecipt = r.bool("needRecipt");
        requirement.vehicleId = str(vehicle, "id");
        requirement.productName = joined(vehicle.getAsJsonArray("fullName"));
        requirement.queryTime = format(DATE_TIME, now());
        a.requirements.add(0, requirement);
        return null;
    }

    // ------------------------------------------------------------------------------------------
    // The remote-control device

    private JsonElement deviceBrands() {
        JsonArray brands = children(seed, "deviceBrands", "styles");
        for (JsonElement brand : brands) {
            for (String empty : new String[]{"peccancyPrice", "creator", "createTime", "modifier", "remark", "tableName"}) {
                brand.getAsJsonObject().addProperty(empty, "");
            }
        }
        return brands;
    }

    /** Copies of the entries listed under a key, without their own sub-list. */
    private static JsonArray children(JsonObject parent, String key, String subList) {
        JsonArray copies = new JsonArray();
        for (JsonElement child : parent.getAsJsonArray(key)) {
            JsonObject copy = child.getAsJsonObject().deepCopy();
            if (subList != null) {
                copy.remove(subList);
            }
            copies.add(copy);
        }
        return copies;
    }

    private JsonObject deviceBrand(int brandId) {
        for (JsonElement brand : seed.getAsJsonArray("deviceBrands")) {
            if (brand.getAsJsonObject().get("brandId").getAsInt() == brandId) {
                return brand.getAsJsonObject();
            }
        }
        throw new Refusal("品牌不存在");
    }

    private JsonObject deviceStyle(int styleId) {
        for (JsonElement brand : seed.getAsJsonArray("deviceBrands")) {
            for (JsonElement style : brand.getAsJsonObject().getAsJsonArray("styles")) {
                if (style.getAsJsonObject().get("styleId").getAsInt() == styleId) {
                    return style.getAsJsonObject();
                }
            }
        }
        throw new Refusal("车系不存在");
    }

    /** Fills the device's fields from the bind or update form, checking brand, style and model belong together. */
    private void fillDevice(SimCar device, Request r) {
        JsonObject brand = deviceBrand(r.integer("brandId", -1));
        JsonObject style = null;
        for (JsonElement element : brand.getAsJsonArray("styles")) {
            if (element.getAsJsonObject().get("styleId").getAsInt() == r.integer("styleId", -1)) {
                style = element.getAsJsonObject();
            }
        }
        JsonObject model = null;
        for (JsonElement element : style == null ? new JsonArray() : style.getAsJsonArray("models")) {
            if (element.getAsJsonObject().get("modelId").getAsInt() == r.integer("modelId", -1)) {
                model = element.getAsJsonObject();
            }
        }
        if (model == null) {
            throw new Refusal("请选择正确的品牌、车系和车型");
        }
        String vin = r.need("vin", "请填写车架号");
        String engineNumber = r.need("engineNum", "请填写发动机号");
        device.brandId = brand.get("brandId").getAsInt();
        device.brandStr = str(brand, "brandName");
        device.styleId = style.get("styleId").getAsInt();
        device.styleStr = str(style, "styleName");
        device.modelId = model.get("modelId").getAsInt();
        device.modelStr = str(model, "modelName");
        device.vin = vin;
        device.engineNumber = engineNumber;
        device.purchaseDate = orElse(r.get("purchaseDate"), format(DATE, now()));
    }

    /** Binds a device (by its code) to the user's car with the given plate. */
    private JsonElement bindDevice(Account a, Request r) {
        String plate = r.need("plateNum", "请先添加车辆");
        Account.UserCar car = a.carByPlate(plate);
        if (car == null) {
            throw new Refusal("未找到车牌为 " + plate + " 的车辆");
        }
        if (car.device != null) {
            throw new Refusal("该车辆已绑定设备");
        }
        SimCar device = new SimCar(nextDeviceId);
        fillDevice(device, r);
        device.equipmentCode = r.need("equipmentCode", "请填写设备号");
        for (Account account : accounts.values()) {
            for (Account.UserCar other : account.cars) {
                if (other.device != null && other.device.equipmentCode.equals(device.equipmentCode)) {
                    throw new Refusal("该设备已被绑定");
                }
            }
        }
        nextDeviceId++;
        car.device = device;
        a.notice(now(), "设备消息", plate + " 已绑定设备 " + device.equipmentCode);
        return deviceOk();
    }

    private JsonElement updateDevice(Account a, Request r) {
        for (Account.UserCar car : a.cars) {
            if (car.device != null && String.valueOf(car.device.id).equals(r.get("id"))) {
                fillDevice(car.device, r);
                return deviceOk();
            }
        }
        throw new Refusal("设备不存在");
    }

    /** The user's default car, which the device calls act on; it must have a device. */
    private Account.UserCar boundCar(Account a) {
        Account.UserCar car = a.defaultCar();
        if (car == null) {
            throw new Refusal("尚未添加车辆");
        }
        if (car.device == null) {
            throw new Refusal("当前车辆未绑定设备");
        }
        return car;
    }

    private static JsonObject deviceOk() {
        JsonObject ok = new JsonObject();
        ok.addProperty("errno", 0);
        ok.addProperty("error", "");
        return ok;
    }

    // ------------------------------------------------------------------------------------------
    // Files: images, the update package, ad pages

    /** A plain one-colour PNG, its colour taken from the path, so each picture looks different. */
    private static byte[] png(String path) throws IOException {
        int width = 240;
        int height = 160;
        int hash = path.hashCode();
        byte[] rgb = {(byte) (96 + (hash & 0x7f)), (byte) (96 + ((hash >> 8) & 0x7f)), (byte) (96 + ((hash >> 16) & 0x7f))};
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, at = 0; y < height; y++) {
            raw[at++] = 0;
            for (int x = 0; x < width; x++) {
                raw[at++] = rgb[0];
                raw[at++] = rgb[1];
                raw[at++] = rgb[2];
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(width);
        ihdr.writeInt(height);
        ihdr.write(new byte[]{8, 2, 0, 0, 0});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** The update package: made-up bytes of the version; a Range of "bytes=N-" resumes at N. */
    private static void apk(HttpExchange exchange, String version) throws IOException {
        byte[] apk = new byte[APK_SIZE];
        new Random(version.hashCode()).nextBytes(apk);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        // A Range with an end, such as bytes=10-19, still gets every byte from 10 to the last,
        // because only the start is read. A server that follows the HTTP range rules would send
        // just bytes 10 to 19. A list such as bytes=0-9,20- is answered from its first start
        // alone.
        Matcher range = Pattern.compile("bytes=(\\d+)-").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        if (!range.find()) {
            send(exchange, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        int from = Integer.parseInt(range.group(1));
        if (from >= apk.length) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + apk.length);
            send(exchange, 416, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (apk.length - 1) + "/" + apk.length);
        byte[] rest = new byte[apk.length - from];
        System.arraycopy(apk, from, rest, 0, rest.length);
        send(exchange, 206, "application/vnd.android.package-archive", rest);
    }

    /** The plain page an ad links to: its picture, title and text. */
    private void adPage(HttpExchange exchange, String path) throws IOException {
        for (JsonElement element : seed.getAsJsonArray("ads")) {
            JsonObject ad = element.getAsJsonObject();
            if (path.equals("ad/" + str(ad, "id") + ".html")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                        + "<title>" + str(ad, "title") + "</title></head>"
                        + "<body style=\"margin:0;font-family:sans-serif\">"
                        + "<img src=\"/img/" + str(ad, "photo") + "\" style=\"width:100%\">"
                        + "<h2 style=\"padding:0 16px\">" + str(ad, "title") + "</h2>"
                        + "<p style=\"padding:0 16px\">" + str(ad, "text") + "</p></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------------------
    // Helpers

    /** One Spring-style page: pageNum counts from 1, the answer's number from 0. */
    private JsonObject page(String listKey, List<?> all, int pageNum, int pageSize) {
        int size = pageSize > 0 ? pageSize : 10;
        int number = Math.max(pageNum, 1) - 1;
        int from = Math.min(number * size, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray content = new JsonArray();
        for (Object item : all.subList(from, to)) {
            content.add(gson.toJsonTree(item));
        }
        JsonObject page = new JsonObject();
        page.add(listKey, content);
        page.addProperty("totalPages", (all.size() + size - 1) / size);
        page.addProperty("totalElements", all.size());
        page.addProperty("number", number);
        page.addProperty("size", size);
        page.addProperty("numberOfElements", to - from);
        return page;
    }

    /**
     * The time now, read through Date: under Robolectric a direct System.currentTimeMillis() call
     * in this class would read the test's paused clock.
     */
    private static long now() {
        return new Date().getTime();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** A day as yyyy-MM-dd from a date ("2024-5-1", "2024/05/01 10:00", "20240501") or epoch time, or null. */
    private static String day(String value) {
        if (value == null) {
            return null;
        }
        Matcher date = Pattern.compile("^(\\d{4})[-/.]?(\\d{1,2})[-/.]?(\\d{1,2})").matcher(value);
        if (value.matches("\\d{10}|\\d{13}")) {
            return format(DATE, value.length() == 10 ? Long.parseLong(value) * 1000 : Long.parseLong(value));
        }
        if (date.find()) {
            return String.format(Locale.US, "%s-%02d-%02d", date.group(1), Integer.parseInt(date.group(2)),
                    Integer.parseInt(date.group(3)));
        }
        return null;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String orElse(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    private static String md5(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
