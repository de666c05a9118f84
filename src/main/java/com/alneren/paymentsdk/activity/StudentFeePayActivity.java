/*
 * Lets the user pay one fee item through either of two channels. The fee id, amount and name
 * arrive as intent extras, and two check boxes act as a single choice that sets isAliPay. The next
 * button sends the create-order request for the chosen channel. A successful response goes either
 * to the Alipay helper or into a WeChat PayReq, and later payment events either close the screen
 * or show a message.
 */
package com.alneren.paymentsdk.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alneren.paymentsdk.Bean.OrderBean;
import com.alneren.paymentsdk.Bean.WXPayBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.constant.Constants;
import com.alneren.paymentsdk.entity.EventBusEntity;
import com.alneren.paymentsdk.entity.NetOrderEntity;
import com.alneren.paymentsdk.entity.NetWXEntity;
import com.alneren.paymentsdk.util.AliPayUtils;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.LoadingDialog;

public class StudentFeePayActivity extends BaseActivity {
    private BaseTitleLayout btll_title;
    private TextView text1, text2;
    private CheckBox chk, chk2;

    /**
     * Mirrors whichever box was last checked. It changes only when a box becomes checked, so
     * unchecking both leaves it at its last value, which is why widgetClick tests the boxes
     * themselves.
     */
    private boolean isAliPay = true;// 默认选中支付宝
    private Button bt_next;

    /**
     * Copied from the launching intent in initData; paymentId keys both order requests, while the
     * other two are only displayed.
     */
    private String paymentId, totalMoney, templatename;

    @Override
    protected int getLayoutId() {
        return R.layout.studentfeepay;
    }

    @Override
    protected void initView() {
        btll_title = baseFindViewById(R.id.btll_title);
        text1 = baseFindViewById(R.id.text1);
        text2 = baseFindViewById(R.id.text2);
        chk = baseFindViewById(R.id.chk);
        chk2 = baseFindViewById(R.id.chk2);

        bt_next = baseFindViewById(R.id.bt_next);
    }

    @Override
    protected void setListener() {
        backBtnListener();
        // The two listeners make the boxes exclusive: checking chk2 unchecks chk, which fires this
        // listener with b false and is ignored, so isAliPay ends false. Unchecking a box by hand
        // touches neither the other box nor the flag.
        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    chk2.setChecked(false);
                    isAliPay = true;
                }
            }
        });

        chk2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    chk.setChecked(false);
                    isAliPay = false;
                }
            }
        });
        bt_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        btll_title.setTitle("支付订单");
        paymentId = getIntent().getStringExtra("paymentId");
        totalMoney = getIntent().getStringExtra("totalMoney");
        templatename = getIntent().getStringExtra("templatename");
        isAliPay = true;

        text1.setText(templatename);
        text2.setText(totalMoney + "元");
    }

    @Override
    protected String[] usePermission() {
        return new String[0];
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.bt_next) {
            // Both boxes can end up unchecked because unchecking is not blocked, so the flag alone
            // cannot tell whether a channel was picked.
            if (!chk.isChecked() && !chk2.isChecked()) {
                Toast.makeText(this, "您并未选择支付方式", Toast.LENGTH_SHORT).show();
            } else {
                if (isAliPay) {
                    // The "40" pay type is passed to the order request unchanged; the WeChat path
                    // calls its own request and sends no type.
                    payRequest("40");
                } else {
                    payWXRequest();
                }
            }
        }
    }

    private NetOrderEntity mNetOrderEntity;

    private void payRequest(String payType) {
        // The dialog is dismissed in onSuccess before the code is examined, so it closes for
        // accepted and rejected orders alike.
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        ServerUtils.createOrder(this, paymentId, payType, new JsonOkGoCallback<OrderBean>(this) {
            @Override
            public void onSuccess(Response<OrderBean> response) {
                super.onSuccess(response);
                LoadingDialog.getInstance().dismiss();
                // Only a body code of 200 starts a payment; any other code shows the server
                // message instead.
                if (response.body().getCode() == 200) {
                    mNetOrderEntity = response.body().getResult();
                    AliPayUtils.aliPay(StudentFeePayActivity.this, mNetOrderEntity);
                } else {
                    Toast.makeText(StudentFeePayActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private NetWXEntity wxEntity;
    private IWXAPI api;

    private void payWXRequest() {
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        ServerUtils.createWXOrder(this, paymentId, new JsonOkGoCallback<WXPayBean>(this) {
            @Override
            public void onSuccess(Response<WXPayBean> response) {
                super.onSuccess(response);
                LoadingDialog.getInstance().dismiss();
                if (response.body().getCode() == 200) {
                    wxEntity = response.body().getResult();
                    // Stores the app id in a shared static field so code outside this activity can
                    // read the id used for this payment.
                    Constants.WXAPPID = wxEntity.getAppid();

                    // The API object is created and registered with the app id from each response,
                    // so every order uses whatever id the server returned.
                    api = WXAPIFactory.createWXAPI(StudentFeePayActivity.this, wxEntity.getAppid());
                    api.registerApp(wxEntity.getAppid());
                    PayReq req = new PayReq();
                    req.appId = wxEntity.getAppid();
                    req.partnerId = wxEntity.getPartnerid();
                    req.prepayId = wxEntity.getPrepayid();
                    req.packageValue = wxEntity.getPackages();
                    req.nonceStr = wxEntity.getNoncestr();
                    req.timeStamp = wxEntity.getTimestamp();
                    req.sign = wxEntity.getSign();
                    api.sendReq(req);
                } else {
                    Toast.makeText(StudentFeePayActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void getEventBusValue(EventBusEntity event) {
        super.getEventBusValue(event);
        // A payResult value is cast to boolean, so it must be a non-null Boolean. True closes the
        // screen; false keeps it open with a failure message so the user can retry; userCancel
        // only shows a message.
        if (event.getActivityName().equals("payResult")) {
            if ((boolean) event.getValue()) {
                finish();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        } else if (event.getActivityName().equals("userCancel")) {
            Toast.makeText(this, "用户取消支付", Toast.LENGTH_SHORT).show();
        }
    }
}
