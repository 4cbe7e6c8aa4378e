package localserver;

/**
 * Stand-in for the assets manager server.
 */
final class AssetsApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
