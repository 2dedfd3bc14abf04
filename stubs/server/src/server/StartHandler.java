package server;

/**
 * The start: the launch ad.
 */
final class StartHandler {
    private StartHandler() {
    }

    static void register(Server server) {
        server.on("getselguide", form -> Reply.ok(server.data.getJSONObject("guide")));
    }
}
