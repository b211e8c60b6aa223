package com.e4a.runtime.components.impl.android;

import android.view.View;
import android.widget.LinearLayout;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.ComponentImpl;

/** Stand-in for the host runtime's base class of components that show a view. */
public abstract class ViewComponent extends ComponentImpl {
    private final View view;

    public ViewComponent(ComponentContainer container) {
        super(container);
        view = createView();
        container.getLayout().addView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract View createView();

    public View getView() {
        return view;
    }
}
