package com.solravo.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's servers (share codes, tunnel advance), which cannot be had here: a small
 * HTTP server on this machine's loopback address. Each service answers the paths under its prefix
 * with a JSON text. start() points the app's server setting (ServerUrl) at it.
 */
public final class StubServer {
  public interface Service {
    /** The JSON answer to a request; query is null when the URL has none. */
    String handle(String method, String path, String query, String body) throws Exception;
  }

  private static final Map<String, Service> SERVICES = new ConcurrentHashMap<>();
  private static HttpServer server;

  static {
    register("/cly/clycloudbackup/", new ShareCodeService());
    MeasuringTapeService.register();
  }

  private StubServer() {}

  public static void register(String pathPrefix, Service service) {
    SERVICES.put(pathPrefix, service);
  }

  /** Starts the server once, on a free port; returns its base URL. */
  public static synchronized String start() throws IOException {
    if (server == null) {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", exchange -> {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Service service = null;
        for (Map.Entry<String, Service> e : SERVICES.entrySet()) {
          if (path.startsWith(e.getKey())) service = e.getValue();
        }
        int status = 200;
        String answer;
        try {
          if (service == null) {
            status = 404;
            answer = "{\"code\":404,\"msg\":\"no service\"}";
          } else {
            answer = service.handle(exchange.getRequestMethod(), path, exchange.getRequestURI().getQuery(), body);
          }
        } catch (Exception ex) {
          status = 500;
          answer = "{\"code\":500,\"msg\":\"" + String.valueOf(ex.getMessage()).replace("\"", "'") + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(bytes);
        }
      });
      server.start();
    }
    String base = "http://127.0.0.1:" + server.getAddress().getPort();
    System.setProperty(com.solravo.utils.ServerUrl.PROPERTY, base);
    return base;
  }
}
