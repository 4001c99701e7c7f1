package com.solravo.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the maker's share-code service (not to be had here), served by StubServer.
 * getShareCode keeps the "params" of what is sent and answers {"code":0,"data":share code};
 * any accept path takes {"code": share code} and answers with the kept params, encrypted as the
 * protocol does (AES/ECB/PKCS5 under the share key, then Base64), or code 1 for an unknown code.
 */
public final class ShareCodeService implements StubServer.Service {
  private static final String KEY = "solravoShareKey1";
  private final Map<String, String> shares = new ConcurrentHashMap<>();
  private final Random random = new Random();

  @Override
  public String handle(String method, String path, String query, String body) throws Exception {
    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
    JsonObject answer = new JsonObject();
    if (path.endsWith("/getShareCode")) {
      String code;
      do {
        code = String.valueOf(100000 + random.nextInt(900000));
      } while (shares.putIfAbsent(code, request.get("params").toString()) != null);
      answer.addProperty("code", 0);
      answer.addProperty("data", code);
      return answer.toString();
    }
    String payload = shares.get(request.get("code").getAsString());
    if (payload == null) {
      answer.addProperty("code", 1);
      answer.addProperty("msg", "share code not found");
      return answer.toString();
    }
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
    answer.addProperty("code", 0);
    answer.addProperty("data", Base64.getEncoder().encodeToString(cipher.doFinal(payload.getBytes(StandardCharsets.UTF_8))));
    return answer.toString();
  }
}
