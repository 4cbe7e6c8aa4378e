package localserver;

/**
 * Stand-in for the points server (itg host: points, tasks, products, lotteries, questionnaires, skins, trial VIP).
 */
final class ItgApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
