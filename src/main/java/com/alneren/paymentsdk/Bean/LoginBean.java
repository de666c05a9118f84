/*
 * Response wrapper for the login call; F.getToken reads the token and user info from Result.
 */
package com.alneren.paymentsdk.Bean;

import com.alneren.paymentsdk.entity.NetLoginEntity;

public class LoginBean extends BaseBean {


    private NetLoginEntity Result;

    public NetLoginEntity getResult() {
        return Result;
    }

    public void setResult(NetLoginEntity result) {
        Result = result;
    }
}
