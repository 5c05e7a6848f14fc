package com.obmevex.ps4daily.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * The blocking requests; called from worker threads only.
 */
public class ClientSynchronous {

    public String wpName;
    public String wpEmail;
    private final Context context;

    public ClientSynchronous(Context context) {
        this.context = context;
    }

    public boolean loginWordPress(String base64Credentials) {
        return false;
    }

    public void getDisqusToken(FragmentActivity activity, String code) {
    }
}
