/*
 * Feeds a Spinner from a JSONArray of objects, showing each object's "name" string both in the
 * closed spinner and in its drop-down list. The array sits in a field that setItems replaces and
 * then announces with notifyDataSetChanged, so the Spinner asks getCount again and rebinds its
 * rows. Until setItems is called the spinner shows no rows.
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

public class CountiesSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    public LayoutInflater inflater;
    public JSONArray items;

    public CountiesSpinnerAdapter(LayoutInflater inflater) {
        super();
        this.inflater = inflater;
    }

    /**
     * A null array counts as zero rows, so the spinner can be attached before any data arrives.
     */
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
            // An entry that is not an object or has no "name" key falls through to the catch and
            // shows the literal text "value" instead of throwing.
            return items.getJSONObject(i).getString("name");
        } catch (JSONException e) {
            return "value";
        }
    }

    public long getItemId(int i){
        // Every row reports id 0, so ids cannot tell rows apart and only the position identifies a
        // choice.
        return 0;
    }
    public View getView(int position,View convertView,ViewGroup parent){

        if (convertView==null) {
            // A fresh row is inflated only when the Spinner has no view to recycle, and a recycled
            // row is simply relabelled.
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

        return convertView;
    }

    public void setItems(JSONArray items) {
        // The whole array is swapped, not merged, and the notify call makes the Spinner pick up
        // the new count.
        this.items = items;
        notifyDataSetChanged();
    }
    public JSONArray getItems() {
        return items;
    }
}
