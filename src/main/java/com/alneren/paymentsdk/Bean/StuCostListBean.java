/*
 * Response wrapper extending BaseBean whose Result is a list of NetStuCostListEntity records, null
 * until set.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetStuCostListEntity;

import java.util.List;

public class StuCostListBean extends BaseBean {


    private List<NetStuCostListEntity> Result;

    public List<NetStuCostListEntity> getResult() {
        return Result;
    }

    public void setResult(List<NetStuCostListEntity> result) {
        Result = result;
    }

}
