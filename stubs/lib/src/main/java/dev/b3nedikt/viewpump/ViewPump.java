// Stand-in for b3nedikt ViewPump 3 (the served 4.x has another API): runs the interceptors over each inflated view.
package dev.b3nedikt.viewpump;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class ViewPump {
    private static ViewPump instance;
    private static Context overwriteContext;
    private final List<Interceptor> interceptors;

    private ViewPump(List<Interceptor> interceptors) { this.interceptors = interceptors; }

    public static void init(ViewPump viewPump) { instance = viewPump; }

    public static ViewPump get() { return instance != null ? instance : (instance = builder().build()); }

    public static Builder builder() { return new Builder(); }

    /** The context handed to interceptors in place of the inflating one (views keep the inflating one). */
    public static void setOverwriteContext(Context context) { overwriteContext = context; }

    static Context getOverwriteContext() { return overwriteContext; }

    public InflateResult inflate(InflateRequest request) { return new Step(0).proceed(request); }

    private final class Step implements Interceptor.Chain {
        private final int index;
        private InflateRequest request;

        Step(int index) { this.index = index; }

        public InflateRequest request() { return request; }

        public InflateResult proceed(InflateRequest r) {
            request = r;
            if (index < interceptors.size()) {
                Step next = new Step(index + 1);
                next.request = r;
                return interceptors.get(index).intercept(next);
            }
            return new InflateResult(r.getFallbackViewCreator().onCreateView(), r.getName(), r.getContext(), r.getAttrs());
        }
    }

    /**
     * Only interceptors can be set on this builder; the library's builder also has switches such
     * as private factory injection and custom view inflation, which this stub lacks.
     */
    public static final class Builder {
        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder addInterceptor(Interceptor interceptor) { interceptors.add(interceptor); return this; }

        public ViewPump build() { return new ViewPump(new ArrayList<>(interceptors)); }
    }
}
