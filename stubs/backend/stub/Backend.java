/*
 * One synchronized handler routes each request by path. Form posts to /appAPI/<service>.ashx are
 * parsed into a map and answered as a JSON object holding a code and, when set, msg and data;
 * methodNum must start with the service name and an underscore. Other paths serve the version, a
 * generated apk or generated pictures, and anything else gets 404. Members and orders live in two
 * in-memory lists filled from the seed before the server starts, each taking its list size plus
 * one as its id. A RuntimeException while answering becomes a 500 carrying the exception text.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * (the JDK's HttpServer, with Gson) answering the app's form posts to /appAPI/*.ashx, GET
 * /apk/version.json, the update apk and the pictures that it hands out. It keeps members, orders
 * and messages in memory, seeded from stubs/backend/seed.json, and computes every answer from the
 * request and that state.
 *
 * Alone, at http://127.0.0.1:8080: mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stub.Backend
 */
public class Backend {

    static final int PAGE_SIZE = 10;
    static final String TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String SEED = "stubs/backend/seed.json";

    /** The version that /apk/version.json reports. */
    public int version;

    private final Gson gson = new Gson();
    private final Seed seed;
    private final List<Member> members = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final HttpServer server;

    static class Seed {
        int version;
        int apkBytes;
        List<Banner> banners;
        List<Shop> shops;
        List<Message> messages;
        List<Member> members;
    }

    static class Banner {
        int picture;
        String url;
    }

    static class Shop {
        int sid;
        int shopType;
        String shopTitle;
        double shopPrice;
        int shopAmount;
        boolean booking;
        String tel;
        String shopContent;
        List<Integer> pictures;
    }

    static class Message {
        String messageTitle;
        String messageContent;
        String createDate;
    }

    static class Member {
        int mid;
        String loginName;
        String password;
        String roomNumber;
        List<Order> orders;
    }

    static class Order {
        int oid;
        transient int mid;
        int daysAgo;
        String orderNumber;
        String orderTitle;
        double orderPrice;
        int amount;
        int orderType;
        int orderStatus;
        String createDate;
        String phone;
        String roomNumber;
        String remarks;
        String reply;
        String name;
    }

