/*
 * Sends road records to a share service and fetches shared roads back, over JSON POST requests
 * made with OkHttp. postRoadRecordParams flattens a RoadRecord into a SendRoadBean and asks for a
 * share code. postQrCodeParams sends a code and rebuilds the returned road as a new RoadRecord.
 * Both go through post, which runs the request asynchronously and hands the body, or "" on any
 * failure, to its callback on the UI thread. Each public method reports to its caller through one
 * of the callback interfaces, always with a message string, where "" means success.
 */
package com.solravo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ViewUtils;

import com.solravo.data.surveyor.designdata.road.RoadRecord;
import com.solravo.bean.AcceptRoadBean;
import com.solravo.bean.CodeShareBean;
import com.solravo.bean.SendRoadBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求工具
 */
public class OkHttpUtils {
    /**
     * sendUrl returns a share code for a road; acceptUrl exchanges such a code for road data.
     */
    public static final String sendUrl = "https://share.example/cly/clycloudbackup/v2.0/getShareCode";
    public static final String acceptUrl = "https://share.example/cly/clycloudbackup/v2.0/acceptShareRoad";
    /**
     * RequestBody.create uses the utf-8 charset named here to encode the request string.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Copies every road field into a SendRoadBean keyed by the record id. The callback gets ("",
     * data) on code 0, (server msg, null) on any other code and ("json:null", null) on an empty
     * response.
     */
    public static void postRoadRecordParams(Context context, RoadRecord roadRecord, IRoadCallback iRoadCallback) {
        SendRoadBean sendRoadBean = new SendRoadBean();
        sendRoadBean.setUuid(roadRecord.id);
        SendRoadBean.ParamsBean paramsBean = new SendRoadBean.ParamsBean();
        // The type is always sent as an empty string.
        paramsBean.setType("");
        SendRoadBean.ParamsBean.RoadParamDataBean roadParamDataBean = new SendRoadBean.ParamsBean.RoadParamDataBean();
        roadParamDataBean.setRoadName(roadRecord.name);
        roadParamDataBean.setHorType(roadRecord.horType);
        roadParamDataBean.setPrefix(roadRecord.prefix);
        roadParamDataBean.setVerPosition(roadRecord.verPosition);
        // A few bean names differ from the record's, such as offset for verOffset and middleOffset
        // for tcsMiddleOffsetJson. postQrCodeParams maps them back by the same names, so a new
        // road field has to be added in both methods to survive a share and import.
        roadParamDataBean.setOffset(roadRecord.verOffset);
        roadParamDataBean.setBreakChain(roadRecord.breakChainJson);
        roadParamDataBean.setJdHor(roadRecord.jdHorJson);
        roadParamDataBean.setXyHor(roadRecord.xyHorJson);
        roadParamDataBean.setVer(roadRecord.verJson);
        roadParamDataBean.setPlateSuperWiden(roadRecord.plateSuperWidenJson);
        roadParamDataBean.setScs(roadRecord.scsJson);
        roadParamDataBean.setScs2(roadRecord.scsJson2);
        roadParamDataBean.setScsMatching(roadRecord.scsMatchingJson);
        roadParamDataBean.setScsMatching2(roadRecord.scsMatchingJson2);
        roadParamDataBean.setTcs(roadRecord.tcsJson);
        roadParamDataBean.setTcs2(roadRecord.tcsJson2);
        roadParamDataBean.setTcsMatching(roadRecord.tcsMatchingJson);
        roadParamDataBean.setTcsMatching2(roadRecord.tcsMatchingJson2);
        roadParamDataBean.setTcsRotateUpdown(roadRecord.tcsRotateUpDownJson);
        roadParamDataBean.setMiddleOffset(roadRecord.tcsMiddleOffsetJson);
        roadParamDataBean.setCenterUpDown(roadRecord.subwayCenterUpDownJson);
        roadParamDataBean.setTcsFeaturePoint(roadRecord.tcsFeaturePointJson);
        roadParamDataBean.setTunnelEmbeddedPart(roadRecord.tunnelEmbeddedPartJson);
        roadParamDataBean.setSubwayParameters(roadRecord.subwayParametersJson);
        roadParamDataBean.setTbmRefPoint(roadRecord.tbmRefPointJson);
        roadParamDataBean.setPierTemplate(roadRecord.pierTemplateJson);
        roadParamDataBean.setPierTemplate2(roadRecord.pierTemplateJson2);
        roadParamDataBean.setBridge(roadRecord.bridgeJson);
        roadParamDataBean.setBridge2(roadRecord.bridgeJson2);
        paramsBean.setRoadParamData(roadParamDataBean);
        sendRoadBean.setParams(paramsBean);
        // The serialized bean is the whole request body, sent without a loading indicator.
        String resultString = JsonUtils.ObjectToJson(sendRoadBean);
        post(context, sendUrl, resultString, json -> {
            // a failed request delivers an empty response
            if (TextUtils.isEmpty(json)) {
                iRoadCallback.callback("json:null", null);
                return;
            }
            CodeShareBean codeShareBean;
            try {
                // Malformed JSON, a root that is not an object, or a missing "code" field all
                // throw here or on the next line and end in the catch below. A missing "code"
                // makes get return null, which throws NullPointerException.
                JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
                // Code 0 means success; any other code passes the server's msg on to the callback.
                int code = jsonObject.get("code").getAsInt();
                if (code != 0) {
                    // A missing "msg" field throws the same way and is reported through the catch
                    // instead.
                    iRoadCallback.callback(jsonObject.get("msg").getAsString(), null);
                    return;
                }
                // Gson reads the same full response text again, this time into the typed bean.
                codeShareBean = new Gson().fromJson(json, CodeShareBean.class);
            } catch (Exception e) {
                // Parse errors reach the callback as the exception text.
                iRoadCallback.callback(e.toString(), null);
                return;
            }
            // Called outside the try, so an exception thrown by the callback itself is not
            // reported back to it as a parse error.
            iRoadCallback.callback("", codeShareBean.getData());
        });
    }

