package localserver;

/**
 * For the tests alone: a course bought and paid, or a star class wallet topped up, as the pay server would report it
 * after a payment (the stand-in's orders otherwise stay unpaid).
 */
public final class CoursePayments {

    private CoursePayments() {
    }

    /** Gives the user a paid order of the course. */
    public static void paid(LocalApiServer server, String uid, String courseId) {
        CourseApi.Order order = new CourseApi.Order();
        order.course_id = courseId;
        order.order_no = "T" + server.store().nextId();
        order.paid = true;
        CourseApi.progress(server.store(), uid).orders.add(order);
    }

    /** Tops up the user's star class wallet, as a paid top-up order would. */
    public static void toppedUp(LocalApiServer server, String uid, double yuan) {
        server.store().data(uid, "starclass", StarClassApi.Wallet::new).amount += yuan;
    }
}
