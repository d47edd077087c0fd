/*
 * Shows service stations and fuel depots as markers on a Google map, with a detail panel for the
 * tapped one. onCreate forwards the lifecycle to the MapView, builds the two marker icons and asks
 * for the map asynchronously; onMapReady then sets the tap listener and the starting camera and
 * only afterwards calls getSites, so myMap is set before any marker is added. A successful fetch
 * stores the JSON array in sites and rebuilds the markers, keeping them in addedMarkers. A tap
 * looks the site up in sites by title, fills the panel, resets every marker icon, highlights the
 * tapped one and zooms in.
 */
package ie.obvotra.corriboil.Activities;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import cz.msebera.android.httpclient.Header;

import ie.obvotra.corriboil.Components.ExpandToggleButton;
import ie.obvotra.corriboil.Controllers.APIClient;
import ie.obvotra.corriboil.Controllers.APIClientResponseHandler;
import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LocationsActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * zoomInitial frames the starting view; zoomSelected is the lowest zoom used after a tap, so
     * tapping at zoom 6.5 zooms to 7.5, while tapping at 10 keeps 10.
     */
    private final float zoomInitial = 6.5f;
    private final float zoomSelected = 7.5f;

    private RelativeLayout llDetails;
    private ScrollView llExtraDetails;
    private TextView txtTitle;
    private TextView txtAddress;
    private ExpandToggleButton btnExpandToggle;
    private TextView txtPhone;
    private TextView txtHours;
    private TextView txtFacilities;

    private MapView mapView;
    private GoogleMap myMap;
    /**
     * Replaced with a fresh list on each setMapMarkers call, so it holds only the markers of the
     * latest fetch; deselectAllMapMarkerIcons walks it to reset icons.
     */
    private ArrayList<Marker> addedMarkers = new ArrayList<Marker>();
    private BitmapDescriptor mapMarkerDepotIcon;
    private BitmapDescriptor mapMarkerServiceStationIcon;

    /**
     * A site whose type equals fuelDepot gets the depot icon; every other type, known or not, gets
     * the service station icon.
     */
    private final String fuelDepot = "fuel-depot";
    private final String serviceStation = "service-station";
    /**
     * Null until a fetch returns a non-null array; it is read both to build markers and to find
     * the site behind a tapped marker.
     */
    private JSONArray sites;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithMenu(R.layout.activity_locations);

        mapView = findViewById(R.id.mapView);
        // A MapView hosted directly in an activity must be sent lifecycle calls by hand; this
        // activity sends onCreate here and onResume, onPause, onDestroy and onLowMemory as it
        // gets them.
        mapView.onCreate(savedInstanceState);

        // A failure here is only printed, and setup carries on to request the map.
        try {
            MapsInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onMapReady is called later with the map, so nothing further in this method may use
        // myMap.
        mapView.getMapAsync(this);

        llDetails = findViewById(R.id.llDetails);
        txtTitle = findViewById(R.id.txtTitle);
        txtAddress = findViewById(R.id.txtAddress);
        btnExpandToggle = findViewById(R.id.btnExpandToggle);
        llExtraDetails = findViewById(R.id.llExtraDetails);
        txtPhone = findViewById(R.id.txtPhone);
        txtHours = findViewById(R.id.txtHours);
        txtFacilities = findViewById(R.id.txtFacilities);

        btnExpandToggle.setOnClickListener(this::btnExpand_onClick);

        // Map marker icons
        mapMarkerDepotIcon = getMapMarkerDepotIcon();
        // Built once and reused for every marker and every reset, unlike the highlighted icon,
        // which is built again on each tap.
        mapMarkerServiceStationIcon = getMapMarkerServiceStationIcon();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        myMap = googleMap;
        myMap.getUiSettings().setMapToolbarEnabled(false);
        // Icons are reset before the tapped marker is highlighted; in the reverse order the reset
        // would undo the highlight, since the tapped marker is in addedMarkers. Returning true
        // consumes the tap, so the map's default camera move and info window don't run and the
        // animation here decides the view.
        myMap.setOnMarkerClickListener(marker -> {
            showSiteDetails(getSiteForMarker(marker));
            deselectAllMapMarkerIcons();
            marker.setIcon(getMapMarkerHighlightedIcon());
            float currentZoom = myMap.getCameraPosition().zoom;
            if (currentZoom < zoomSelected)
                currentZoom = zoomSelected;
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), currentZoom);
            myMap.animateCamera(update);
            return true;
        });

        // Default camera position => Athlone
        String latStr = getResources().getString(R.string.athlone_latitude);
        // The coordinates come from string resources and are parsed to doubles for the starting
        // position.
        String longStr = getResources().getString(R.string.athlone_longitude);
        LatLng athlone = new LatLng(Double.parseDouble(latStr), Double.parseDouble(longStr));
        myMap.moveCamera(CameraUpdateFactory.newLatLngZoom(athlone, zoomInitial));

        // Fetching starts only here, after myMap is assigned, because setMapMarkers uses myMap
        // directly.
        getSites();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    private void getSites() {
        showProgressBar();

        // The progress bar is hidden in both callbacks. A success with a null array leaves sites
        // and the existing markers as they were.
        APIClient.get("sites", null, new APIClientResponseHandler() {
            @Override
            public void success(Header[] headers, JSONObject errorObject, JSONArray jsonArray, String message) {
                if (jsonArray != null) {
                    sites = jsonArray;
                    setMapMarkers();
                }
                hideProgressBar();
            }

            @Override
            public void failure(int statusCode, String message, Header[] headers, JSONObject jsonObject, JSONArray jsonArray, String exception) {
                Toast.makeText(getApplicationContext(), "Error " + statusCode + " retrieving service stations", Toast.LENGTH_SHORT).show();
                hideProgressBar();
            }
        });
    }

    private void setMapMarkers() {
        // Clearing the map removes every marker from a previous fetch before the list is rebuilt,
        // so repeated fetches don't stack duplicates.
        myMap.clear();
        addedMarkers = new ArrayList<Marker>();

        if (sites != null) {
            for (int i = 0; i < sites.length(); i++) {
                // Each site is parsed inside its own try, so one with a missing key or a
                // non-numeric coordinate is logged and skipped while the rest are still added.
                try {
                    JSONObject jsonSite = sites.getJSONObject(i);
                    String title = jsonSite.getString("title");
                    String siteType = jsonSite.getString("type");
                    String address = jsonSite.getString("address");
                    String latitude = jsonSite.getString("latitude");
                    String longitude = jsonSite.getString("longitude");

                    LatLng coords = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(coords);
                    markerOptions.title(title);
                    markerOptions.snippet(address);

                    if (siteType.equals(fuelDepot)) {
                        markerOptions.icon(mapMarkerDepotIcon);
                    } else {
                        markerOptions.icon(mapMarkerServiceStationIcon);
                    }

                    Marker addedMarker = myMap.addMarker(markerOptions);
                    // The type string is kept on the marker so the icon reset can pick the right
                    // icon without looking the site up again.
                    addedMarker.setTag(siteType);
                    addedMarkers.add(addedMarker);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    private BitmapDescriptor getMapMarkerDepotIcon() {
        // getDimension returns pixels as a float and the cast truncates it; the drawable is scaled
        // to a square of that size without filtering.
        int iconSize = (int)getResources().getDimension(R.dimen.mapMarkerSize);
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_marker_depot),
                iconSize, iconSize, false));
    }

    private BitmapDescriptor getMapMarkerServiceStationIcon() {
        int iconSize = (int)getResources().getDimension(R.dimen.mapMarkerSize);
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_marker_service_station),
                iconSize, iconSize, false));
    }

    private BitmapDescriptor getMapMarkerHighlightedIcon() {
        int iconSize = (int)getResources().getDimension(R.dimen.mapMarkerHighlightSize);
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_marker_highlighted),
                iconSize, iconSize, false));
    }

    /**
     * Markers whose tag is null keep their current icon; the markers made in setMapMarkers all
     * carry a type tag.
     */
    private void deselectAllMapMarkerIcons() {
        Iterator<Marker> iterator = addedMarkers.iterator();
        while(iterator.hasNext()) {
            Marker marker = iterator.next();
            String type = (String) marker.getTag();
            if (type != null) {
                if (type.equals(fuelDepot)) {
                    marker.setIcon(mapMarkerDepotIcon);
                }
                else {
                    marker.setIcon(mapMarkerServiceStationIcon);
                }
            }
        }
    }

    /**
     * Matches by title only, so if two sites share a title the first in the array is returned for
     * both; returns null when sites is unset or nothing matches, which showSiteDetails ignores.
     */
    private JSONObject getSiteForMarker(Marker marker) {
        if (sites != null) {
            for (int i = 0; i < sites.length(); i++) {
                try {
                    JSONObject jsonSite = sites.getJSONObject(i);
                    if (jsonSite.getString("title").equals(marker.getTitle())) {
                        return jsonSite;
                    }
                } catch (JSONException e) {
                    // Skip sites that can't be read
                }
            }
        }
        return null;
    }

    private void showSiteDetails(JSONObject site) {
        if (site != null) {
            try {
                // The panel is shown before fields are read; the optional ones are cleared first, so
                // a field that this site lacks shows blank and not the previous site's value.
                llDetails.setVisibility(View.VISIBLE);
                txtPhone.setText("");
                txtHours.setText("");
                txtFacilities.setText("");
                txtTitle.setText(site.getString("title"));
                txtAddress.setText(site.getString("address"));
                // getString throws when a key is absent, and the fields are filled in this order,
                // so a site without "phone" shows its title and address but blank hours and
                // facilities even if those exist.
                txtPhone.setText(site.getString("phone"));
                // Hours and facilities are JSON arrays, turned into display text by
                // HelperController.jsonArrayToString.
                String hours = HelperController.jsonArrayToString(site.getJSONArray("hours"));
                txtHours.setText(hours);
                String facilities = HelperController.jsonArrayToString(site.getJSONArray("facilities"));
                txtFacilities.setText(facilities);
            } catch (JSONException e) {
                // Leave the remaining details blank
            }
        }
    }

    private void btnExpand_onClick(View v) {
        // A layout height of 0 marks the panel as collapsed; any other height counts as expanded
        // and is shrunk back to 0, and the toggle button's state flips on every click either way.
        if (llExtraDetails.getLayoutParams().height == 0) {
            RelativeLayout mainContainer = findViewById(R.id.mainContainer);
            // Expanding targets the full measured height of mainContainer rather than the height
            // of the panel's content.
            int mainContainerHeight = mainContainer.getMeasuredHeight();
            setHeightWithAnimation(llExtraDetails, mainContainerHeight);
        } else {
            setHeightWithAnimation(llExtraDetails, 0);
        }
        btnExpandToggle.toggleOpen();
    }

    private void setHeightWithAnimation(final View view, int newHeight) {
        // Starts from the on-screen height, so a click during a running animation continues from
        // wherever the panel is.
        int currentHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(currentHeight, newHeight);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated value into the layout params and requests a
                // layout, since changing the params alone doesn't redraw the view.
                view.getLayoutParams().height = (Integer) valueAnimator.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.start();
    }
}