    /**
     * Fetches the road shared under code and rebuilds it as a RoadRecord under projectId with a
     * freshly generated id, so an import never reuses the sender's record id.
     */
    public static void postQrCodeParams(Context context, String projectId, String code, IQrCallback iQrCallback) {
        // For code "A1" the body is {"code":"A1"}.
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("code", code);
        String resultString = requestObject.toString();
        post(context, acceptUrl, resultString, json -> {
            if (TextUtils.isEmpty(json)) {
                iQrCallback.callback("json:null", null);
                return;
            }
            // The record is only handed out after every field is set, because each failure path
            // returns before the success callback.
            RoadRecord newRecord = new RoadRecord();
            try {
                JsonObject jsonObject = JsonParser.parseString(json).getAsJsonObject();
                // Named code2 because a lambda may not declare a local that reuses the name of the
                // enclosing parameter code.
                int code2 = jsonObject.get("code").getAsInt();
                if (code2 != 0) {
                    iQrCallback.callback(jsonObject.get("msg").getAsString(), null);
                    return;
                }
                // "data" is a string that must pass through com.solravo.base.JsonParser.parse
                // before Gson can read it.
                String jsonEncipherData = jsonObject.get("data").getAsString();
                String jsonDecryptData = com.solravo.base.JsonParser.parse(jsonEncipherData);
                AcceptRoadBean acceptRoadBeans = new Gson().fromJson(jsonDecryptData, AcceptRoadBean.class);
                // If the payload has no road parameters this is null, and the next field read
                // throws into the catch.
                AcceptRoadBean.RoadParamDataBean roadParamDataBean = acceptRoadBeans.getRoadParamData();
                // The project comes from the caller, not the payload, so the road is filed under
                // the importing project.
                newRecord.projectId = projectId;
                newRecord.id = IdUtils.getUUID();
                newRecord.horType = roadParamDataBean.getHorType();
                newRecord.name = roadParamDataBean.getRoadName();
                newRecord.prefix = roadParamDataBean.getPrefix();
                newRecord.verPosition = roadParamDataBean.getVerPosition();
                newRecord.verOffset = roadParamDataBean.getOffset();
                newRecord.breakChainJson = roadParamDataBean.getBreakChain();
                newRecord.jdHorJson = roadParamDataBean.getJdHor();
                newRecord.xyHorJson = roadParamDataBean.getXyHor();
                newRecord.verJson = roadParamDataBean.getVer();
                newRecord.plateSuperWidenJson = roadParamDataBean.getPlateSuperWiden();
                newRecord.scsJson = roadParamDataBean.getScs();
                newRecord.scsJson2 = roadParamDataBean.getScs2();
                newRecord.scsMatchingJson = roadParamDataBean.getScsMatching();
                newRecord.scsMatchingJson2 = roadParamDataBean.getScsMatching2();
                newRecord.tcsJson = roadParamDataBean.getTcs();
                newRecord.tcsJson2 = roadParamDataBean.getTcs2();
                newRecord.tcsMatchingJson = roadParamDataBean.getTcsMatching();
                newRecord.tcsMatchingJson2 = roadParamDataBean.getTcsMatching2();
                newRecord.tcsRotateUpDownJson = roadParamDataBean.getTcsRotateUpdown();
                newRecord.tcsMiddleOffsetJson = roadParamDataBean.getMiddleOffset();
                newRecord.subwayCenterUpDownJson = roadParamDataBean.getCenterUpDown();
                newRecord.tcsFeaturePointJson = roadParamDataBean.getTcsFeaturePoint();
                newRecord.tunnelEmbeddedPartJson = roadParamDataBean.getTunnelEmbeddedPart();
                newRecord.subwayParametersJson = roadParamDataBean.getSubwayParameters();
                newRecord.tbmRefPointJson = roadParamDataBean.getTbmRefPoint();
                newRecord.pierTemplateJson = roadParamDataBean.getPierTemplate();
                newRecord.pierTemplateJson2 = roadParamDataBean.getPierTemplate2();
                newRecord.bridgeJson = roadParamDataBean.getBridge();
                newRecord.bridgeJson2 = roadParamDataBean.getBridge2();
            } catch (Exception e) {
                iQrCallback.callback(e.toString(), null);
                return;
            }
            iQrCallback.callback("", newRecord);
        });
    }

