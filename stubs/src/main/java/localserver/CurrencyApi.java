package localserver;

/**
 * Stand-in for the currency rate server.
 */
final class CurrencyApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
