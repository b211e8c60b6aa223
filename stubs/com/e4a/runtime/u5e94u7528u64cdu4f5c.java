package com.e4a.runtime;

import android.util.TypedValue;
import android.view.View;

import com.e4a.runtime.android.mainActivity;

/** Stand-in for the host runtime's 应用操作 (application helpers) that the components call. */
public class u5e94u7528u64cdu4f5c {
    /** Whether the host scales fonts to the screen itself; this host does not. */
    public static boolean 是否自适应() {
        return false;
    }

    /** A font size in sp as pixels on this screen. */
    public static float 转换字体大小(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                mainActivity.getContext().getResources().getDisplayMetrics());
    }

    /** Registers the view for the host activity's context menu. */
    public static void 注册弹出菜单(View view) {
        mainActivity.getContext().registerForContextMenu(view);
    }
}
