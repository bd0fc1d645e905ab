// Stand-in for b3nedikt ViewPump 3 (the served 4.x has another API): an inflated view.
package dev.b3nedikt.viewpump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateResult {
    private final View view;
    private final String name;
    private final Context context;
    private final AttributeSet attrs;

    public InflateResult(View view, String name, Context context, AttributeSet attrs) {
        this.view = view; this.name = name; this.context = context; this.attrs = attrs;
    }

    public View getView() { return view; }

    public String getName() { return name; }

    public Context getContext() { return context; }

    public AttributeSet getAttrs() { return attrs; }
}
