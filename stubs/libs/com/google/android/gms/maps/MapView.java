// Stand-in for the maps library (play-services-maps), which no registry serves: draws each
// marker's icon on a plain background and passes a tap on a marker to the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * Places points with a Web Mercator projection (256 pixel tiles, so the world is 256 * 2^zoom
 * pixels wide) with the camera target at the view's centre. Each icon is centred on its
 * marker's point. No tiles, no gestures other than a tap, no info windows.
 */
public class MapView extends View {

    private static final int BACKGROUND_COLOR = 0xFFE8E6E1;
    // Latitude limit of the Web Mercator projection
    private static final double MAX_LATITUDE = 85.05112878;

    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Nothing to restore
    }

    public void onResume() {
        // Nothing to resume
    }

    public void onPause() {
        // Nothing to pause
    }

    public void onDestroy() {
        // Nothing to release
    }

    public void onLowMemory() {
        // Nothing to release
    }

    /**
     * Calls back on the main thread once the current work there is done, as a map would.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // Any thread may call this here; the library requires the main thread and throws
        // otherwise.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND_COLOR);
        for (Marker marker : map.getMarkers()) {
            RectF bounds = iconBounds(marker);
            if (bounds != null) {
                canvas.drawBitmap(marker.getIcon().getBitmap(), bounds.left, bounds.top, null);
            }
        }
    }

    /**
     * A touch up within a marker's icon calls the map's marker-click listener; the topmost marker
     * wins.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            List<Marker> markers = map.getMarkers();
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                RectF bounds = iconBounds(marker);
                if (bounds != null && bounds.contains(event.getX(), event.getY())) {
                    map.onMarkerTapped(marker);
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // Where the marker's icon is drawn, or null for a marker without an icon
    private RectF iconBounds(Marker marker) {
        BitmapDescriptor icon = marker.getIcon();
        if (icon == null || icon.getBitmap() == null) {
            return null;
        }
        Bitmap bitmap = icon.getBitmap();
        PointF point = toScreen(marker.getPosition());
        float left = point.x - bitmap.getWidth() / 2f;
        float top = point.y - bitmap.getHeight() / 2f;
        return new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
    }

    // Screen position of a point for the current camera
    private PointF toScreen(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double worldSize = 256 * Math.pow(2, camera.zoom);
        double dx = (mercatorX(point) - mercatorX(camera.target)) * worldSize;
        double dy = (mercatorY(point) - mercatorY(camera.target)) * worldSize;
        return new PointF((float) (getWidth() / 2.0 + dx), (float) (getHeight() / 2.0 + dy));
    }

    // 0 at longitude -180 to 1 at 180
    private static double mercatorX(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    // 0 at the northern limit to 1 at the southern one
    private static double mercatorY(LatLng point) {
        double latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, point.latitude));
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
