package localserver;

/**
 * Stand-in for the news server (news and articles).
 */
final class NewsApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
