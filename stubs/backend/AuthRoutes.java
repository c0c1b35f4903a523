/*
 * Part of the replacement backend (stand-in, see StubServer): sign-in, account, settings, version, logs.
 */
package backend;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(StubServer s) {
    }
}
