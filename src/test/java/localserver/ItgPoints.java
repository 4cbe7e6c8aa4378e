package localserver;

/**
 * For the tests alone: points the user earned before the test (tasks, draws), as the points server keeps them.
 */
public final class ItgPoints {

    private ItgPoints() {
    }

    public static void earned(LocalApiServer server, String uid, int points) {
        ItgApi.points(server.store(), uid).total += points;
    }
}
