package com.e4a.runtime.components.impl;

import com.e4a.runtime.components.ComponentContainer;

/** Stand-in for the host runtime's base class of every component. */
public class ComponentImpl {
    protected final ComponentContainer container;

    public ComponentImpl(ComponentContainer container) {
        this.container = container;
    }
}
