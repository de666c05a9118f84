/*
 * Response wrapper extending BaseBean that holds a single NetOrderEntity as its Result payload.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetOrderEntity;

public class OrderBean extends BaseBean {

    private NetOrderEntity Result;

    public NetOrderEntity getResult() {
        return Result;
    }

    public void setResult(NetOrderEntity result) {
        Result = result;
    }

}
