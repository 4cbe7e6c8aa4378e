package localserver;

/**
 * Stand-in for the shopping rebate server (api.tradesdk.example).
 */
final class TradeApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
