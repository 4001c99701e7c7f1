package com.solravo.utils;

/**
 * The servers' address is a setting: where the system property solravo.server names a base URL
 * (scheme, host and port), requests go there instead of to the host written in the code.
 */
public class ServerUrl {
  public static final String PROPERTY = "solravo.server";

  public static String of(String url) {
    String base = System.getProperty(PROPERTY);
    if (base == null || base.isEmpty()) {
      return url;
    }
    int hostStart = url.indexOf("://");
    int pathStart = hostStart < 0 ? -1 : url.indexOf('/', hostStart + 3);
    return base + (pathStart < 0 ? "" : url.substring(pathStart));
  }
}
