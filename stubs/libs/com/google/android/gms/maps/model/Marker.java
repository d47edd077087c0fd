// Stand-in for the maps library (play-services-maps), which no registry serves: a marker on the
// map, made by GoogleMap.addMarker.
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;
    private final Runnable onChange;
    private BitmapDescriptor icon;
    private Object tag;

    /**
     * Stand-in only: onChange runs when the icon changes, so the map can redraw.
     */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        // With no icon nothing is drawn, unlike the library's default pin.
        this.icon = options.getIcon();
        this.onChange = onChange;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    // Stand-in only: read by MapView to draw the icon
    public BitmapDescriptor getIcon() {
        return icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }
}
