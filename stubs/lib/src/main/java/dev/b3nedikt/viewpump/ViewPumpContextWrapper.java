// Stand-in for b3nedikt ViewPump 3 (the served 4.x has another API): a context whose LayoutInflater runs ViewPump.
package dev.b3nedikt.viewpump;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import org.xmlpull.v1.XmlPullParser;

public final class ViewPumpContextWrapper extends ContextWrapper {
    private LayoutInflater inflater;

    private ViewPumpContextWrapper(Context base) { super(base); }

    public static ContextWrapper wrap(Context base) { return new ViewPumpContextWrapper(base); }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) return super.getSystemService(name);
        if (inflater == null) inflater = new PumpInflater(LayoutInflater.from(getBaseContext()), this);
        return inflater;
    }

    /** Wraps the factory the inflater already has (e.g. AppCompat's), or one set later, and creates the rest itself. */
    static final class PumpInflater extends LayoutInflater implements LayoutInflater.Factory2 {
        private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};
        private Factory factory;
        private Factory2 factory2;
        private boolean installed;

        PumpInflater(LayoutInflater original, Context context) {
            super(original, context);
            if (original instanceof PumpInflater) {
                factory = ((PumpInflater) original).factory;
                factory2 = ((PumpInflater) original).factory2;
                if (((PumpInflater) original).installed) install();
            } else {
                factory = original.getFactory();
                factory2 = original.getFactory2();
                if (factory != null) install();
            }
        }

        /**
         * Where the library reaches into the inflater by reflection to inject its private factory
         * and inflate custom views, this stub registers itself as the inflater's Factory2. Every
         * tag, dotted custom view names included, therefore reaches onCreateView and runs the
         * interceptors.
         */
        private void install() { installed = true; super.setFactory2(this); }

        @Override
        public LayoutInflater cloneInContext(Context newContext) { return new PumpInflater(this, newContext); }

        @Override
        public void setFactory(Factory f) {
            if (installed) merge(f, null); else { factory = f; install(); }
        }

        @Override
        public void setFactory2(Factory2 f) {
            if (installed) merge(f, f); else { factory = factory2 = f; install(); }
        }

        // Like the platform's FactoryMerger: a factory set on a clone goes first, the one it had after it.
        private void merge(Factory f, Factory2 f2) {
            Factory prev = factory;
            Factory2 prev2 = factory2;
            factory = factory2 = new Factory2() {
                @Override
                public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                    View v = f2 != null ? f2.onCreateView(parent, name, context, attrs) : f.onCreateView(name, context, attrs);
                    if (v != null) return v;
                    if (prev2 != null) return prev2.onCreateView(parent, name, context, attrs);
                    return prev != null ? prev.onCreateView(name, context, attrs) : null;
                }

                @Override
                public View onCreateView(String name, Context context, AttributeSet attrs) { return onCreateView(null, name, context, attrs); }
            };
        }

        @Override
        public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
            if (!installed) install();
            return super.inflate(parser, root, attachToRoot);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) { return onCreateView(null, name, context, attrs); }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if ("fragment".equals(name) || name.endsWith(".FragmentContainerView")) return null;
            Context ctx = ViewPump.getOverwriteContext() != null ? ViewPump.getOverwriteContext() : context;
            return ViewPump.get().inflate(new InflateRequest(name, ctx, attrs, parent, () -> create(parent, name, context, attrs))).getView();
        }

        private View create(View parent, String name, Context context, AttributeSet attrs) {
            View v = factory2 != null ? factory2.onCreateView(parent, name, context, attrs)
                    : factory != null ? factory.onCreateView(name, context, attrs) : null;
            if (v != null) return v;
            try {
                if (name.indexOf('.') >= 0) return createView(context, name, null, attrs);
                for (int i = 0; i < PREFIXES.length - 1; i++) {
                    try { return createView(context, name, PREFIXES[i], attrs); } catch (ClassNotFoundException ignored) { }
                }
                return createView(context, name, PREFIXES[PREFIXES.length - 1], attrs);
            } catch (ClassNotFoundException e) {
                throw new InflateException("Class not found " + name, e);
            }
        }
    }
}
