/*
 * Response wrapper extending BaseBean that holds a single NetWXEntity as its Result payload.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetWXEntity;

public class WXPayBean extends BaseBean {

    private NetWXEntity Result;

    public NetWXEntity getResult() {
        return Result;
    }

    public void setResult(NetWXEntity result) {
        Result = result;
    }

}
