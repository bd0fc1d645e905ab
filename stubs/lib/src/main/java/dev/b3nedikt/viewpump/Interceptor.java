// Stand-in for b3nedikt ViewPump 3 (the served 4.x has another API): a step run around each inflated view.
package dev.b3nedikt.viewpump;

public interface Interceptor {
    InflateResult intercept(Chain chain);

    interface Chain {
        InflateRequest request();

        InflateResult proceed(InflateRequest request);
    }
}
