/*
 * Part of the replacement backend (stand-in, see StubServer): home, notices, modules, config, messages.
 */
package backend;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
    }
}
