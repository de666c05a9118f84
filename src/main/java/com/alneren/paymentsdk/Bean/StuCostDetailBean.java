/*
 * Response wrapper extending BaseBean that carries one NetStuCostDetailEntity as its Result
 * payload.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetStuCostDetailEntity;

public class StuCostDetailBean extends BaseBean {

    private NetStuCostDetailEntity Result;

    public NetStuCostDetailEntity getResult() {
        return Result;
    }

    public void setResult(NetStuCostDetailEntity result) {
        Result = result;
    }
}
