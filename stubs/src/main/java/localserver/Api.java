package localserver;

import java.io.IOException;

/**
 * One API interface of the app's servers, stood in for by the local server (one class an interface, each
 * registered in {@link LocalApiServer}). It answers the paths of its own interface and leaves the others.
 */
public interface Api {

    /** The JSON answer to the request, or null when the path is not this API's. */
    String answer(ApiRequest request, Store store) throws IOException;
}
