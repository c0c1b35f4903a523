/*
 * Part of the replacement backend (stand-in, see StubServer): OSS tokens, uploads and the H5 pages.
 */
package backend;

final class FileRoutes {

    private FileRoutes() {
    }

    static void register(StubServer s) {
    }
}
