package com.solravo.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The share service sends the payload of a share code encrypted: AES (ECB, PKCS5 padding) under
 * the protocol's key, then Base64. normalDecrypt turns it back into the JSON text that was shared.
 */
public class DecryptUtils {

    static final String KEY = "solravoShareKey1";

    public static String normalDecrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
