/*
 * Part of the stand-in server (see StandIn): the users and their tokens, from accounts.json. Log in (the
 * password and the AUTHORIZATION signature checked), register, refresh the access token, the server time and
 * the four steps of finding a password. Passwords are kept as SHA-256 hex of "<username>:<password>". The
 * server stands in for the SMS gateway too: step 2 writes the code to the log as "SMS <mobile> <username> code
 * <code>". Tokens live in memory; the lifetimes (seconds) come from the data file.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    /** The rules the server applies on register and on a new password. */
    private static final String USERNAME_RULE = "[A-Za-z0-9_]{6,18}";
    private static final String PASSWORD_RULE = "[\\x21-\\x7e]{6,18}";

    private final StandIn server;
    private final long accessTtl;
    private final long refreshTtl;
    private final long serviceTtl;
    private final long codeTtl;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Token value -> {username, expire (epoch seconds)}; the same for refresh tokens. */
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    /** Service token -> the find-password session it names. */
    private final Map<String, Service> services = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Grant {
        final String username;
        final long expire;

        Grant(String username, long expire) {
            this.username = username;
            this.expire = expire;
        }
    }

    private static final class Service {
        final String username;
        final long expire;
        int step = 1;
        String code;
        long codeExpire;

        Service(String username, long expire) {
            this.username = username;
            this.expire = expire;
        }
    }

    Accounts(StandIn server, JsonObject data) {
        this.server = server;
        accessTtl = data.get("access_ttl").getAsLong();
        refreshTtl = data.get("refresh_ttl").getAsLong();
        serviceTtl = data.get("service_ttl").getAsLong();
        codeTtl = data.get("code_ttl").getAsLong();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            users.put(user.get("username").getAsString(), user);
        }
    }

    synchronized StandIn.Reply route(StandIn.Request r) {
        if (r.is("POST", StandIn.API, "/v1d0/users/login")) return login(r);
        if (r.is("POST", StandIn.API, "/v1d0/users/access-token:refresh")) return refresh(r);
        if (r.is("POST", StandIn.CORE, "/v1d5/core/user/register")) return register(r);
        if (r.is("GET", StandIn.CORE, "/v1d5/core/util/time")) {
            JsonObject o = new JsonObject();
            o.addProperty("current", now());
            return server.ok(o);
        }
        if (r.is("POST", StandIn.CORE, "/v1d5/core/user/password/find")) return findPassword(r);
        return null;
    }

    /** The user whose valid access token the request's TOKEN header carries, or null. */
    synchronized String userOf(StandIn.Request r) {
        Grant grant = accessTokens.get(r.headers.get("token"));
        return grant == null || grant.expire <= now() ? null : grant.username;
    }

    private StandIn.Reply login(StandIn.Request r) {
        JsonObject body = body(r);
        if (body == null) return StandIn.error(400, "Bad Request");
        if (!signed(r)) return StandIn.error(403, "Bad Authorization");
        JsonObject user = users.get(text(body, "username"));
        if (user == null) return StandIn.error(400, "Bad Username");
        if (!hash(text(body, "username"), text(body, "password")).equals(text(user, "password"))) {
            return StandIn.error(400, "Bad Password");
        }
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, new Grant(text(user, "username"), now() + refreshTtl));
        return server.ok(loginOf(user, refresh));
    }

    /** A new access token for a refresh token that is known and unexpired; the refresh token stays. */
    private StandIn.Reply refresh(StandIn.Request r) {
        JsonObject body = body(r);
        Grant grant = body == null ? null : refreshTokens.get(text(body, "refresh_token"));
        if (grant == null || grant.expire <= now()) return StandIn.error(401, "Bad Refresh Token");
        return server.ok(loginOf(users.get(grant.username), text(body, "refresh_token")));
    }

    private StandIn.Reply register(StandIn.Request r) {
        JsonObject body = body(r);
        if (body == null) return StandIn.error(400, "Bad Request");
        if (!signed(r)) return StandIn.error(403, "Bad Authorization");
        String username = text(body, "username");
        String password = text(body, "password");
        if (!username.matches(USERNAME_RULE)) return StandIn.error(400, "BAD USERNAME");
        if (!password.matches(PASSWORD_RULE)) return StandIn.error(400, "BAD PASSWORD");
        if (users.containsKey(username)) return StandIn.error(400, "REPEAT USERNAME");
        JsonObject user = new JsonObject();
        user.addProperty("username", username);
        user.addProperty("password", hash(username, password));
        user.addProperty("mobile", "");
        user.addProperty("icon", "");
        users.put(username, user);
        JsonObject o = new JsonObject();
        o.add("user", publicUser(user));
        return server.ok(o);
    }

    /** Steps 1-4, each in its order: account + mobile, send the code, check the code, set the password. */
    private StandIn.Reply findPassword(StandIn.Request r) {
        JsonObject body = body(r);
        if (body == null) return StandIn.error(400, "Bad Request");
        int step = r.intParam("step", 0);
        if (step == 1) {
            JsonObject user = users.get(text(body, "username"));
            if (user == null) return StandIn.error(400, "BAD USERNAME");
            if (text(user, "mobile").isEmpty()) return StandIn.error(400, "NO BIND MOBILE");
            if (!text(user, "mobile").equals(text(body, "mobile"))) return StandIn.error(400, "BAD MOBILE");
            String token = UUID.randomUUID().toString();
            services.put(token, new Service(text(user, "username"), now() + serviceTtl));
            JsonObject o = new JsonObject();
            o.addProperty("service_token", token);
            return server.ok(o);
        }
        String token = text(body, "service_token");
        if (token.isEmpty() || step < 2 || step > 4) return StandIn.error(400, "BAD STEP");
        Service service = services.get(token);
        if (service == null || service.expire <= now()) return StandIn.error(400, "SERVICE TIMEOUT");
        if (service.step != step - 1) return StandIn.error(400, "BAD STEP");
        if (step == 2) {
            service.code = String.format("%06d", random.nextInt(1000000));
            service.codeExpire = now() + codeTtl;
            System.out.println("SMS " + text(users.get(service.username), "mobile") + " " + service.username
                    + " code " + service.code);
        } else if (step == 3) {
            if (service.codeExpire <= now()) return StandIn.error(400, "CODE TIMEOUT");
            if (!service.code.equals(text(body, "code"))) return StandIn.error(400, "BAD CODE");
        } else {
            String password = text(body, "password");
            if (!password.equals(text(body, "password_again"))) return StandIn.error(400, "PASSWORD NO MATCH");
            if (!password.matches(PASSWORD_RULE)) return StandIn.error(400, "BAD PASSWORD");
            users.get(service.username).addProperty("password", hash(service.username, password));
            services.remove(token);
        }
        service.step = step;
        return server.ok(new JsonObject());
    }

    /** The Login the app reads: a new access token, the given refresh token, the user without password. */
    private JsonObject loginOf(JsonObject user, String refresh) {
        String access = UUID.randomUUID().toString();
        long expire = now() + accessTtl;
        accessTokens.put(access, new Grant(text(user, "username"), expire));
        JsonObject accessJson = new JsonObject();
        accessJson.addProperty("expire", Long.toString(expire));
        accessJson.addProperty("value", access);
        JsonObject refreshJson = new JsonObject();
        refreshJson.addProperty("expire", refreshTokens.get(refresh).expire);
        refreshJson.addProperty("value", refresh);
        JsonObject token = new JsonObject();
        token.add("access", accessJson);
        token.add("refresh", refreshJson);
        JsonObject o = new JsonObject();
        o.add("token", token);
        o.add("user", publicUser(user));
        return o;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"username", "icon", "mobile"}) o.addProperty(key, text(user, key));
        o.addProperty("client", "android");
        return o;
    }

    /** AUTHORIZATION as the app makes it: md5 of the URL-encoded "POST#/users/login#<body>#<key>". */
    private static boolean signed(StandIn.Request r) {
        try {
            String expected = hex("MD5", URLEncoder.encode("POST#/users/login#" + r.body + "#SIGN_KEY_PLACEHOLDER", "utf-8"));
            return expected.equals(r.headers.get("authorization"));
        } catch (java.io.UnsupportedEncodingException e) {
            return false;
        }
    }

    static String hash(String username, String password) {
        return hex("SHA-256", username + ":" + password);
    }

    private static String hex(String algorithm, String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject body(StandIn.Request r) {
        try {
            JsonElement e = new JsonParser().parse(r.body);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
