/*
 * Response wrapper extending BaseBean that carries a single NetDepartmentCostEntity as its Result
 * payload.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetDepartmentCostEntity;

public class DepartmentCostBean extends BaseBean {

    private NetDepartmentCostEntity Result;

    public NetDepartmentCostEntity getResult() {
        return Result;
    }

    public void setResult(NetDepartmentCostEntity result) {
        Result = result;
    }
}
