/*
 * Part of the replacement backend (stand-in, see StubServer): back-office steps and test routes under __stub/.
 */
package backend;

final class AdminRoutes {

    private AdminRoutes() {
    }

    static void register(StubServer s) {
    }
}
