// Stand-in for Google Maps (play-services-maps needs Play services to render): a fragment showing the flat map stand-in.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public static SupportMapFragment newInstance() { return new SupportMapFragment(); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new MapSurface(inflater.getContext(), map);
        map.attach(view);
        return view;
    }

    /**
     * Posts the callback to the main looper at once, from any thread; the real fragment requires
     * getMapAsync to be called on the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) { new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map)); }

    private static final class MapSurface extends View {
        private final GoogleMap map;

        MapSurface(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            setBackgroundColor(0xFFE8E4DC);
        }

        @Override
        protected void onDraw(Canvas canvas) { map.draw(canvas, getWidth(), getHeight(), getResources().getDisplayMetrics().density); }
    }
}
