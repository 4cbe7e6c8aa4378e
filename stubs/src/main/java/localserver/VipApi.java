package localserver;

/**
 * Stand-in for the VIP server (plans, orders, invites).
 */
final class VipApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
