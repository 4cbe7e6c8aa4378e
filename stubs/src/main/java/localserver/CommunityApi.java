package localserver;

/**
 * Stand-in for the community server (posts, comments, topics, follows).
 */
final class CommunityApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
