/*
 * Answers every request under register()'s prefix in one synchronized handle call: the JSON body
 * (an empty body gives an empty object) is dispatched on the rest of the path, and the result is
 * wrapped with code, msg and data, code 0 on success, 1 for an unknown link or share code, 404 for
 * an unknown path. Uploads upsert positions and either upsert or, where isDeleted is set, drop
 * links and records. Each analysis gathers a position's records sorted by createDate and subtracts
 * excavated lengths found with lastBefore, timed by the settable now field when it is not
 * negative.
 */
package com.solravo.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's tunnel-advance service (paths under /measuringTape/): keeps the
 * positions, road links and records the app uploads and computes the analyses from them.
 *
 * <p>A position is excavated from its start chainage upwards (orientationFromSmall2Big) or from its
 * end downwards; a record is the face's chainage at its time. The advance of a period is the
 * excavated length at its last record less that at the last record before it. A day starts at
 * midnight plus the request's baseTime (ms, may be negative), a month and a year at their first day's
 * start.
 */
public final class MeasuringTapeService implements StubServer.Service {
  public static final String PREFIX = "/measuringTape/";
  private static final long DAY = 24 * 3600 * 1000L;

  private final Gson gson = new Gson();
  private final Map<String, JsonObject> positions = new HashMap<>();
  /** Links by reference id (positionId_roadId), in the order they were made. */
  private final Map<String, JsonObject> references = new LinkedHashMap<>();
  private final Map<String, JsonObject> records = new LinkedHashMap<>();
  private final Map<String, JsonArray> shares = new HashMap<>();
  private final AtomicInteger shareCount = new AtomicInteger(1000);
  /** The clock; tests may set it. */
  public volatile long now = -1;

  public static MeasuringTapeService register() {
    MeasuringTapeService service = new MeasuringTapeService();
    StubServer.register(PREFIX, service);
    return service;
  }

  @Override
  public synchronized String handle(String method, String path, String query, String body) {
    JsonObject in = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    String op = path.substring(PREFIX.length());
    Object data;
    switch (op) {
      case "upload": data = upload(in); break;
      case "record/list": data = recordsOfRoad(in.get("roadId").getAsString()); break;
      case "part/list": data = positionPage(in); break;
      case "part/analyze": data = analyze(in.get("partId").getAsString(), in.get("baseTime").getAsLong()); break;
      case "part/graphic": data = bars(in.get("partId").getAsString(), in.get("baseTime").getAsLong()); break;
      case "part/cycle": data = cycle(in.get("partId").getAsString()); break;
      case "part/step": data = step(in.get("partId").getAsString()); break;
      case "part/excel": data = excel(in); break;
      case "part/shared": {
        JsonObject ref = references.get(in.get("id").getAsString() + "_" + in.get("roadId").getAsString());
        if (ref == null) return answer(1, "没有该部位", null);
        ref.addProperty("isClosed", in.get("closed").getAsBoolean());
        data = "ok";
        break;
      }
      case "share/create": {
        String code = String.valueOf(shareCount.incrementAndGet());
        shares.put(code, in.getAsJsonArray("partIds"));
        data = code;
        break;
      }
      case "share/accept": {
        JsonArray ids = shares.get(in.get("code").getAsString());
        if (ids == null) return answer(1, "分享码无效", null);
        for (JsonElement id : ids) {
          JsonObject ref = new JsonObject();
          ref.addProperty("positionId", id.getAsString());
          ref.addProperty("roadId", in.get("roadId").getAsString());
          ref.addProperty("accepted", true);
          references.putIfAbsent(id.getAsString() + "_" + in.get("roadId").getAsString(), ref);
        }
        data = in.get("code").getAsString();
        break;
      }
      default: return answer(404, "unknown " + op, null);
    }
    return answer(0, "success", data);
  }

  private String answer(int code, String msg, Object data) {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("code", code);
    map.put("msg", msg);
    map.put("data", data);
    return gson.toJson(map);
  }

