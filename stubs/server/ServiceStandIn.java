// A stand-in for the app's web service, written for running and testing the app here;
// it is not the real service. It answers the app's JSON routes and serves the sample PDFs.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ServiceStandIn {

    private static final Gson GSON = new Gson();
    private static final String DIRECTORY_PATH = "http://service.example/Pdf/";

    /** One account, as stored in users.json. */
    static class User {
        String UserName, Password, StudentName, StudentCode, MobileNumber;
        boolean Verified;
    }

    private final File dir = new File("stubs/server");
    private final Random random = new SecureRandom();
    private final Map<User, String> otps = new HashMap<>();
    private final List<User> users;
    private final List<Map<String, Object>> menu;
    private HttpServer http;

    private ServiceStandIn() throws IOException {
        users = read("users.json", new TypeToken<List<User>>() { });
        menu = read("menu.json", new TypeToken<List<Map<String, Object>>>() { });
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the data files and starts serving. */
    public static ServiceStandIn start(int port) throws IOException {
        ServiceStandIn s = new ServiceStandIn();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP issued to that user (looked up like a login name), or null. */
    public synchronized String lastOtp(String userName) {
        User u = find(userName);
        return u == null ? null : otps.get(u);
    }

    private <T> T read(String name, TypeToken<T> type) throws IOException {
        try (Reader r = Files.newBufferedReader(new File(dir, name).toPath(), StandardCharsets.UTF_8)) {
            return GSON.fromJson(r, type);
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            List<String> parts = new ArrayList<>();
            for (String p : ex.getRequestURI().getPath().split("/")) {
                if (!p.isEmpty()) parts.add(p);
            }
            String last = parts.isEmpty() ? "" : parts.get(parts.size() - 1);
            if (parts.size() >= 2 && parts.get(parts.size() - 2).equals("Pdf")) {
                sendPdf(ex, new File(new File(dir, "Pdf"), last));
                return;
            }
            // The app sends a JSON array holding one object.
            JsonObject req = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonArray().get(0).getAsJsonObject();
            List<Map<String, Object>> answer = route(last, req);
            if (answer == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        }
    }

    private List<Map<String, Object>> route(String name, JsonObject req) {
        User u = find(field(req, "Username"));
        switch (name) {
            case "PostLogin":
                String given = field(req, "Password");
                if (u == null || given == null || !given.equals(u.Password)) {
                    return reply("0", "Invalid User Name Or Password");
                }
                if (!u.Verified) issueOtp(u);
                List<Map<String, Object>> login = u.Verified
                        ? reply("1", "Login Successfully")
                        : reply("2", "Please verify your account, OTP sent");
                login.get(0).put("MobileNumber", u.MobileNumber);
                login.get(0).put("StudentName", u.StudentName);
                login.get(0).put("StudentCode", u.StudentCode);
                login.get(0).put("DirectoryPath", DIRECTORY_PATH);
                return login;
            case "PostRegistration":
                if (u != null) return reply("0", "User Already Exists");
                User n = new User();
                n.UserName = field(req, "Username");
                n.MobileNumber = n.UserName;
                n.Password = field(req, "Password");
                n.StudentName = field(req, "StudentName");
                n.StudentCode = "S" + (1001 + users.size());
                users.add(n);
                issueOtp(n);
                return reply("1", "Registration Successfully, OTP sent");
            case "PostForgotPassword":
                if (u == null) return reply("0", "User Not Found");
                issueOtp(u);
                List<Map<String, Object>> forgot = reply("1", "OTP sent");
                forgot.get(0).put("StudentCode", u.StudentCode);
                return forgot;
            case "PostOTPVerification":
                String otp = field(req, "OTP");
                if (u == null || otp == null || !otp.equals(otps.get(u))) return reply("0", "Invalid OTP");
                u.Verified = true;
                return reply("1", "OTP Verified Successfully");
            case "PostReSendOTPMail":
                if (u == null) return reply("0", "User Not Found");
                issueOtp(u);
                return reply("1", "OTP sent again");
            case "PostChangePassword":
                if (u == null) return reply("0", "User Not Found");
                u.Password = field(req, "NewPassword");
                return reply("1", "Password Changed Successfully");
            case "PostGetMenuSubMenu":
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> row : menu) {
                    Map<String, Object> copy = new LinkedHashMap<>(row);
                    copy.put("ResultCode", "1");
                    copy.put("Result", "Success");
                    rows.add(copy);
                }
                return rows;
            default:
                return null;
        }
    }

    private static void sendPdf(HttpExchange ex, File file) throws IOException {
        if (!file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/pdf");
        ex.sendResponseHeaders(200, file.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    /** Finds a user whose UserName or MobileNumber matches the given name. */
    private User find(String name) {
        for (User u : users) {
            if (u.UserName.equalsIgnoreCase(name) || u.MobileNumber.equals(name)) return u;
        }
        return null;
    }

    private void issueOtp(User u) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(u, otp);
        System.out.println("OTP for " + u.UserName + ": " + otp);
    }

    /** Reads a request key, ignoring the case of its name (the app writes Username and UserName). */
    private static String field(JsonObject req, String key) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) return e.getValue().getAsString();
        }
        return null;
    }

    private static List<Map<String, Object>> reply(String resultCode, String result) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Result", result);
        row.put("ResultCode", resultCode);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(row);
        return list;
    }
}
