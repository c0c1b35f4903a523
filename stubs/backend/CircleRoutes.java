/*
 * Part of the replacement backend (stand-in, see StubServer): the work circle.
 */
package backend;

final class CircleRoutes {

    private CircleRoutes() {
    }

    static void register(StubServer s) {
    }
}
