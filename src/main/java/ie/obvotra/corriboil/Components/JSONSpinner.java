/*
 * A spinner whose items live in a JSONArray held by a JSONSpinnerAdapter that it creates for
 * itself at construction, with every public method passing through to that adapter.
 * setItemsWithPlaceholder puts an object flagged "placeholder" in front of the caller's items,
 * storing its prompt under the key returned by getDisplayName. getSelectedItemJSONObject maps the
 * selected position back to an item object and returns null for the placeholder or on a JSON
 * error. Touches are swallowed while the adapter holds no items, so the dropdown cannot open on an
 * empty list.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import ie.obvotra.corriboil.Adapters.JSONSpinnerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONSpinner extends AppCompatSpinner {

    public JSONSpinner (Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context, attrs);
    }

    public JSONSpinner (Context context) {
        super(context);
        initialise(context, null);
    }

    public JSONSpinner (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialise(context, attrs);
    }

    //----------------------------------------------------------------------------------------------

    private void initialise(Context context, AttributeSet attrs) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Each spinner gets its own adapter. Every method later casts getAdapter() back to
        // JSONSpinnerAdapter, so an adapter of another type set from outside would make those
        // calls throw ClassCastException.
        JSONSpinnerAdapter jsonSpinnerAdapter = new JSONSpinnerAdapter(layoutInflater);

        setAdapter(jsonSpinnerAdapter);

        setOnTouchListener(new OnTouchListener() {

            // Returning true consumes the touch, so the spinner never opens its dropdown while the
            // list is empty. With one or more items it returns false and normal spinner handling
            // runs.
            public boolean onTouch(View v, MotionEvent event) {
                // Disable spinner if there are no items
                return getJSONSpinnerAdapter().getItems().length() <= 0;

            }
        });

    }

    //----------------------------------------------------------------------------------------------
    // Public
    //----------------------------------------------------------------------------------------------

    //----------------------------------------------------------------------------------------------
    // Setters
    //----------------------------------------------------------------------------------------------

    public void setDisplayName(String displayName) {
        // Sets which key the adapter uses for display. setItemsWithPlaceholder reads it back, so
        // set it before adding a placeholder.
        getJSONSpinnerAdapter().setDisplayName(displayName);
    }

    //----------------------------------------------------------------------------------------------
    // Getters
    //----------------------------------------------------------------------------------------------

    public String getDisplayName() {
        return getJSONSpinnerAdapter().getDisplayName();
    }

    //----------------------------------------------------------------------------------------------
    // Manipulation
    //----------------------------------------------------------------------------------------------

    public void setItemsWithPlaceholder(JSONArray jsonItems, String placeholder) {

        // A new array is built and jsonItems is left unchanged. The placeholder takes index 0, so
        // items [A, B] become [placeholder, A, B] and selection position 0 means nothing real is
        // chosen.
        JSONArray jsonArray = new JSONArray();

        // If a put throws, the exception is dropped and whatever was added so far is still handed
        // to the adapter below.
        try {

            JSONObject jsonPlaceholder = new JSONObject();
            String displayName = this.getDisplayName();
            jsonPlaceholder.put("placeholder", true);
            jsonPlaceholder.put(displayName, placeholder);

            jsonArray.put(jsonPlaceholder);

            for (int i=0; i<jsonItems.length(); i++) {
                jsonArray.put(jsonItems.get(i));
            }

        } catch (JSONException e){

        }

        getJSONSpinnerAdapter().setItems(jsonArray);

    }

    //----------------------------------------------------------------------------------------------

    public void setItems(JSONArray jsonItems) {
        getJSONSpinnerAdapter().setItems(jsonItems);
    }

    //----------------------------------------------------------------------------------------------

    public void clearItems() {
        getJSONSpinnerAdapter().clearItems();
    }

    //----------------------------------------------------------------------------------------------
    // Selection
    //----------------------------------------------------------------------------------------------

    public JSONObject getSelectedItemJSONObject() {

        // Positions index straight into the adapter's array, so the placeholder at index 0 is
        // found like any other item.
        int position = this.getSelectedItemPosition();
        JSONObject jsonObject;

        try {
            // getJSONObject throws JSONException when the entry at this position is missing or is
            // not an object, and the catch below turns that into null.
            jsonObject = getJSONSpinnerAdapter().getItems().getJSONObject(position);

            // If the item is a placeholder object return null.
            if (jsonObject.has("placeholder")) {
                // Only a true flag marks the placeholder. An item whose placeholder value is false
                // is returned like any other item.
                if (jsonObject.getBoolean("placeholder")) {
                    // Placeholder object.
                    return null;
                }
            }
            // Else return the selected object.
            return jsonObject;


        } catch (JSONException e) {

            return null;

        }

    }

    //----------------------------------------------------------------------------------------------
    // Adapter
    //----------------------------------------------------------------------------------------------

    private JSONSpinnerAdapter getJSONSpinnerAdapter() {
        // The cast relies on initialise having installed a JSONSpinnerAdapter.
        return ((JSONSpinnerAdapter) this.getAdapter());
    }

}
