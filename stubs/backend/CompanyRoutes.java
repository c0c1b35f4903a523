/*
 * Part of the replacement backend (stand-in, see StubServer): company create, join, certify and manage.
 */
package backend;

final class CompanyRoutes {

    private CompanyRoutes() {
    }

    static void register(StubServer s) {
    }
}
