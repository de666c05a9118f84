/*
 * Response wrapper extending BaseBean that holds a single NetStuInfoEntity as its Result payload.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetStuInfoEntity;

public class StuInfoBean extends BaseBean {

    private NetStuInfoEntity Result;

    public NetStuInfoEntity getResult() {
        return Result;
    }

    public void setResult(NetStuInfoEntity result) {
        Result = result;
    }

}
