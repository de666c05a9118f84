/*
 * Drives the pay screen against Alipay's PayTask, whose answer a test can set and whose last order
 * string it reads, and against the server's CreateOrder request. pay() is the shared step: it
 * clicks pay, waits for one more CreateOrder request and for a toast, whose text then tells which
 * answer was handled. The Alipay test also checks that the order string is signed with the key the
 * server returns, by asking the server for the same order again. The After method sets the answer
 * back to 4000 so one test's answer does not leak into the next.
 */
package com.alneren.paymentsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.alneren.paymentsdk.AppTestBase;
import com.alneren.paymentsdk.Bean.OrderBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.constant.Constants;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.Callable;

public class StudentFeePayActivityTest extends AppTestBase {

    @After
    public void unpaidAgain() {
        PayTask.setAnswerForTest("4000");
    }

    /**
     * Logs in first, then reuses the terms test's intent with a new target class, so the pay
     * screen gets the same payment id, total and term name the terms screen passes on.
     */
    private static StudentFeePayActivity openPay() throws Exception {
        login("S001");
        Intent intent = StudentTiaokuanActivityTest.termsIntent();
        StudentFeePayActivity pay = open(intent.setClassName("com.meldedex", StudentFeePayActivity.class.getName()));
        assertEquals("2024学年第一学期", text(pay.getWindow().getDecorView(), R.id.text1));
        assertEquals("6000.0元", text(pay.getWindow().getDecorView(), R.id.text2));
        return pay;
    }

    /** Clicks pay and waits for the order and the answer's toast. */
    private static void pay(StudentFeePayActivity pay) throws Exception {
        // Counting before the click lets the wait expect exactly one more CreateOrder request,
        // whatever earlier screens already sent.
        int orders = requests("CreateOrder?paymentMainID=TM2024A&payType=40");
        pay.findViewById(R.id.bt_next).performClick();
        waitForRequests("CreateOrder?paymentMainID=TM2024A&payType=40", orders + 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > 0;
            }
        });
    }

    @Test
    public void alipaySignsTheOrderAndAnUnpaidAnswerShowsTheFailure() throws Exception {
        StudentFeePayActivity pay = openPay();
        ((CheckBox) pay.findViewById(R.id.chk)).setChecked(false);
        // With no pay method ticked, the click only shows a toast.
        pay.findViewById(R.id.bt_next).performClick();
        assertEquals("您并未选择支付方式", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts makes pay()'s wait react only to this payment's toast.
        ShadowToast.reset();
        ((CheckBox) pay.findViewById(R.id.chk)).setChecked(true);
        pay(pay);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());

        String order = PayTask.getLastOrderInfo();
        assertTrue(order, order.startsWith("partner=\"2088000000000001\""));
        assertTrue(order, order.contains("&subject=\"2024学年第一学期\"") && order.contains("&total_fee=\"6000.0\""));
        // The signed part is all text before &sign=; the value starts 7 characters after the
        // match, the length of &sign=" with its quote, runs to the next quote and is URL-decoded
        // into Base64.
        int at = order.indexOf("&sign=\"");
        String sign = URLDecoder.decode(order.substring(at + 7, order.indexOf('"', at + 7)), "UTF-8");
        // Verifies with SHA1WithRSA against the public key from a fresh CreateOrder reply, so a
        // sign made with a key that does not match the server's fails the test.
        Signature check = Signature.getInstance("SHA1WithRSA");
        check.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                Base64.decode(serverOrder(pay).getAlipay().getRSApublicKey(), Base64.DEFAULT))));
        check.update(order.substring(0, at).getBytes("UTF-8"));
        assertTrue(check.verify(Base64.decode(sign, Base64.DEFAULT)));
    }

    /**
     * Sends CreateOrder directly and polls until the callback fills the one-element array, which
     * is how the anonymous callback hands its reply out; the reply's result holds the Alipay
     * section with the RSA public key.
     */
    private static com.alneren.paymentsdk.entity.NetOrderEntity serverOrder(StudentFeePayActivity pay) throws Exception {
        final OrderBean[] reply = new OrderBean[1];
        ServerUtils.createOrder(pay, "TM2024A", "40", new JsonOkGoCallback<OrderBean>(pay) {
            @Override
            public void onSuccess(Response<OrderBean> response) {
                reply[0] = response.body();
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reply[0] != null;
            }
        });
        return reply[0].getResult();
    }

    @Test
    public void aPaidAnswerClosesThePayAndDetailScreensAndReloadsTheList() throws Exception {
        // The detail screen is opened first so its finishing after the paid answer can be checked,
        // and the list requests are counted after its loads so the wait expects only the reload
        // the payment causes.
        StudentDetailActivity detail = StudentDetailActivityTest.openDetail(R.id.tv_nopaid, 0, 2);
        int listLoads = requests("GetStudentCostList?type=0");
        StudentFeePayActivity pay = openPay();
        // Set before the click, since the payV2 call reads the answer when it runs; 9000 gives the
        // success toast.
        PayTask.setAnswerForTest("9000");
        pay(pay);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        assertTrue(detail.isFinishing());
        waitForRequests("GetStudentCostList?type=0", listLoads + 1);
    }

    @Test
    public void aCancelledPaymentSaysSo() throws Exception {
        StudentFeePayActivity pay = openPay();
        // The answer 6001 gives the cancel toast and leaves the pay screen open.
        PayTask.setAnswerForTest("6001");
        pay(pay);
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void wechatSendsThePayRequestToTheWechatSdk() throws Exception {
        StudentFeePayActivity pay = openPay();
        ((CheckBox) pay.findViewById(R.id.chk2)).setChecked(true);
        pay.findViewById(R.id.bt_next).performClick();
        // The wait ends once Constants.WXAPPID holds the test app id during the pay flow; the test
        // then expects some logged message containing signature check failed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Constants.WXAPPID.equals("wx0000000000000001");
            }
        });
        boolean refused = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            refused |= String.valueOf(item.msg).contains("signature check failed");
        }
        assertTrue(refused);
    }
}