    /** Starts on this machine's loopback address; port 0 takes a free one. */
    public Backend(int port, String seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        }
        version = seed.version;
        for (Member member : seed.members) {
            Member added = addMember(member.loginName, member.password, member.roomNumber);
            for (Order order : member.orders) {
                order.createDate = format(new Date(System.currentTimeMillis() - order.daysAgo * 86400000L));
                addOrder(added, order, "", added.roomNumber, "");
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start() throws IOException {
        return new Backend(0, SEED);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : SEED);
        System.out.println("backend stand-in at " + backend.base() + " (set -Dtj.backend=" + backend.base() + ")");
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/appAPI/") && path.endsWith(".ashx")) {
                Map<String, String> form = parseForm(exchange.getRequestBody());
                String service = path.substring("/appAPI/".length(), path.length() - ".ashx".length());
                send(exchange, 200, "application/json; charset=utf-8",
                        gson.toJson(answer(service, form)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/apk/version.json")) {
                send(exchange, 200, "application/json", ("{\"version\": " + version + "}").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/apk/") && path.endsWith(".apk")) {
                // The apk is seed.apkBytes bytes counting up and wrapping every 256, not the ZIP
                // archive that a real Android package is, so it can test downloading and sizes but
                // cannot be installed.
                byte[] apk = new byte[seed.apkBytes];
                for (int i = 0; i < apk.length; i++) {
                    apk[i] = (byte) i;
                }
                send(exchange, 200, "application/vnd.android.package-archive", apk);
            } else if (path.matches("/pic/\\d+\\.png")) {
                send(exchange, 200, "image/png", picture(Integer.parseInt(path.replaceAll("\\D", ""))));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String service, Map<String, String> form) {
        String method = form.get("methodNum");
        if (!"android".equals(form.get("os")) || method == null || !method.startsWith(service + "_")) {
            return reply(1, "unknown request: " + service + " " + method, null);
        }
        Member member = memberById(form.get("mid"));
        switch (method) {
            case "banner_01": {
                List<Map<String, Object>> banners = new ArrayList<>();
                for (Banner banner : seed.banners) {
                    banners.add(map("pictureUrl", pictureUrl(banner.picture), "url", banner.url));
                }
                return reply(0, null, banners);
            }
            case "member_01": {
                Member found = memberByName(form.get("loginName"));
                if (found == null || !found.password.equals(form.get("password"))) {
                    return reply(1, "用户名或密码错误", null);
                }
                return reply(0, "登录成功", map("mid", found.mid, "roomNumber", found.roomNumber, "loginName", found.loginName));
            }
            case "member_02":
                if (memberByName(form.get("loginName")) != null) {
                    return reply(1, "用户名已被注册", null);
                }
                addMember(form.get("loginName"), form.get("password"), form.get("roomNumber"));
                return reply(0, "注册成功", null);
            case "member_03":
                if (member == null || !member.password.equals(form.get("password1"))) {
                    return reply(1, "原密码错误", null);
                }
                member.password = form.get("password2");
                return reply(0, "修改成功", null);
            case "shopInformation_02": {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Shop shop : seed.shops) {
                    if (String.valueOf(shop.shopType).equals(form.get("shopType"))) {
                        items.add(map("sid", shop.sid, "shopType", shop.shopType, "shopTitle", shop.shopTitle,
                                "shopPrice", shop.shopPrice, "shopAmount", shop.shopAmount, "booking", shop.booking,
                                "tel", shop.tel, "shopPictureUrl",
                                shop.pictures.isEmpty() ? null : pictureUrl(shop.pictures.get(0))));
                    }
                }
                return reply(0, null, page(items, form));
            }
            case "shopInformation_03":
                for (Shop shop : seed.shops) {
                    if (String.valueOf(shop.sid).equals(form.get("sid"))) {
                        List<Map<String, Object>> pictures = new ArrayList<>();
                        for (int picture : shop.pictures) {
                            pictures.add(map("pictureTitle", shop.shopTitle, "pictureUrl", pictureUrl(picture)));
                        }
                        return reply(0, null, map("sid", shop.sid, "shopType", shop.shopType, "shopTitle", shop.shopTitle,
                                "shopPrice", shop.shopPrice, "shopAmount", shop.shopAmount, "booking", shop.booking,
                                "shopTel", shop.tel, "shopContent", shop.shopContent, "shopPicture", pictures));
                    }
                }
                return reply(1, "没有该商品", null);
            case "shopInformation_04":
                return order(member, form);
            case "shopInformation_05":
                return reply(0, null, page(ordersOf(member, ""), form));
            case "shopInformation_06":
                return reply(0, null, ordersOf(member, format(new Date()).substring(0, 10)));
            case "message_01": {
                List<Message> messages = new ArrayList<>(seed.messages);
                messages.sort((a, b) -> b.createDate.compareTo(a.createDate));
                return reply(0, null, page(messages, form));
            }
            case "message_02": {
                int count = 0;
                for (Message message : seed.messages) {
                    if (message.createDate.compareTo(String.valueOf(form.get("getTime"))) > 0) {
                        count++;
                    }
                }
                return reply(0, null, count);
            }
            default:
                return reply(1, "unknown methodNum " + method, null);
        }
    }

    /** orderData is the JSON array that the shop and detail screens build, or plain text. */
    private Map<String, Object> order(Member member, Map<String, String> form) {
        if (member == null) {
            return reply(1, "请先登录", null);
        }
        String data = form.get("orderData");
        List<Order> placed = new ArrayList<>();
        JsonElement parsed = null;
        try {
            parsed = JsonParser.parseString(data);
        } catch (RuntimeException notJson) {
            // plain text
        }
        if (parsed != null && parsed.isJsonArray()) {
            for (JsonElement element : parsed.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                Order order = new Order();
                order.orderTitle = item.get("orderTitle").getAsString();
                order.orderPrice = item.get("orderPrice").getAsDouble();
                order.amount = item.get("amount").getAsInt();
                order.orderType = item.get("orderType").getAsInt();
                placed.add(order);
            }
        } else if (data != null && !data.isEmpty()) {
            Order order = new Order();
            order.orderTitle = data;
            order.amount = 1;
            placed.add(order);
        }
        if (placed.isEmpty()) {
            return reply(1, "请至少选择一项", null);
        }
        for (Order order : placed) {
            order.createDate = format(new Date());
            addOrder(member, order, form.get("phone"), form.get("roomNumber"), form.get("remarks"));
        }
        return reply(0, "已提交" + placed.size() + "项预约", null);
    }

    private Member addMember(String loginName, String password, String roomNumber) {
        Member member = new Member();
        member.mid = members.size() + 1;
        member.loginName = loginName;
        member.password = password;
        member.roomNumber = roomNumber;
        members.add(member);
        return member;
    }

    private void addOrder(Member member, Order order, String phone, String roomNumber, String remarks) {
        order.oid = orders.size() + 1;
        order.mid = member.mid;
        order.name = member.loginName;
        order.phone = phone;
        order.roomNumber = roomNumber;
        order.remarks = remarks;
        order.orderNumber = order.createDate.replaceAll("\\D", "").substring(0, 8) + String.format("%04d", order.oid);
        orders.add(order);
    }

    /** A member's orders, newest first, whose time starts with the given prefix. */
    private List<Order> ordersOf(Member member, String prefix) {
        List<Order> found = new ArrayList<>();
        for (Order order : orders) {
            if (member != null && order.mid == member.mid && order.createDate.startsWith(prefix)) {
                found.add(order);
            }
        }
        Collections.reverse(found);
        found.sort((a, b) -> b.createDate.compareTo(a.createDate));
        return found;
    }

    private Member memberByName(String loginName) {
        for (Member member : members) {
            if (member.loginName.equals(loginName)) {
                return member;
            }
        }
        return null;
    }

    private Member memberById(String mid) {
        for (Member member : members) {
            if (String.valueOf(member.mid).equals(mid)) {
                return member;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> all, Map<String, String> form) {
        int page = Integer.parseInt(form.get("page"));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private String pictureUrl(int picture) {
        return base() + "/pic/" + picture + ".png";
    }

    /** A small square whose colour follows its number. */
    private static byte[] picture(int number) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((number * 0.13f) % 1f, 0.6f, 0.9f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> reply = map("code", code);
        if (msg != null) {
            reply.put("msg", msg);
        }
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String format(Date date) {
        return new SimpleDateFormat(TIME).format(date);
    }

    private static Map<String, String> parseForm(InputStream body) throws IOException {
        Map<String, String> form = new HashMap<>();
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
