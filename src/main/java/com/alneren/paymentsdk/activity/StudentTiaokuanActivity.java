/*
 * Shows the payment terms fetched from the server and makes the user accept them before paying.
 * Once the agreement box is checked, the fee id, amount and name from the intent are passed
 * unchanged to StudentFeePayActivity, and this screen finishes.
 */
package com.alneren.paymentsdk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.alneren.paymentsdk.Bean.AgreementBean;
import com.alneren.paymentsdk.R;
import com.alneren.paymentsdk.base.BaseActivity;
import com.alneren.paymentsdk.util.JsonOkGoCallback;
import com.alneren.paymentsdk.util.ServerUtils;
import com.alneren.paymentsdk.view.BaseTitleLayout;
import com.alneren.paymentsdk.view.LoadingDialog;

public class StudentTiaokuanActivity extends BaseActivity {
    private BaseTitleLayout btll_title;
    private TextView text;
    private CheckBox chk;

    private Button bt_next;

    private String paymentId, totalMoney, templatename;

    @Override
    protected int getLayoutId() {
        return R.layout.paymentdeclaration;
    }

    @Override
    protected void initView() {
        btll_title = baseFindViewById(R.id.btll_title);
        text = baseFindViewById(R.id.text);
        chk = baseFindViewById(R.id.chk);

        bt_next = baseFindViewById(R.id.bt_next);
    }

    @Override
    protected void setListener() {
        backBtnListener();
        bt_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        paymentId = getIntent().getStringExtra("paymentId");
        totalMoney = getIntent().getStringExtra("totalMoney");
        templatename = getIntent().getStringExtra("templatename");

        btll_title.setTitle("缴费条款申明");
        getData();
    }

    @Override
    protected String[] usePermission() {
        return new String[0];
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.bt_next) {
            if (chk.isChecked()) {
                Intent intent = new Intent(this, StudentFeePayActivity.class);
                intent.putExtra("paymentId",paymentId);
                intent.putExtra("totalMoney",totalMoney);
                intent.putExtra("templatename",templatename);
                startActivity(intent);
                // Finishing removes the terms screen from the back stack, so backing out of the
                // payment screen does not return here.
                finish();
            } else {
                Toast.makeText(this, "您并未同意该条款", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void getData() {
        LoadingDialog.getInstance().show(getSupportFragmentManager());
        ServerUtils.getAgreement(this, new JsonOkGoCallback<AgreementBean>(this) {
            @Override
            public void onSuccess(Response<AgreementBean> response) {
                super.onSuccess(response);
                LoadingDialog.getInstance().dismiss();
                // Only code 200 shows the terms; otherwise the server message is toasted and the
                // text view is left as it was.
                if (response.body().getCode() == 200) {
                    String result = response.body().getResult();
                    // The pattern is the four literal characters backslash, r, backslash, n, not a
                    // real line break, so text such as A\r\nB written with literal backslashes
                    // becomes two lines, A and B. The result must be non-null for replace to run.
                    String particular = result.replace("\\r\\n","\n");
                    text.setText(particular);
                } else {
                    Toast.makeText(StudentTiaokuanActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
