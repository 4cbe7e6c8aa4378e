package localserver;

/**
 * Stand-in for the ledger books server (books, records, members, invitations).
 */
final class LedgerApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
