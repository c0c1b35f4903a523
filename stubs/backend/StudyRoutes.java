/*
 * Part of the replacement backend (stand-in, see StubServer): study and training (BASE_TRAIN_URL, paths start with train:).
 */
package backend;

final class StudyRoutes {

    private StudyRoutes() {
    }

    static void register(StubServer s) {
    }
}
