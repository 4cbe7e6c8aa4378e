package localserver;

/**
 * Stand-in for the bookkeeping server (record sync, categories, budgets, labels, accounts and the assets applet, templates, auto-bookkeeping, recovery).
 */
final class RecordApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
