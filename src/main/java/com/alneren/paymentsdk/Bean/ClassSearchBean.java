/*
 * Response wrapper extending BaseBean whose Result holds a list of NetClassEntity records, null
 * until set.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetClassEntity;

import java.util.List;

public class ClassSearchBean extends BaseBean {

    private List<NetClassEntity> Result;

    public List<NetClassEntity> getResult() {
        return Result;
    }

    public void setResult(List<NetClassEntity> result) {
        Result = result;
    }

}
