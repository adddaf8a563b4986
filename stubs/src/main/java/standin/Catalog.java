/*
 * Part of the stand-in server (see StandIn): the game catalogue from catalog.json: banner rotations, topics and
 * their games, a game's detail, the search by name, each user's played games, and the placeholder images the
 * data names.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Catalog {
    private static final Pattern TOPIC_GAMES = Pattern.compile("/v1d0/topics/([^/]+)/topic-game");
    private static final Pattern DETAIL = Pattern.compile("/v1d0/games/([^/]+)/detail");
    private static final Pattern SEARCH = Pattern.compile("/v1d0/games-searching/(.+)");
    private static final Pattern IMAGE = Pattern.compile("/images/([\\w-]+)\\.png");

    private final StandIn server;
    final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final JsonArray topics;
    private final JsonArray rotations;
    private final JsonObject played;

    Catalog(StandIn server, JsonObject data) {
        this.server = server;
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject();
            games.put(game.get("_id").getAsString(), game);
        }
        topics = data.getAsJsonArray("topics");
        rotations = data.getAsJsonArray("rotations");
        played = data.getAsJsonObject("played");
    }

    StandIn.Reply route(StandIn.Request r) {
        if (!"GET".equals(r.method) || !StandIn.API.equals(r.host)) return null;
        Matcher m;
        if ("/v1d0/rotations".equals(r.path)) {
            JsonArray out = new JsonArray();
            for (JsonElement e : rotations) {
                if (matches(e.getAsJsonObject(), "status", r.params.get("status"))) out.add(e);
            }
            return server.ok(out);
        }
        if ("/v1d0/topics".equals(r.path)) {
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : topics) {
                JsonObject topic = e.getAsJsonObject();
                if (!matches(topic, "status", r.params.get("status"))) continue;
                JsonObject copy = new JsonObject();
                copy.add("_id", topic.get("_id"));
                copy.add("name", topic.get("name"));
                copy.add("games", gamesOf(topic, r.params.get("game_status")));
                out.add(copy);
            }
            return server.ok(page(out, r));
        }
        if ((m = TOPIC_GAMES.matcher(r.path)).matches()) {
            for (JsonElement e : topics) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(m.group(1))) {
                    List<JsonElement> out = new ArrayList<>();
                    gamesOf(e.getAsJsonObject(), r.params.get("game_status")).forEach(out::add);
                    return server.ok(page(out, r));
                }
            }
            return StandIn.error(404, "Topic Not Found");
        }
        if ((m = DETAIL.matcher(r.path)).matches()) {
            JsonObject game = games.get(m.group(1));
            return game == null ? StandIn.error(404, "Game Not Found") : server.ok(withTimes(game));
        }
        if ("/v1d0/users/games-played".equals(r.path)) {
            String user = server.accounts.userOf(r);
            if (user == null) return StandIn.error(401, "Unauthorized");
            List<JsonElement> out = new ArrayList<>();
            if (played.has(user)) {
                for (JsonElement id : played.getAsJsonArray(user)) out.add(withTimes(games.get(id.getAsString())));
            }
            return server.ok(page(out, r));
        }
        if ((m = SEARCH.matcher(r.path)).matches()) {
            String key = m.group(1).toLowerCase(java.util.Locale.ROOT);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject game : games.values()) {
                if (matches(game, "status", r.params.get("status"))
                        && game.get("name").getAsString().toLowerCase(java.util.Locale.ROOT).contains(key)) {
                    out.add(withTimes(game));
                }
            }
            return server.ok(page(out, r));
        }
        if ((m = IMAGE.matcher(r.path)).matches()) {
            return new StandIn.Reply(200, "image/png", png(m.group(1)));
        }
        return null;
    }

    /** True when the filter is absent or the object's field has its value. */
    static boolean matches(JsonObject o, String field, String value) {
        return value == null || (o.has(field) && value.equals(o.get(field).getAsString()));
    }

    private JsonArray gamesOf(JsonObject topic, String gameStatus) {
        JsonArray out = new JsonArray();
        for (JsonElement id : topic.getAsJsonArray("game_ids")) {
            JsonObject game = games.get(id.getAsString());
            if (game != null && matches(game, "status", gameStatus)) out.add(withTimes(game));
        }
        return out;
    }

    /** The page the request asks for (page from 1, page_size); past the end, an empty list. */
    static <T> List<T> page(List<T> all, StandIn.Request r) {
        int size = Math.max(1, r.intParam("page_size", 20));
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /**
     * The game as the app gets it: server-table times given in the data as "+N" or "-N" (seconds from
     * now) become epoch seconds, so the table always has past and future openings.
     */
    static JsonObject withTimes(JsonObject game) {
        JsonObject copy = game.deepCopy();
        JsonElement table = copy.get("servers_table");
        if (table != null && table.isJsonObject()) {
            long now = System.currentTimeMillis() / 1000;
            for (JsonElement row : table.getAsJsonObject().getAsJsonArray("rows")) {
                String value = row.getAsJsonObject().get("value").getAsString();
                if (value.startsWith("+") || value.startsWith("-")) {
                    row.getAsJsonObject().addProperty("value", Long.toString(now + Long.parseLong(value.replace("+", ""))));
                }
            }
        }
        return copy;
    }

    /** A 64x64 placeholder image: one solid square in a colour taken from its name. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0xFFFFFF | 0x404040;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 64; y++) {
                raw.write(0);
                for (int x = 0; x < 64; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            byte[] buf = new byte[65536];
            int n = deflater.deflate(buf);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(data, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            byte[] idat = new byte[n];
            System.arraycopy(buf, 0, idat, 0, n);
            chunk(data, "IDAT", idat);
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
