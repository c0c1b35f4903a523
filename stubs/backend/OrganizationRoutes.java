/*
 * Part of the replacement backend (stand-in, see StubServer): departments, positions and members.
 */
package backend;

final class OrganizationRoutes {

    private OrganizationRoutes() {
    }

    static void register(StubServer s) {
    }
}
