/*
 * Part of the replacement backend (stand-in, see StubServer): groups and IM-side settings.
 */
package backend;

final class GroupRoutes {

    private GroupRoutes() {
    }

    static void register(StubServer s) {
    }
}
