package com.tendcloud.tenddata;

import android.util.Log;

/** Stand-in for TalkingData's player account (an analytics service): it logs what it gets. */
public class TDGAAccount {
    public enum AccountType { ANONYMOUS }

    private final String id;

    private TDGAAccount(String id) {
        this.id = id;
    }

    public static TDGAAccount setAccount(String id) {
        Log.i("TalkingData", "account " + id);
        return new TDGAAccount(id);
    }

    public void setAccountType(AccountType type) {
        Log.i("TalkingData", "account " + id + " type=" + type);
    }
}
