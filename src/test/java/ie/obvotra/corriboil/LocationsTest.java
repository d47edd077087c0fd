/*
 * Tests the locations map by drawing the MapView into a bitmap and reading pixel colours where the
 * markers should be. A site's screen position is computed from its latitude and longitude using
 * Web Mercator, relative to the camera at the view's centre. Taps are sent to the same computed
 * positions. The activity and map fields are set at the start of the test, and every helper reads
 * them.
 */
package ie.obvotra.corriboil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.MapView;

import ie.obvotra.corriboil.Activities.LocationsActivity;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The sites on the map by type, a tapped site's details and the extra details' panel. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationsTest extends AppTestCase {

    /**
     * Both fields are set at the start of the test and read by the helpers, which cannot run
     * before then.
     */
    private LocationsActivity activity;
    private MapView map;

    @Test
    public void eachSiteIsMarkedAndATappedOneShowsItsDetails() throws Exception {
        activity = open(LocationsActivity.class);
        map = activity.findViewById(R.id.mapView);
        // The progress bar disappears once the sites have loaded, so markers and their data can be
        // checked after this.
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);

        // The first view is centred on Athlone at zoom 6.5; each site has its type's icon.
        JSONArray sites = server.data.getJSONArray("sites");
        // The camera's starting point as latitude and longitude, the order onScreen expects.
        double[] athlone = {53.4239, -7.9407};
        Bitmap drawn = draw();
        for (int i = 0; i < sites.length(); i++) {
            JSONObject site = sites.getJSONObject(i);
            // Sites whose type is "fuel-depot" use the depot marker, and every other type uses the
            // service station marker.
            int icon = site.getString("type").equals("fuel-depot") ? R.drawable.map_marker_depot : R.drawable.map_marker_service_station;
            // The site's title is the assertion message, so a failure names the marker that was
            // drawn wrong.
            assertEquals(site.getString("title"), colour(icon), colourAt(drawn, site, athlone, 6.5));
        }

        // Tapping a depot highlights it, centres the map on it at zoom 7.5 and shows its details.
        JSONObject depot = sites.getJSONObject(0);
        // The tap is placed using the camera as it was before the tap; the camera then moves to
        // the depot.
        tapAt(depot, athlone, 6.5);
        // After the tap the camera is centred on the depot, so positions from here on are computed
        // from the depot at zoom 7.5.
        double[] onDepot = {depot.getDouble("latitude"), depot.getDouble("longitude")};
        assertEquals(colour(R.drawable.map_marker_highlighted), colourAt(draw(), depot, onDepot, 7.5));
        View details = activity.findViewById(R.id.llDetails);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Knockduff Fuel Depot", text(activity, R.id.txtTitle));
        assertEquals("Unit 4, Knockduff Business Park, Co. Galway", text(activity, R.id.txtAddress));
        assertEquals("091 555 0101", text(activity, R.id.txtPhone));
        assertEquals("Mon - Fri: 08:00 - 17:30\nSat: 09:00 - 13:00\nSun: Closed", text(activity, R.id.txtHours));
        assertEquals("Home heating oil delivery\nAgricultural diesel\nOil tank checks", text(activity, R.id.txtFacilities));

        // Tapping a service station moves the highlight to it; the depot gets its own icon back.
        JSONObject station = sites.getJSONObject(2);
        // This tap is computed from the camera on the depot, where the previous tap left it.
        tapAt(station, onDepot, 7.5);
        double[] onStation = {station.getDouble("latitude"), station.getDouble("longitude")};
        drawn = draw();
        assertEquals(colour(R.drawable.map_marker_highlighted), colourAt(drawn, station, onStation, 7.5));
        assertEquals(colour(R.drawable.map_marker_depot), colourAt(drawn, depot, onStation, 7.5));
        assertEquals("Lisnamoe Service Station", text(activity, R.id.txtTitle));

        // The expand button opens the extra details to the screen's height and closes them.
        View extra = activity.findViewById(R.id.llExtraDetails);
        tap(details, R.id.btnExpandToggle);
        // Idling a second of looper time lets the expand animation run to its end before its
        // height is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int open = activity.findViewById(R.id.mainContainer).getMeasuredHeight();
        assertTrue(open > 0);
        // When open, the extra details panel is as tall as the measured main container.
        assertEquals(open, extra.getLayoutParams().height);
        tap(details, R.id.btnExpandToggle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, extra.getLayoutParams().height);
    }

    private Bitmap draw() {
        // The bitmap matches the map's size, so the pixel coordinates from onScreen can be used on
        // it directly.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        return bitmap;
    }

    private int colour(int drawable) {
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), drawable);
        // A marker's colour is taken to be its icon's centre pixel, the same point read from the
        // drawn map.
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    private int colourAt(Bitmap drawn, JSONObject site, double[] camera, double zoom) throws Exception {
        float[] point = onScreen(site, camera, zoom);
        // The point is truncated to whole pixels, so a marker must cover at least the pixel that
        // contains its computed point.
        return drawn.getPixel((int) point[0], (int) point[1]);
    }

    private void tapAt(JSONObject site, double[] camera, double zoom) throws Exception {
        float[] point = onScreen(site, camera, zoom);
        // ACTION_DOWN at 0 ms and ACTION_UP at 50 ms at the same point make a short tap with no
        // movement, not a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // Idling lets the map handle the click and move the camera before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Where a map shows the site (Web Mercator, 256-pixel tiles) with the camera at the view's centre. */
    private float[] onScreen(JSONObject site, double[] camera, double zoom) throws Exception {
        // The world is 256 pixels wide at zoom 0 and doubles with each zoom level; at 6.5 it is
        // about 23170 pixels.
        double world = 256 * Math.pow(2, zoom);
        // A longitude difference is its share of 360 degrees of that width; one degree east at
        // zoom 6.5 is about 64 pixels to the right.
        double x = (site.getDouble("longitude") - camera[1]) / 360 * world;
        // Mercator y grows towards the south, so a site north of the camera gets a negative offset
        // and is drawn above the centre.
        double y = (mercatorY(site.getDouble("latitude")) - mercatorY(camera[0])) * world;
        return new float[] {(float) (map.getWidth() / 2.0 + x), (float) (map.getHeight() / 2.0 + y)};
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        // The result is -ln(tan(π/4 + φ/2)) / (2π), which is 0 at the equator and negative in the
        // north, so subtracting two values gives a share of the world's height.
        return -Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
