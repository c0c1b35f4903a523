/*
 * Part of the replacement backend (stand-in, see StubServer): the IM relay used by the io.rong stand-in.
 */
package backend;

final class ImRoutes {

    private ImRoutes() {
    }

    static void register(StubServer s) {
    }
}
