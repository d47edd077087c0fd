// Stand-in for the maps library (play-services-maps), which no registry serves: called back with
// the map once a MapView has it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
