/*
 * Builds a signed three-part token for a user. The header and payload JSON are each
 * Base64url-encoded and joined by a dot. An HMAC-SHA256 over that text is then appended as the
 * third part, keyed by a value derived from the decoded secret and today's UTC date.
 */
package com.dorvatix.goferhandy.common.utils;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs the user registration token the voice-call client asks for (HS256, key derived per day from the app secret). */
public final class JWT {

    private JWT() {
    }

    public static String create(String appKey, String appSecret, String userId) {
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // With UTC, the day stamp, and so the derived key and the kid, is the same on every
            // device at a given instant, whatever its local time zone.
            day.setTimeZone(TimeZone.getTimeZone("UTC"));
            String issuedDay = day.format(new Date());
            // The key is the HMAC of the date text under the decoded secret, so it changes at each
            // UTC midnight.
            byte[] signingKey = hmac(Base64.decode(appSecret == null ? "" : appSecret, Base64.DEFAULT), issuedDay.getBytes(StandardCharsets.UTF_8));
            // Times are whole seconds since the epoch. exp is 600 seconds (ten minutes) after iat,
            // and each token gets a fresh random nonce.
            long now = System.currentTimeMillis() / 1000;
            JSONObject header = new JSONObject().put("alg", "HS256").put("typ", "JWT").put("kid", "hkdfv1-" + issuedDay);
            JSONObject payload = new JSONObject()
                    .put("iss", "//rtc.sinch.com/applications/" + appKey)
                    .put("sub", "//rtc.sinch.com/applications/" + appKey + "/users/" + userId)
                    .put("iat", now).put("exp", now + 600).put("nonce", UUID.randomUUID().toString());
            String unsigned = encode(header.toString().getBytes(StandardCharsets.UTF_8)) + "." + encode(payload.toString().getBytes(StandardCharsets.UTF_8));
            // The signature covers the exact encoded header and payload text, so re-encoding
            // either part after signing would break verification.
            return unsigned + "." + encode(hmac(signingKey, unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure, for example bad Base64 in the secret, is rethrown unchecked with its
            // cause kept.
            throw new IllegalStateException("Cannot sign the token", e);
        }
    }

    private static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    private static String encode(byte[] data) {
        // Uses the URL-safe alphabet with no '=' padding and no line breaks, so no dot or newline
        // can appear inside a part.
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
