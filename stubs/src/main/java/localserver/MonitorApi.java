package localserver;

/**
 * Stand-in for the app's analytics and activation reports (event upload, OCPD report).
 */
final class MonitorApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
