/*
 * Sets up the shared OkGo HTTP client, logs in with an account, and routes the logged-in user to a
 * payment screen by role. initOkGo configures 30-second timeouts, an in-memory cookie store, basic
 * logging, no caching and three retries, then calls getToken. On a login response with code 200,
 * getToken installs the returned token as a common OkGo header and only then hands the user info
 * to the caller's GetUserInfoListener. The caller can pass that user info to toTeacherActivity or
 * toStudentActivity, which start an activity chosen by the role id string.
 */
package com.alneren.paymentsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;

import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.LoginBean;
import com.alneren.paymentsdk.activity.PaymentDetailListActivity;
import com.alneren.paymentsdk.activity.PaymentShowActivity;
import com.alneren.paymentsdk.activity.PaymentUnpaidListActivity;
import com.alneren.paymentsdk.activity.StudentShowActivity;
import com.alneren.paymentsdk.entity.NetLoginEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class F {

    /**
     * The Activity supplies the Application that OkGo is initialized with, and serves as the
     * context for the login callback and its toasts.
     */
    public static void initOkGo(final Activity context, String account, final GetUserInfoListener getUserInfoListener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        // Cookies live only in memory, so they are lost when the process ends and are shared by
        // every request made through this client.
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("paymentSDK");
        // Only request line and status are logged, so the login token stays out of the log
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BASIC);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        OkGo.getInstance().init(context.getApplication())
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3);
        // Login starts only after the client above is configured, so it goes out with these
        // timeouts, cookies and logging.
        getToken(context, account,getUserInfoListener);
    }

    private static void getToken(final Activity context, final String account, final GetUserInfoListener getUserInfoListener) {
        ServerUtils.Login(context, account, new JsonOkGoCallback<LoginBean>(context) {
            @Override
            public void onSuccess(Response<LoginBean> response) {
                super.onSuccess(response);
                // Any code other than 200 only shows the server message and never calls the
                // listener, so the caller gets no callback on a failed login.
                if (response.body().getCode() == 200) {
                    HttpHeaders headers = new HttpHeaders();
                    headers.put("token", response.body().getResult().getToken());
                    // init returns the OkGo singleton, so this adds the token header to the
                    // existing instance and requests issued after this point carry it.
                    OkGo.getInstance().init(context.getApplication()).addCommonHeaders(headers);
                    // Called after the header is set, so requests started from the listener
                    // already send the token.
                    getUserInfoListener.getInfo(response.body().getResult().getUserInfo());
                } else {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Starts one screen per role id, compared as strings: "1" opens StudentShowActivity, "10"
     * passes the whole user info as masterShow, "20" opens the department list at template
     * position 0, and "30" and "40" open PaymentShowActivity with needShow true and false. Any
     * other role id starts nothing, and a null role id throws NullPointerException from equals.
     */
    public static void toTeacherActivity(Context context,NetLoginEntity.NetUserInfo userInfo){
        if (userInfo.getRoleId().equals("1")) {
            context.startActivity(new Intent(context, StudentShowActivity.class));
        } else if (userInfo.getRoleId().equals("10")) {
            Intent intent = new Intent(context, PaymentUnpaidListActivity.class);
            intent.putExtra("masterShow", userInfo);
            context.startActivity(intent);
        } else if (userInfo.getRoleId().equals("20")) {
            Intent intent = new Intent(context, PaymentDetailListActivity.class);
            // No template list is sent, so PaymentDetailListActivity fetches the templates itself
            // before loading costs.
            intent.putExtra("departmentId", userInfo.getDepartmentId());
            intent.putExtra("departmentName", userInfo.getDepartmentName());
            intent.putExtra("position", 0);
            context.startActivity(intent);
        } else if (userInfo.getRoleId().equals("30")) {
            Intent intent = new Intent(context, PaymentShowActivity.class);
            intent.putExtra("needShow", true);
            context.startActivity(intent);
        } else if (userInfo.getRoleId().equals("40")) {
            Intent intent = new Intent(context, PaymentShowActivity.class);
            intent.putExtra("needShow", false);
            context.startActivity(intent);
        }
    }

    /**
     * Maps each role id to the same screen and extras as toTeacherActivity, branch for branch.
     */
    public static void toStudentActivity(Context context, NetLoginEntity.NetUserInfo userInfo){
        if (userInfo.getRoleId().equals("1")) {
            context.startActivity(new Intent(context, StudentShowActivity.class));
        } else if (userInfo.getRoleId().equals("10")) {
            Intent intent = new Intent(context, PaymentUnpaidListActivity.class);
            intent.putExtra("masterShow", userInfo);
            context.startActivity(intent);
        } else if (userInfo.getRoleId().equals("20")) {
            Intent intent = new Intent(context, PaymentDetailListActivity.class);
            intent.putExtra("departmentId", userInfo.getDepartmentId());
            intent.putExtra("departmentName", userInfo.getDepartmentName());
            intent.putExtra("position", 0);
            context.startActivity(intent);
        } else if (userInfo.getRoleId().equals("30")) {
            Intent intent = new Intent(context, PaymentShowActivity.class);
            intent.putExtra("needShow", true);
            context.startActivity(intent);
        } else if (userInfo.getRoleId().equals("40")) {
            Intent intent = new Intent(context, PaymentShowActivity.class);
            intent.putExtra("needShow", false);
            context.startActivity(intent);
        }
    }

    /**
     * Receives the user info from a successful login; it is not called when the login code is not
     * 200.
     */
    public interface GetUserInfoListener {
        void getInfo(NetLoginEntity.NetUserInfo netUserInfo);
    }
}
