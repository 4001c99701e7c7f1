package com.solravo.utils;

import java.util.UUID;

public class IdUtils {

  /** A new random id, 32 hex digits without dashes. */
  public static String getUUID() {
    return UUID.randomUUID().toString().replace("-", "");
  }
}
