package com.alneren.paymentsdk.Bean;

public class BaseBean {

    /**
     * Status code of every reply; 200 is success. Msg holds the server's message otherwise.
     */
    private int Code;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }
}
