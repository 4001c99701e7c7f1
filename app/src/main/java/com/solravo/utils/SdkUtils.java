/*
 * Bridges Java to native routines that build and check verification data. verify() first prepares
 * a CAD work folder from bundled assets if the CAD library is not initialised. It then obtains a
 * parameter string from native code and posts it as JSON to up to three native-supplied URLs,
 * stopping at the first non-empty body. That body, possibly empty, goes to native verify, and the
 * completion time is published through LiveData. The remaining native getters expose state, which
 * the two combined checks weigh differently for zh-CN and other locales.
 */
package com.solravo.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import com.solravo.cad.BcCadInit;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SdkUtils extends BaseSoInitUtils {

    /**
     * verify() sets this with postValue from a background thread, so observers receive the
     * millisecond timestamp of each finished call on the main thread.
     */
    private static final MutableLiveData<Long> sLastSdkRefreshTime = new MutableLiveData<>();

    public static LiveData<Long> lastSdkRefreshTime() {
        return sLastSdkRefreshTime;
    }

    private static native String offlineVerifyParameter(Context context,
                                                        String appType,
                                                        String language,
                                                        long appVersion,
                                                        int appChannel,
                                                        String machineCode,
                                                        String deviceBoundId,
                                                        String registerCode,
                                                        String intlCode,
                                                        String sessionToken,
                                                        String attach
    );

    private static native String verifyParameter(Context context,
                                                 String appType,
                                                 String language,
                                                 long appVersion,
                                                 int appChannel,
                                                 String machineCode,
                                                 String deviceBoundId,
                                                 String registerCode,
                                                 String intlCode,
                                                 String sessionToken,
                                                 String attach
    );

    /**
     * Overload that receives the raw response body; the public verify passes it even when every
     * request failed and the body is empty.
     */
    private static native String verify(String content);

    /**
     * 生成验证参数并依次向验证地址发起请求，校验返回结果
     * 网络请求为同步阻塞，不能在主线程使用
     */
    public static String verify(Context context,
                                String appType,
                                String language,
                                long appVersion,
                                int appChannel,
                                String machineCode,
                                String deviceBoundId,
                                String registerCode,
                                String intlCode,
                                String sessionToken,
                                String attach
    ) {

        // Runs only while the CAD library is uninitialised: it creates the work folder under the
        // cache dir, copies the bundled assets into it, and hands its path to BcCadInit before any
        // network work.
        if (!BcCadInit.isInit()) {
            File file = new File(context.getCacheDir(), "CadWorkFolder");
            Log.e("BB___CCC____", file.getAbsolutePath());
            if (!file.isDirectory() || !file.exists()) {
                file.mkdirs();
            }
            AssetManager assetManager = context.getAssets();
            AssetUtils.copyAssets(assetManager, "adinit.dat", file.getAbsolutePath(), false);
            AssetUtils.copyAssets(assetManager, "hztxt.shx", file.getAbsolutePath(), false);
            AssetUtils.copyAssets(assetManager, "code2_M.txt", file.getAbsolutePath(), false);
            AssetUtils.copyAssets(assetManager, "code1_M.txt", file.getAbsolutePath(), false);
            AssetUtils.copyAssets(assetManager, "empty.dwg", file.getAbsolutePath(), false);
            BcCadInit.setWorkFolderPath(file.getAbsolutePath());
        }

        String parameter = verifyParameter(
                context,
                appType,
                language,
                appVersion,
                appChannel,
                machineCode, deviceBoundId, registerCode, intlCode, sessionToken, attach
        );
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("data", parameter);
        String json = jsonObject.toString();
        // v stays empty unless a request returns HTTP 200 with a body, and each later attempt runs
        // only while v is still empty.
        String v = "";
        try {
            String url = s1(context.getApplicationContext());
            Response response = HttpUtils.post(url, json);
            // A non-200 response is closed unread, which leaves v empty so the next URL is tried.
            if (response.code() == 200 && response.body() != null) {
                v = response.body().string();
            }
            response.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (AppUtils.isAppDebug()) {
                ToastUtils.showShort("1:" + e);
            }
        }
        // The second attempt uses s3 and the third uses s2, so the order is s1, s3, s2.
        if (StringUtil.isEmpty(v)) {
            try {
                String url3 = s3(context.getApplicationContext());
                Response response = HttpUtils.post(url3, json);
                if (response.code() == 200 && response.body() != null) {
                    v = response.body().string();
                }
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (AppUtils.isAppDebug()) {
                    ToastUtils.showShort("3:" + e);
                }
            }
        }
        if (StringUtil.isEmpty(v)) {
            try {
                String url2 = s2(context.getApplicationContext());
                Response response = HttpUtils.post(url2, json);
                if (response.code() == 200 && response.body() != null) {
                    v = response.body().string();
                }
                response.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (AppUtils.isAppDebug()) {
                    ToastUtils.showShort("2:" + e);
                }
            }
        }
        // This runs even when all three attempts left v empty, so native verify then receives an
        // empty string.
        String verify = verify(v);
        // The timestamp is posted after every call, whether or not any request succeeded.
        sLastSdkRefreshTime.postValue(new Date().getTime());
        return verify;
    }

    /**
     * post builds a new OkHttpClient for each call, and execute() blocks until the response
     * arrives, which is why verify must run off the main thread. The caller must close the
     * returned Response.
     */
    private static class HttpUtils {
        private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        public static Response post(String url, String json) throws IOException {
            RequestBody body = RequestBody.create(HttpUtils.JSON, json);
            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder().url(url).addHeader("Content-Type", "application/json").post(body).build();

            return okHttpClient.newCall(request).execute();
        }
    }
    private static native String s3(Context context);
    private static native String s2(Context context);
    private static native String s1(Context context);

    public native static void tick();
    public native static long availableTime(); // 获取当前可用时间
    public native static long availableTimeMax(); // 获取最大可用时间
    public native static String vipInfo(); // 获取当前VIP信息
    public native static String attach(); // 获取附加信息
    public native static long remainingTrialTimes(); // 剩余试用次数
    public native static BigInteger lastNetRequestTime(); // 上一个网络包时间
    public native static BigInteger lastNetRequestSuccessTime(); // 上一个成功时间

    public native static boolean isVipValidate();   // 当前vip是否有效

    public native static boolean isRegCodeValidate();   // 注册码是否有效

    public native static boolean isIntlCodeValidate();//海外版国际号是否有效

    /**
     * Under zh-CN a valid registration code alone passes, while other locales also need a valid
     * international code. In both cases a valid VIP with positive available time, or at least one
     * remaining trial, passes too. For example, outside zh-CN with a valid registration code, an
     * invalid international code, an expired VIP and 0 trials, the result is false. Because ||
     * short-circuits, later native checks may not run.
     */
    public static boolean isCodeOrVipOrTrialValidate() {
        if (AppUtil.isZhCN()) {
            return isRegCodeValidate() || (isVipValidate() && availableTime() > 0) || remainingTrialTimes() > 0;
        } else {
            return (isRegCodeValidate() && isIntlCodeValidate())
                    || (isVipValidate() && availableTime() > 0) || remainingTrialTimes() > 0;
        }
    }

    /**
     * Uses the same locale split as isCodeOrVipOrTrialValidate but without the VIP branch: only
     * the codes or remaining trials count.
     */
    public static boolean isPadCodeOrTrialValidate() {
        if (AppUtil.isZhCN()) {
            return isRegCodeValidate() || remainingTrialTimes() > 0;
        } else {
            return (isRegCodeValidate() && isIntlCodeValidate())
                    || remainingTrialTimes() > 0;
        }
    }
}
