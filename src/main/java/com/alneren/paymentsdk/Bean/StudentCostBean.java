/*
 * Response wrapper extending BaseBean that carries one NetStudentCostEntity as its Result payload.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetStudentCostEntity;

public class StudentCostBean extends BaseBean {

    private NetStudentCostEntity Result;

    public NetStudentCostEntity getResult() {
        return Result;
    }

    public void setResult(NetStudentCostEntity result) {
        Result = result;
    }

}
