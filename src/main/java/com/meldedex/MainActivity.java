package com.meldedex;

import android.app.Activity;
import android.os.Bundle;

import com.alneren.paymentsdk.F;
import com.alneren.paymentsdk.entity.NetLoginEntity;
import com.alneren.paymentsdk.util.AliPayUtils;

/**
 * The app's launcher: logs in the account given in the "account" extra and opens the screen for
 * its role. JavaScript's payments reach it through RNBaseAliPay.
 */
public class MainActivity extends Activity {
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        F.initOkGo(this, getIntent().getStringExtra("account"), new F.GetUserInfoListener() {
            @Override
            public void getInfo(NetLoginEntity.NetUserInfo netUserInfo) {
                F.toTeacherActivity(MainActivity.this, netUserInfo);
            }
        });
    }

    /**
     * Pays an order string that is already built and signed.
     */
    public void function(String orderInfo) {
        AliPayUtils.pay(this, orderInfo);
    }
}
