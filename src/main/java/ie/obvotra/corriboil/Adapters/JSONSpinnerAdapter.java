/*
 * Feeds a Spinner from a JSONArray of objects, labelling each row with the string under a key that
 * is "name" unless setDisplayName changes it. Rows whose object has a "placeholder" key still show
 * as the selected value in the closed spinner, but their label is hidden in the drop-down list, so
 * a prompt entry can sit at the top without appearing as a visible choice. setItems and clearItems
 * swap the array and call notifyDataSetChanged so the Spinner rebinds.
 */
package ie.obvotra.corriboil.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    /**
     * The key that getItem reads for labels. Changing it through setDisplayName does not call
     * notifyDataSetChanged, so rows already drawn keep their old labels until the next rebind.
     */
    private String displayName = "name";
    public LayoutInflater inflater;
    public JSONArray items;

    public JSONSpinnerAdapter(LayoutInflater inflater) {
        super();
        this.inflater = inflater;
    }

    public int getCount(){
        if (items == null) {
            return 0;
        }
        return items.length();
    }
    public boolean isEmpty(){
        if (items == null || items.length() == 0) {
            return true;
        }
        return false;
    }

    public String getItem(int i){
        try {
            return items.getJSONObject(i).getString(displayName);
        } catch (JSONException e) {
            // A missing key or a non-object entry shows the literal text "value".
            return "value";
        }
    }

    public long getItemId(int i){
        return 0;
    }
    public View getView(int position,View convertView,ViewGroup parent){

        if (convertView==null) {
            convertView = inflater.inflate(R.layout.spinner_item, null);
        }

        TextView txtText = convertView.findViewById(R.id.txtText);
        txtText.setText(getItem(position));

        return convertView;
    }

    public View getDropDownView(int position,View convertView,ViewGroup parent){

        if (convertView==null) {
            convertView = inflater.inflate(R.layout.spinner_drop_down, null);
        }

        TextView txtText = convertView.findViewById(R.id.txtText);
        txtText.setText(getItem(position));
        // The label is made visible again first, because a recycled drop-down view may have been
        // hidden for an earlier placeholder row.
        txtText.setVisibility(View.VISIBLE);

        try {
            // If the position is out of range, the JSONException is swallowed and the label stays
            // visible.
            JSONObject item = (JSONObject) items.get(position);
            if (isPlaceholder(item)) {
                txtText.setVisibility(View.GONE);
            }
        } catch (JSONException e) {}

        return convertView;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
    public String getDisplayName() {
        return this.displayName;
    }

    public void setItems(JSONArray items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems() {
        // An empty array is used rather than null, though getCount and isEmpty give 0 and true for
        // either.
        this.items = new JSONArray();
        notifyDataSetChanged();
    }
    public JSONArray getItems() {
        return items;
    }

    public Boolean isPlaceholder(JSONObject object) {
        Boolean isPlaceholder = false;
        // Only the key's presence counts. A placeholder value of false or null still marks the row
        // as a placeholder.
        if (object.has("placeholder")) {
            isPlaceholder = true;
        }
        return isPlaceholder;
    }
}
