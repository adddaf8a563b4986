/*
 * Part of the stand-in server (see StandIn): the APK files the catalogue's games name. Each file is made of
 * deterministic bytes, as long as its game's apk.size says ("2.1M" is 2.1 MiB); a request with
 * Range: bytes=N- gets 206 and the bytes from N on, or 416 when N is at or past the end.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Files {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private static final String TYPE = "application/vnd.android.package-archive";

    private final StandIn server;

    Files(StandIn server) {
        this.server = server;
    }

    StandIn.Reply route(StandIn.Request r) {
        if (!"GET".equals(r.method) || !StandIn.API.equals(r.host) || !r.path.startsWith("/apks/")) return null;
        long size = size(r.path);
        if (size < 0) return StandIn.error(404, "File Not Found");
        Matcher range = RANGE.matcher(r.headers.getOrDefault("range", "").trim());
        if (!range.matches()) return new StandIn.Reply(200, TYPE, bytes(r.path, 0, size));
        long from = Long.parseLong(range.group(1));
        if (from >= size) return new StandIn.Reply(416, "text/plain", new byte[0]);
        return new StandIn.Reply(206, TYPE, bytes(r.path, from, size));
    }

    /** The length of the file a game's apk.url names, or -1 when no game names it. */
    private long size(String path) {
        for (JsonObject game : server.catalog.games.values()) {
            JsonElement apk = game.get("apk");
            if (apk == null || !apk.isJsonObject()) continue;
            String url = apk.getAsJsonObject().get("url").getAsString();
            if (url.endsWith("://" + StandIn.API + path)) {
                String size = apk.getAsJsonObject().get("size").getAsString().trim().toUpperCase();
                double unit = size.endsWith("G") ? 1 << 30 : size.endsWith("M") ? 1 << 20 : size.endsWith("K") ? 1 << 10 : 1;
                return Math.round(Double.parseDouble(size.replaceAll("[^0-9.]", "")) * unit);
            }
        }
        return -1;
    }

    /** The file's bytes from the given offset to its end: the same path always gives the same bytes. */
    private static byte[] bytes(String path, long from, long size) {
        int seed = path.hashCode();
        byte[] out = new byte[(int) (size - from)];
        for (int i = 0; i < out.length; i++) {
            long at = from + i;
            out[i] = (byte) (at * 31 + (at >> 10) + seed);
        }
        return out;
    }
}
