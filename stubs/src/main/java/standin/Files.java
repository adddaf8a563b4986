/*
 * Part of the stand-in server (see StandIn): the APK files the catalogue's games name.
 */
package standin;

final class Files {
    private final StandIn server;

    Files(StandIn server) {
        this.server = server;
    }

    StandIn.Reply route(StandIn.Request r) {
        return null;
    }
}
