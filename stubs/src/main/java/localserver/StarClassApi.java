package localserver;

/**
 * Stand-in for the star class server (api.classroom.example).
 */
final class StarClassApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
