/*
 * Response wrapper extending BaseBean whose Result payload is a plain string.
 */
package com.alneren.paymentsdk.Bean;

public class AgreementBean extends BaseBean {

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
