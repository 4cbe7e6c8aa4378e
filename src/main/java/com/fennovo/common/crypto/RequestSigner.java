/*
 * Computes short request signatures as an MD5 digest of one of two inputs: a caller's string with
 * SIGN_KEY appended, or sorted, URL-encoded key=value pairs followed by a secret. md5Short then
 * cuts the digest to six hex characters.
 */
package com.fennovo.common.crypto;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RequestSigner {

    public static String SIGN_KEY = "YOUR_SIGN_KEY";

    public static String signParams(Map<String, String> params) {
        return signWithSecret(params, SIGN_KEY);
    }

    public static String signWithKey(StringBuilder body) {
        // Appends to the caller's builder, so the builder holds the key afterwards.
        body.append(SIGN_KEY);
        return md5Short(body);
    }

    public static String signWithKey(String body) {
        return signWithKey(new StringBuilder(body));
    }

    public static String sign(StringBuilder body) {
        return signWithKey(body);
    }

    public static String signWithSecret(Map<String, String> params, String secret) {
        List<String> keys = new ArrayList<String>(params.keySet());
        // Sorting by key makes the signature independent of map order; for example, {b="x y",
        // a="1"} yields a=1&b=x%20y& before the secret entry.
        Collections.sort(keys);
        StringBuilder orderedBody = new StringBuilder();
        for (String k : keys) {
            try {
                String string = params.get(k);
                if (string == null) {
                    string = "";
                }
                // URLEncoder writes spaces as +, which is replaced here by %20. An input
                // containing the text %2F is encoded as %252F and then turned into /.
                orderedBody.append(k)
                        .append("=" + URLEncoder.encode(string, "utf-8")
                                .replace("%252F", "/")
                                .replace("+", "%20") + "&");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Appended even for an empty map, in which case the body is just this entry.
        orderedBody.append("shayu-inc=" + secret);
        return md5Short(orderedBody);
    }

    @NonNull
    public static String md5Short(StringBuilder orderedBody) {
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(orderedBody.toString().getBytes());
            byte[] result = mDigest.digest();
            StringBuffer sb = new StringBuffer();
            for (byte b : result) {
                int number = b & 0xff;
                String str = Integer.toHexString(number);
                if (str.length() == 1) {
                    sb.append("0");
                }
                sb.append(str);
            }
            String sign = sb.toString();
            // Keeps hex characters 2 to 7, which are the second to fourth digest bytes. On any
            // exception the method returns an empty string.
            return sign.substring(2, 8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
