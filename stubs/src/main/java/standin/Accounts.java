/*
 * Part of the stand-in server (see StandIn): the users and their tokens, from accounts.json.
 */
package standin;

import com.google.gson.JsonObject;

final class Accounts {
    private final StandIn server;

    Accounts(StandIn server, JsonObject data) {
        this.server = server;
    }

    StandIn.Reply route(StandIn.Request r) {
        return null;
    }

    /** The user whose valid access token the request's TOKEN header carries, or null. */
    String userOf(StandIn.Request r) {
        return null;
    }
}
