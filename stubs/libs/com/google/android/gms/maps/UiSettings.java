// Stand-in for the maps library (play-services-maps), which no registry serves: the map's UI
// settings; the stand-in map has no toolbar, so the flag is only kept.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean mapToolbarEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }
}
