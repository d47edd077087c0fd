/*
 * Lists device tags from a JSONArray, binding one IconButton per entry labelled "Tag No. "
 * followed by the entry's "DeviceReference". setItems replaces the array and refreshes the list,
 * and a null array shows no rows. getItem and getItemId return fixed values, so rows are
 * identified only by their position.
 */
package ie.obvotra.corriboil.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import ie.obvotra.corriboil.Components.IconButton;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagsAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    private JSONArray items;

    public TagsAdapter(LayoutInflater inflater) {
        super();
        this.inflater = inflater;
    }

    public int getCount(){
        if (items == null) {
            return 0;
        }
        return items.length();
    }
    public String getItem(int i){
        return "X";
    }
    public long getItemId(int i){
        return 0;
    }
    public View getView(int position,View convertView,ViewGroup parent){

        if (convertView==null) {
            convertView = inflater.inflate(R.layout.list_item_tag, null);
        }

        IconButton btnTag = convertView.findViewById(R.id.btnTag);
        try {
            JSONObject item = (JSONObject) items.get(position);
            // A row missing "DeviceReference" shows no label.
            btnTag.setText("Tag No. " + item.getString("DeviceReference"));
        } catch (JSONException e) {
            // Clearing the text also stops a recycled row from keeping the previous tag's label.
            btnTag.setText("");
        }

        return convertView;
    }
    public void setItems(JSONArray items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
