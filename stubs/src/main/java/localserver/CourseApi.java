package localserver;

/**
 * Stand-in for the finance course server (zapi.course.example, sy.course.example).
 */
final class CourseApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        return null;
    }
}
