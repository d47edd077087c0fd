// Stand-in for the maps library (play-services-maps), which no registry serves: the stand-in map
// needs no set-up, so initialising does nothing.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
        // Nothing to set up
    }
}
