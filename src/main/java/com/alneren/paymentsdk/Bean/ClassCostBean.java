/*
 * Response wrapper extending BaseBean that carries one NetClassCostEntity as Result;
 * PaymentDetailListActivity reads its totals and class rows.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetClassCostEntity;

public class ClassCostBean extends BaseBean {

    private NetClassCostEntity Result;

    public NetClassCostEntity getResult() {
        return Result;
    }

    public void setResult(NetClassCostEntity result) {
        Result = result;
    }
}
