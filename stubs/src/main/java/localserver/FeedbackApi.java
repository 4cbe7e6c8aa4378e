package localserver;

/**
 * Stand-in for the feedback server (suggestion/send, suggestion/get).
 */
final class FeedbackApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
