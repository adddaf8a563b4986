/*
 * Part of the stand-in server (see StandIn): each user's rebates and recharge orders, from rebates.json.
 * Every answer here is for the user whose access token the request carries (401 without one).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Rebates {
    private static final Pattern SUBMIT = Pattern.compile("/v1d0/rebates:user-rebate/([^/]+)/submitting");

    private final StandIn server;
    private final JsonArray rebates;
    private final JsonArray orders;

    Rebates(StandIn server, JsonObject data) {
        this.server = server;
        rebates = data.getAsJsonArray("rebates");
        orders = data.getAsJsonArray("orders");
    }

    StandIn.Reply route(StandIn.Request r) {
        if (!StandIn.API.equals(r.host)) return null;
        Matcher m = SUBMIT.matcher(r.path);
        boolean list = "GET".equals(r.method) && "/v1d0/user-rebates".equals(r.path);
        boolean orderList = "GET".equals(r.method) && "/v1d0/orders".equals(r.path);
        boolean submit = "PUT".equals(r.method) && m.matches();
        if (!list && !orderList && !submit) return null;
        String user = server.accounts.userOf(r);
        if (user == null) return StandIn.error(401, "Unauthorized");
        if (list) return server.ok(Catalog.page(userRebates(user, r), r));
        if (orderList) return server.ok(Catalog.page(userOrders(user, r), r));
        return submit(user, m.group(1), r.body);
    }

    /** The user's rebates with the asked status, sorted by "field:-1" (newest first) or "field:1". */
    private synchronized List<JsonElement> userRebates(String user, StandIn.Request r) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : rebates) {
            JsonObject rebate = e.getAsJsonObject();
            if (user.equals(rebate.get("username").getAsString())
                    && Catalog.matches(rebate, "status", r.params.get("status"))) {
                out.add(rebate.deepCopy());
            }
        }
        sort(out, r.params.get("sort"));
        return out;
    }

    /** The user's orders with the asked status, created in [create_time:start, create_time:end). */
    private List<JsonElement> userOrders(String user, StandIn.Request r) {
        long start = Long.parseLong(r.params.getOrDefault("create_time:start", "0"));
        long end = Long.parseLong(r.params.getOrDefault("create_time:end", Long.toString(Long.MAX_VALUE)));
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : orders) {
            JsonObject order = e.getAsJsonObject();
            long created = order.get("create_time").getAsLong();
            if (user.equals(order.get("username").getAsString())
                    && Catalog.matches(order, "status", r.params.get("status")) && created >= start && created < end) {
                out.add(order);
            }
        }
        sort(out, r.params.get("sort"));
        return out;
    }

    static void sort(List<JsonElement> list, String sort) {
        if (sort == null || !sort.contains(":")) return;
        String field = sort.substring(0, sort.indexOf(':'));
        Comparator<JsonElement> byField = Comparator.comparingLong(e ->
                e.getAsJsonObject().has(field) ? e.getAsJsonObject().get(field).getAsLong() : 0);
        list.sort(sort.endsWith(":-1") ? byField.reversed() : byField);
    }

    /** Stores the form on the user's rebate and marks it submitted now. */
    private synchronized StandIn.Reply submit(String user, String id, String body) {
        JsonObject form;
        try {
            form = new JsonParser().parse(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return StandIn.error(400, "Bad Request");
        }
        for (JsonElement e : rebates) {
            JsonObject rebate = e.getAsJsonObject();
            if (id.equals(rebate.get("_id").getAsString()) && user.equals(rebate.get("username").getAsString())) {
                for (String field : new String[]{"server_name", "role_name", "contact", "game_user_id", "note"}) {
                    if (form.has(field)) rebate.add(field, form.get(field));
                }
                rebate.addProperty("status", "submitted");
                rebate.addProperty("submit_time", System.currentTimeMillis() / 1000);
                return server.ok(rebate);
            }
        }
        return StandIn.error(404, "Rebate Not Found");
    }
}
