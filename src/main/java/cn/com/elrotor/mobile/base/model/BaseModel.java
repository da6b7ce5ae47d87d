package cn.com.elrotor.mobile.base.model;

import android.content.Context;

/**
 * The base of the callback-style models: they keep the context they were created with.
 */
public class BaseModel {
    protected Context mContext;

    public void create(Context context) {
        mContext = context;
    }
}
