/*
 * Client calls for a share-code service. Two upload methods post a typed parameter payload under a
 * uuid to sendUrl and return the share code from the reply. Three redeem methods post a code to
 * acceptUrl, decrypt the reply's data field, and return it as an AcceptRoadBean, a FileShareBean
 * or a raw string. Each posting method reports through a one-method callback run from the
 * OkHttpUtils response handler. On success the first argument is empty and the second carries the
 * result; on every failure the second is null.
 */
package com.solravo.bean;

import android.content.Context;
import android.text.TextUtils;

import com.solravo.base.DecryptUtils;
import com.solravo.utils.JsonUtils;
import com.solravo.utils.OkHttpUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ShareCodeUtils {
    /**
     * Both upload methods post to sendUrl, and all three redeem methods post to acceptUrl.
     */
    public static final String sendUrl = "https://share.example/cly/clycloudbackup/v2.0/getShareCode";
    public static final String acceptUrl = "https://share.example/cly/clycloudbackup/v5.0/acceptShareRoad";

    /**
     * message holds the server's msg when code is non-zero and is empty otherwise; code is the
     * value of CodeShareBean.getData() on success.
     */
    public interface IRoadCallback {
        void callback(String message, String code);
    }

    /**
     * json is empty on success, the server's msg on a non-zero code, or the literal "json:null"
     * when the reply is empty or unreadable; the bean is null on every failure path.
     */
    public interface IQrCodeRoadCallback {
        void callback(String json, AcceptRoadBean acceptRoadBeans);
    }

    /**
     * Same contract as IQrCodeRoadCallback, with the decrypted data read as a FileShareBean.
     */
    public interface IQrCodeDwgCallback {
        void callback(String json, FileShareBean acceptRoadBeans);
    }

    // Builds the {"code": ...} request body with proper JSON escaping
    private static String buildCodeBody(String code) {
        JsonObject body = new JsonObject();
        // String.valueOf turns a null code into the text "null", so the key is still sent as a
        // string; for example, code "AB12" gives {"code":"AB12"}.
        body.addProperty("code", String.valueOf(code));
        return body.toString();
    }

    public static void postRoadParamsShareRoadBean(Context context, String type, String id, String params, IRoadCallback iRoadCallback) {
        SendRoadBean sendRoadBean = new SendRoadBean();
        sendRoadBean.setUuid(id);
        SendRoadBean.ParamsBean paramsBean = new SendRoadBean.ParamsBean();
        paramsBean.setType(type);
        paramsBean.setParamData(params);

        sendRoadBean.setParams(paramsBean);
        String ro = JsonUtils.ObjectToJson(sendRoadBean);
        // A reply whose "code" is missing or not numeric, or that is not a JSON object, reaches
        // iRoadCallback as an empty reply does.
        OkHttpUtils.post(context, sendUrl, ro, s -> {
            if (TextUtils.isEmpty(s)) {
                iRoadCallback.callback("", null);
                return;
            }

            CodeShareBean shareBean;
            try {
                JsonObject jsonObject = JsonParser.parseString(s).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 0) {
                    Gson gson = new Gson();
                    // The whole reply, not just its data field, is mapped onto CodeShareBean,
                    // whose getData supplies the share code.
                    shareBean = gson.fromJson(s, CodeShareBean.class);
                } else {
                    // If msg is absent, get returns null and getAsString throws, so the catch
                    // reports an empty message instead.
                    iRoadCallback.callback(jsonObject.get("msg").getAsString(), null);
                    return;
                }
            } catch (Exception e) {
                iRoadCallback.callback("", null);
                return;
            }
            // shareBean is assigned here because every other branch returns; its data goes out as
            // the code argument.
            iRoadCallback.callback("", shareBean.getData());
        });
    }

    public static void postRoadParamsShareQrCode(Context context, String code, IQrCodeRoadCallback iQrCallback) {

        OkHttpUtils.post(context, false, acceptUrl, buildCodeBody(code), s -> {
            if (TextUtils.isEmpty(s)) {
                iQrCallback.callback("json:null", null);
                return;
            }

            AcceptRoadBean acceptRoadBeans;
            try {
                JsonObject jsonObject = JsonParser.parseString(s).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 0) {
                    // data must be a JSON string: an object or array makes getAsString throw, and
                    // a missing field throws via null, so both end as "json:null".
                    String jsonEncipherData = jsonObject.get("data").getAsString();
                    Gson gson = new Gson();
                    // the data field arrives encrypted
                    String jsonDecryptData = DecryptUtils.normalDecrypt(jsonEncipherData);
                    // A failure to decrypt, or to parse the plaintext as AcceptRoadBean, is caught
                    // and reported as "json:null"; if the plaintext is empty, Gson returns null
                    // and the success callback gets a null bean.
                    acceptRoadBeans = gson.fromJson(jsonDecryptData, AcceptRoadBean.class);
                } else {
                    // Unlike the upload path, a non-zero code with no msg ends as "json:null"
                    // rather than an empty message.
                    iQrCallback.callback(jsonObject.get("msg").getAsString(), null);
                    return;
                }
            } catch (Exception e) {
                iQrCallback.callback("json:null", null);
                return;
            }
            iQrCallback.callback("", acceptRoadBeans);
        });
    }


    /**
     * Same request and reply handling as postRoadParamsShareQrCode, except that the decrypted data
     * is deserialised as FileShareBean.
     */
    public static void postDwgFileParamsShareQrCode(Context context, String code, IQrCodeDwgCallback iQrCallback) {

        OkHttpUtils.post(context, false, acceptUrl, buildCodeBody(code), s -> {
            if (TextUtils.isEmpty(s)) {
                iQrCallback.callback("json:null", null);
                return;
            }

            FileShareBean acceptRoadBeans;
            try {
                JsonObject jsonObject = JsonParser.parseString(s).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 0) {
                    String jsonEncipherData = jsonObject.get("data").getAsString();
                    Gson gson = new Gson();
                    String jsonBeans = DecryptUtils.normalDecrypt(jsonEncipherData);
                    acceptRoadBeans = gson.fromJson(jsonBeans, FileShareBean.class);
                } else {
                    iQrCallback.callback(jsonObject.get("msg").getAsString(), null);
                    return;
                }
            } catch (Exception e) {
                iQrCallback.callback("json:null", null);
                return;
            }
            iQrCallback.callback("", acceptRoadBeans);
        });
    }

    public interface ICoordinateSystemCallback {
        void callback(String message, String code);
    }

    /**
     * acceptRoadBeans receives the decrypted data text as is; json follows the same empty, msg or
     * "json:null" convention as the other redeem callbacks.
     */
    public interface IQrCodeCoordinateSystemCallback {
        void callback(String json, String acceptRoadBeans);
    }


    /**
     * Same flow as postRoadParamsShareRoadBean, but the request is built from
     * SendCoordinateSystemBean; the reply is still read as CodeShareBean.
     */
    public static void postCoordinateSystemParamsShareBean(Context context, String type, String id, String params, ICoordinateSystemCallback iRoadCallback) {
        SendCoordinateSystemBean sendRoadBean = new SendCoordinateSystemBean();
        sendRoadBean.setUuid(id);
        SendCoordinateSystemBean.ParamsBean paramsBean = new SendCoordinateSystemBean.ParamsBean();
        paramsBean.setType(type);
        paramsBean.setParamData(params);
        sendRoadBean.setParams(paramsBean);
        String ro = JsonUtils.ObjectToJson(sendRoadBean);
        OkHttpUtils.post(context, sendUrl, ro, s -> {
            if (TextUtils.isEmpty(s)) {
                iRoadCallback.callback("", null);
                return;
            }

            CodeShareBean shareBean;
            try {
                JsonObject jsonObject = JsonParser.parseString(s).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 0) {
                    Gson gson = new Gson();
                    shareBean = gson.fromJson(s, CodeShareBean.class);
                } else {
                    iRoadCallback.callback(jsonObject.get("msg").getAsString(), null);
                    return;
                }
            } catch (Exception e) {
                iRoadCallback.callback("", null);
                return;
            }
            iRoadCallback.callback("", shareBean.getData());
        });
    }

    public static void postCoordinateSystemParamsShareQrCode(Context context, String code, IQrCodeCoordinateSystemCallback iQrCallback) {

        OkHttpUtils.post(context, false, acceptUrl, buildCodeBody(code), s -> {
            if (TextUtils.isEmpty(s)) {
                iQrCallback.callback("json:null", null);
                return;
            }
            String jsonBeans;
            try {
                JsonObject jsonObject = JsonParser.parseString(s).getAsJsonObject();
                if (jsonObject.get("code").getAsInt() == 0) {
                    String jsonEncipherData = jsonObject.get("data").getAsString();
                    // No bean mapping is done here: the decrypted text goes to the caller
                    // unparsed, so this method does not detect malformed plaintext.
                    jsonBeans = DecryptUtils.normalDecrypt(jsonEncipherData);
                } else {
                    iQrCallback.callback(jsonObject.get("msg").getAsString(), null);
                    return;
                }
            } catch (Exception e) {
                iQrCallback.callback("json:null", null);
                return;
            }
            iQrCallback.callback("", jsonBeans);
        });
    }

}
