package localserver;

/**
 * Stand-in for the family bill server.
 */
final class FamilyApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
