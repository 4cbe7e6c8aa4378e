// Stand-in for PersistentCookieJar 1.0.1 (not served): the cookie jar type the API clients hold.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

public interface ClearableCookieJar extends CookieJar {
}