  private Object upload(JsonObject in) {
    for (JsonElement e : in.getAsJsonArray("positions")) {
      positions.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
    }
    for (JsonElement e : in.getAsJsonArray("references")) {
      JsonObject ref = e.getAsJsonObject();
      String id = ref.get("positionId").getAsString() + "_" + ref.get("roadId").getAsString();
      if (ref.get("isDeleted").getAsBoolean()) references.remove(id); else references.put(id, ref);
    }
    for (JsonElement e : in.getAsJsonArray("records")) {
      JsonObject record = e.getAsJsonObject();
      if (record.get("isDeleted").getAsBoolean()) records.remove(record.get("id").getAsString());
      else records.put(record.get("id").getAsString(), record);
    }
    return "ok";
  }

  private List<JsonObject> recordsOfRoad(String roadId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject r : records.values()) {
      if (r.get("roadId").getAsString().equals(roadId)) list.add(r);
    }
    return list;
  }

  private Object positionPage(JsonObject in) {
    String roadId = in.get("roadId").getAsString();
    List<Map<String, Object>> all = new ArrayList<>();
    for (JsonObject ref : references.values()) {
      JsonObject p = positions.get(ref.get("positionId").getAsString());
      if (p == null || !ref.get("roadId").getAsString().equals(roadId)) continue;
      Map<String, Object> item = gson.fromJson(p, Map.class);
      item.put("roadId", roadId);
      item.put("creator", !ref.has("accepted") && p.get("isCreator").getAsBoolean());
      item.put("closed", ref.has("isClosed") && ref.get("isClosed").getAsBoolean());
      all.add(0, item); // newest link first
    }
    int size = in.get("pageSize").getAsInt();
    int from = Math.min(all.size(), (in.get("pageNum").getAsInt() - 1) * size);
    Map<String, Object> page = new LinkedHashMap<>();
    page.put("total", all.size());
    page.put("list", all.subList(from, Math.min(all.size(), from + size)));
    return page;
  }

  // ---- analysis ----

  private long now() {
    return now < 0 ? System.currentTimeMillis() : now;
  }

  /** The position's records, oldest first. */
  private List<JsonObject> recordsOf(String positionId) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonObject r : records.values()) {
      if (r.get("positionId").getAsString().equals(positionId)) list.add(r);
    }
    list.sort(Comparator.comparingLong(r -> r.get("createDate").getAsLong()));
    return list;
  }

  private static double d(JsonObject o, String key) {
    return o.get(key).getAsDouble();
  }

  /** Length excavated when the face stands at k. */
  private static double excavated(JsonObject p, double k) {
    return p.get("orientationFromSmall2Big").getAsBoolean() ? k - d(p, "startContinueK") : d(p, "endContinueK") - k;
  }

  /** The last record made before the time, or null. */
  private static JsonObject lastBefore(List<JsonObject> list, long time) {
    JsonObject last = null;
    for (JsonObject r : list) {
      if (r.get("createDate").getAsLong() < time) last = r;
    }
    return last;
  }

  private static double excavatedBefore(JsonObject p, List<JsonObject> list, long time) {
    JsonObject r = lastBefore(list, time);
    return r == null ? 0 : excavated(p, d(r, "continueK"));
  }

  /** The start of the day holding the time, a day starting at midnight plus baseTime. */
  private static long dayStart(long time, long baseTime) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(time - baseTime);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTimeInMillis() + baseTime;
  }

  private static long periodStart(long time, long baseTime, int field) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(dayStart(time, baseTime) - baseTime);
    c.set(field, 1);
    return c.getTimeInMillis() + baseTime;
  }

  private Map<String, Object> analyze(String positionId, long baseTime) {
    JsonObject p = positions.get(positionId);
    List<JsonObject> list = recordsOf(positionId);
    Map<String, Object> result = new LinkedHashMap<>();
    if (p == null || list.isEmpty()) return result;
    JsonObject last = list.get(list.size() - 1);
    double length = d(p, "endContinueK") - d(p, "startContinueK");
    double complete = excavated(p, d(last, "continueK"));
    long now = now();
    result.put("dayMileageNum", complete - excavatedBefore(p, list, dayStart(now, baseTime)));
    result.put("monthMileageNum", complete - excavatedBefore(p, list, periodStart(now, baseTime, Calendar.DAY_OF_MONTH)));
    result.put("currentMileageNum", d(last, "continueK"));
    result.put("completeMileageNum", complete);
    result.put("completePercentage", complete / length);
    result.put("lastMileageNum", length - complete);
    result.put("lastPercentage", 1 - complete / length);
    return result;
  }

  /** The advance of each of the last 30 days, today last. */
  private List<Map<String, Object>> bars(String positionId, long baseTime) {
    JsonObject p = positions.get(positionId);
    List<JsonObject> list = recordsOf(positionId);
    List<Map<String, Object>> bars = new ArrayList<>();
    if (p == null) return bars;
    long today = dayStart(now(), baseTime);
    SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
    for (int i = 29; i >= 0; i--) {
      long start = today - i * DAY;
      Map<String, Object> bar = new LinkedHashMap<>();
      bar.put("date", format.format(start - baseTime));
      bar.put("num", excavatedBefore(p, list, start + DAY) - excavatedBefore(p, list, start));
      bars.add(bar);
    }
    return bars;
  }

  /** The cycle begun by the last cycle-start record, up to the last record. */
  private Map<String, Object> cycle(String positionId) {
    JsonObject p = positions.get(positionId);
    List<JsonObject> list = recordsOf(positionId);
    Map<String, Object> result = new LinkedHashMap<>();
    JsonObject start = null;
    for (JsonObject r : list) {
      if (r.get("isCycleStart").getAsBoolean()) start = r;
    }
    if (p == null || start == null) return result;
    JsonObject last = list.get(list.size() - 1);
    result.put("startMileage", d(start, "continueK"));
    result.put("startDate", start.get("createDate").getAsLong());
    result.put("mileage", excavated(p, d(last, "continueK")) - excavated(p, d(start, "continueK")));
    result.put("time", last.get("createDate").getAsLong() - start.get("createDate").getAsLong());
    return result;
  }

  /** Distance between this position's face and its base position's face, against the safe one. */
  private Map<String, Object> step(String positionId) {
    JsonObject p = positions.get(positionId);
    Map<String, Object> result = new LinkedHashMap<>();
    if (p == null) return result;
    Double safe = p.has("safeDistance") && !p.get("safeDistance").getAsString().isEmpty()
        ? Double.valueOf(p.get("safeDistance").getAsString()) : null;
    result.put("safeDistance", safe);
    List<JsonObject> own = recordsOf(positionId);
    List<JsonObject> base = p.has("baseReferenceId") ? recordsOf(p.get("baseReferenceId").getAsString()) : new ArrayList<>();
    if (own.isEmpty() || base.isEmpty()) return result;
    double step = Math.abs(d(own.get(own.size() - 1), "continueK") - d(base.get(base.size() - 1), "continueK"));
    result.put("stepDistance", step);
    result.put("overstepDistance", safe == null ? null : step - safe);
    return result;
  }

  private List<Map<String, Object>> excel(JsonObject in) {
    long baseTime = in.get("baseTime").getAsLong();
    long now = now();
    List<Map<String, Object>> rows = new ArrayList<>();
    for (JsonElement e : in.getAsJsonArray("partIds")) {
      String id = e.getAsString();
      JsonObject p = positions.get(id);
      if (p == null) continue;
      List<JsonObject> list = recordsOf(id);
      Map<String, Object> row = new LinkedHashMap<>(step(id));
      row.put("id", id);
      row.put("name", p.get("name").getAsString());
      if (!list.isEmpty()) {
        double complete = excavated(p, d(list.get(list.size() - 1), "continueK"));
        long day = dayStart(now, baseTime);
        long month = periodStart(now, baseTime, Calendar.DAY_OF_MONTH);
        row.put("currentMileage", d(list.get(list.size() - 1), "continueK"));
        JsonObject yesterday = lastBefore(list, day);
        row.put("yesterdayMileage", yesterday == null ? null : d(yesterday, "continueK"));
        row.put("dayMileage", complete - excavatedBefore(p, list, day));
        JsonObject monthStart = lastBefore(list, month);
        row.put("monthStartMileage", monthStart == null ? null : d(monthStart, "continueK"));
        row.put("monthMileage", complete - excavatedBefore(p, list, month));
        row.put("totalMileage", complete);
        row.put("yearMileage", complete - excavatedBefore(p, list, periodStart(now, baseTime, Calendar.DAY_OF_YEAR)));
      }
      rows.add(row);
    }
    return rows;
  }
}
