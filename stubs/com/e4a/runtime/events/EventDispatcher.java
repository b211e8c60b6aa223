package com.e4a.runtime.events;

/** Stand-in for the host runtime's event dispatch: hands each event to the one listener set. */
public class EventDispatcher {
    public interface Listener {
        void onEvent(Object component, String name, Object[] args);
    }

    private static Listener listener;

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void dispatchEvent(Object component, String name, Object... args) {
        if (listener != null) {
            listener.onEvent(component, name, args);
        }
    }
}
