// Stand-in for the app's GraphQL server, which can't be had here: the JSON Web Tokens it hands
// out (HS256, signed with a key of the stand-in's own, made with javax.crypto's Mac).
package com.tortavel.cheersharesign.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Claims: uid (the user id), kind ("access", "refresh" or "reset"), sid (the session the token
 * belongs to), iat and exp (epoch seconds).
 */
class Jwt {
    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    private final byte[] key;

    Jwt(byte[] key) {
        this.key = key;
    }

    String make(int uid, String kind, String sid, long lifetimeSeconds) {
        long iat = Server.now() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("uid", uid);
        claims.addProperty("kind", kind);
        claims.addProperty("sid", sid);
        claims.addProperty("iat", iat);
        claims.addProperty("exp", iat + lifetimeSeconds);
        String unsigned = encode(HEADER.getBytes(StandardCharsets.UTF_8)) + "."
                + encode(claims.toString().getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + encode(sign(unsigned));
    }

    /** The claims of a token that is well signed, of the given kind and not expired; else null. */
    JsonObject check(String token, String kind) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] signature = Base64.getUrlDecoder().decode(parts[2]);
            if (!MessageDigest.isEqual(signature, sign(parts[0] + "." + parts[1]))) {
                return null;
            }
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            // Expired once the current second is past exp, as the app's JWT.isExpired(0) counts.
            if (Server.now() / 1000 > claims.get("exp").getAsLong()) {
                return null;
            }
            if (!kind.equals(claims.get("kind").getAsString())) {
                return null;
            }
            return claims;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
