// Stand-in for the maps library (play-services-maps), which no registry serves: a marker icon,
// made by BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // Stand-in only: read by MapView to draw the icon
    public Bitmap getBitmap() {
        return bitmap;
    }
}
