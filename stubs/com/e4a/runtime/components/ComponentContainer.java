package com.e4a.runtime.components;

import android.view.ViewGroup;

/** Stand-in for the host runtime's component container: what components are created on. */
public interface ComponentContainer {
    /** The layout that view components add their view to. */
    ViewGroup getLayout();
}
