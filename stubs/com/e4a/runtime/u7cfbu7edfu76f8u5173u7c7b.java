package com.e4a.runtime;

import android.content.Context;

import com.e4a.runtime.android.mainActivity;

/** Stand-in for the host runtime's 系统相关类 (system helpers) that the components call. */
public class u7cfbu7edfu76f8u5173u7c7b {
    public static int 取屏幕宽度() {
        return mainActivity.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** The id of the resource of that name and type, 0 where there is none. */
    public static int 取资源索引(String name, String type) {
        Context ctx = mainActivity.getContext();
        return ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }
}
