/*
 * Stub host: onCreate stores this statically and a vertical LinearLayout serves as content and
 * getLayout; resume listeners run after super.onResume, destroy listeners before super.onDestroy.
 */
package com.e4a.runtime.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.e4a.runtime.components.ComponentContainer;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host runtime's main activity: the container components are created on. */
public class mainActivity extends Activity implements ComponentContainer {
    public interface OnResumeListener {
        void onResume();
    }

    public interface OnDestroyListener {
        void onDestroy();
    }

    private static mainActivity context;
    private final List<OnResumeListener> resumeListeners = new ArrayList<>();
    private final List<OnDestroyListener> destroyListeners = new ArrayList<>();
    private LinearLayout layout;

    public static mainActivity getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    @Override
    public ViewGroup getLayout() {
        return layout;
    }

    public void addOnResumeListener(OnResumeListener l) {
        resumeListeners.add(l);
    }

    public void addOnDestroyListener(OnDestroyListener l) {
        destroyListeners.add(l);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (OnResumeListener l : resumeListeners) {
            l.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        for (OnDestroyListener l : destroyListeners) {
            l.onDestroy();
        }
        super.onDestroy();
    }
}
