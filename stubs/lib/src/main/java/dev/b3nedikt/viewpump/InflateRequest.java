// Stand-in for b3nedikt ViewPump 3 (the served 4.x has another API): a view about to be inflated.
package dev.b3nedikt.viewpump;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class InflateRequest {
    public interface FallbackViewCreator { View onCreateView(); }

    private final String name;
    private final Context context;
    private final AttributeSet attrs;
    private final View parent;
    private final FallbackViewCreator fallbackViewCreator;

    public InflateRequest(String name, Context context, AttributeSet attrs, View parent, FallbackViewCreator fallbackViewCreator) {
        this.name = name; this.context = context; this.attrs = attrs; this.parent = parent; this.fallbackViewCreator = fallbackViewCreator;
    }

    public String getName() { return name; }

    public Context getContext() { return context; }

    public AttributeSet getAttrs() { return attrs; }

    public View getParent() { return parent; }

    public FallbackViewCreator getFallbackViewCreator() { return fallbackViewCreator; }
}
