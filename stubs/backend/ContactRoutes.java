/*
 * Part of the replacement backend (stand-in, see StubServer): friends, external contacts, labels, recent contacts.
 */
package backend;

final class ContactRoutes {

    private ContactRoutes() {
    }

    static void register(StubServer s) {
    }
}
