/*
 * Response wrapper whose Result is the list of NetTemplateEntity templates that
 * PaymentDetailListActivity turns into its time list.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetTemplateEntity;

import java.util.List;

public class TemplateBean extends BaseBean {



    private List<NetTemplateEntity> Result;

    public List<NetTemplateEntity> getResult() {
        return Result;
    }

    public void setResult(List<NetTemplateEntity> result) {
        Result = result;
    }
}
