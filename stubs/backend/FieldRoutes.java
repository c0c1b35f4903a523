/*
 * Part of the replacement backend (stand-in, see StubServer): site patrol, alarms, face recognition, attendance.
 */
package backend;

final class FieldRoutes {

    private FieldRoutes() {
    }

    static void register(StubServer s) {
    }
}
