/*
 * Checks login routing through MainActivity against the test server. Each account's role picks the
 * screen and its extras, an unknown account shows the server's message, and an unknown role starts
 * nothing. The login token travels with later requests, and an expired token surfaces as a toast.
 * Logins go through AppTestBase.login, which waits for the started intent, so each assertion reads
 * the intent MainActivity produced.
 */
package com.alneren.paymentsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alneren.paymentsdk.Bean.StuInfoBean;
import com.alneren.paymentsdk.activity.PaymentDetailListActivity;
import com.alneren.paymentsdk.activity.PaymentShowActivity;
import com.alneren.paymentsdk.activity.PaymentUnpaidListActivity;
import com.alneren.paymentsdk.activity.StudentShowActivity;
import com.alneren.paymentsdk.entity.NetLoginEntity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.meldedex.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class LoginTest extends AppTestBase {

    @Test
    public void eachRoleOpensItsScreen() throws Exception {
        assertEquals(StudentShowActivity.class.getName(), login("S001").getComponent().getClassName());

        Intent master = login("T100");
        assertEquals(PaymentUnpaidListActivity.class.getName(), master.getComponent().getClassName());
        // The class-teacher screen gets the whole NetUserInfo as a Serializable extra; the cast
        // works only because NetUserInfo and its enclosing login entity are both Serializable.
        NetLoginEntity.NetUserInfo info = (NetLoginEntity.NetUserInfo) master.getSerializableExtra("masterShow");
        assertEquals("10", info.getRoleId());
        assertEquals("软件技术2班", info.getClassInfo().get(1).getClassName());

        Intent dean = login("T200");
        assertEquals(PaymentDetailListActivity.class.getName(), dean.getComponent().getClassName());
        assertEquals("D2", dean.getStringExtra("departmentId"));
        assertEquals("机电工程系", dean.getStringExtra("departmentName"));
        // The default of -1 proves that the extra was actually set to 0.
        assertEquals(0, dean.getIntExtra("position", -1));

        Intent head = login("T300");
        assertEquals(PaymentShowActivity.class.getName(), head.getComponent().getClassName());
        // needShow is read with opposite defaults for T300 and T400, so each of the two assertions
        // fails if the extra is missing.
        assertTrue(head.getBooleanExtra("needShow", false));
        assertFalse(login("T400").getBooleanExtra("needShow", true));
    }

    @Test
    public void unknownAccountShowsTheServerMessageAndOpensNothing() throws Exception {
        // Built directly rather than through login(), because login waits for a started activity
        // and would time out here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("account", "X999")).setup().get();
        // Only after the reply's toast appears does the check for no started activity mean
        // anything; waitForToast idles the looper for up to ten seconds.
        waitForToast("账号不存在");
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unknownRoleOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only roleId is set, and 99 matches no role, so both routers must start nothing even
        // though the department and class fields are null.
        NetLoginEntity.NetUserInfo info = new Gson().fromJson("{\"roleId\":\"99\"}", NetLoginEntity.NetUserInfo.class);
        F.toTeacherActivity(activity, info);
        F.toStudentActivity(activity, info);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theLoginTokenGoesWithLaterRequests() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback store the reply from inside while the
        // local itself stays final.
        final StuInfoBean[] reply = new StuInfoBean[1];
        // No header is set here: the login is expected to put its token into OkGo's common "token"
        // header, which the next test overrides under the same name.
        login("S001");
        ServerUtils.getStuInfo(activity, new JsonOkGoCallback<StuInfoBean>(activity) {
            @Override
            public void onSuccess(Response<StuInfoBean> response) {
                reply[0] = response.body();
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        // Code 200 means the server accepted the token that login left in place.
        assertEquals(200, reply[0].getCode());
        assertEquals("张伟", reply[0].getResult().getName());
    }

    @Test
    public void anExpiredTokenShowsTheServerMessage() throws Exception {
        Intent list = login("S001");
        // Replacing the common "token" header after login makes every later request carry the
        // expired value.
        HttpHeaders expired = new HttpHeaders();
        expired.put("token", "expired");
        OkGo.getInstance().addCommonHeaders(expired);
        // Opening the student screen sends its first request, which the server rejects; its
        // message becomes the toast awaited below.
        open(list);
        waitForToast("登录已失效，请重新登录");
    }
}
