package localserver;

/**
 * Stand-in for the invoice helper server.
 */
final class InvoiceApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