    /**
     * Builds a new OkHttpClient per call and always delivers the result on the UI thread; a
     * network failure reaches callers as "".
     */
    public static void post(Context context, String url, String json, ICallback callback) {
        // Every caller supplies the JSON already serialized, and it is sent unchanged.
        RequestBody body = RequestBody.create(JSON, json);
        // Each OkHttpClient has its own connection pool and dispatcher, so separate calls share no
        // connections.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(ServerUrl.of(url))
                .addHeader("Content-Type", "application/json")
                .post(body)
                .build();
        // enqueue returns at once and runs the callbacks on OkHttp's worker threads, which is why
        // each result is posted to the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Connection errors, timeouts and cancellation all arrive here and become the same
                // "" as an HTTP error status.
                ViewUtils.runOnUiThread(() -> callback.callback(""));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp does not route an exception thrown from onResponse to onFailure, so a
                // non-2xx status closes the response and reaches callers as "".
                if (!response.isSuccessful()) {
                    response.close();
                    ViewUtils.runOnUiThread(() -> callback.callback(""));
                    return;
                }
                response.headers();
                // string() reads the whole body into memory and closes it.
                String responseBody = response.body().string();
                // A successful response with an empty body also arrives as "", so callers cannot
                // tell it from a failure.
                ViewUtils.runOnUiThread(() -> callback.callback(responseBody));
            }
        });

    }

    /**
     * As post; with showLoading, a context that can show loading does so until the answer.
     */
    public static void post(Context context, boolean showLoading, String url, String json, ICallback callback) {
        // With showLoading false, or a context that is not an ILoading, loading is null and the
        // request runs without an indicator.
        ILoading loading = showLoading && context instanceof ILoading ? (ILoading) context : null;
        if (loading != null) {
            loading.showLoading();
        }
        post(context, url, json, response -> {
            if (loading != null) {
                // The indicator is hidden before the caller's callback runs, so it is gone even if
                // that callback throws.
                loading.hideLoading();
            }
            callback.callback(response);
        });
    }

    public interface IQrCallback {
        /**
         * msg is "" together with a record on success, and otherwise holds the error text with a
         * null record.
         */
        void callback(String msg, RoadRecord response);
    }

    public interface IRoadCallback {
        /**
         * msg is "" together with the share data on success, and otherwise holds the server
         * message or the error text with a null response.
         */
        void callback(String msg, String response);
    }

    public interface ICallback {
        /**
         * Receives the raw response body, or "" when the request failed or the status was not 2xx.
         */
        void callback(String response);
    }
}
