package com.alneren.paymentsdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alneren.paymentsdk.activity.StudentShowActivity;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void studentOpensFeeList() throws Exception {
        Intent intent = login("S001");
        assertEquals(StudentShowActivity.class.getName(), intent.getComponent().getClassName());
    }
}
