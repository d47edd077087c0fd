/*
 * Renders transaction-history rows from a JSONArray: the description, the store name, a
 * reformatted date, a points figure, and a value formatted as currency through HelperController.
 * The fields are read in a fixed order inside one try block, and setItems replaces the array and
 * refreshes the list.
 */
package ie.obvotra.corriboil.Adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ie.obvotra.corriboil.Controllers.HelperController;
import ie.obvotra.corriboil.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

public class TransactionsAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    private JSONArray items;

    public TransactionsAdapter(LayoutInflater inflater) {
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
            // Rows are reused, which is why each bind below first resets every text field it may
            // leave unset.
            convertView = inflater.inflate(R.layout.list_item_transaction, null);
        }

        TextView txtName = convertView.findViewById(R.id.txtName);
        TextView txtStoreName = convertView.findViewById(R.id.txtStoreName);
        TextView txtDate = convertView.findViewById(R.id.txtDate);
        TextView txtPoints = convertView.findViewById(R.id.txtPoints);
        TextView txtValue = convertView.findViewById(R.id.txtValue);

        // Cleared first, so a field that this transaction lacks shows blank and not a recycled row's text
        txtStoreName.setText("");
        txtDate.setText("");
        txtPoints.setText("");
        txtValue.setText("");

        try {
            JSONObject item = (JSONObject) items.get(position);

            // isNull is true both for an absent key and for an explicit JSON null, so either case
            // gives an empty name. txtName is not part of the earlier reset, so both branches set
            // it.
            if (!item.isNull("Description")) {
                txtName.setText(item.getString("Description"));
            } else {
                txtName.setText("");
            }
            txtStoreName.setText(item.getString("Name"));

            // The stored "yyyy-MM-dd HH:mm" form is parsed and then re-rendered day first with
            // slashes, so the year-first stamp is shown as "dd/MM/yyyy HH:mm".
            Calendar cal = HelperController.stringToCalendar(item.getString("Transdate"), "yyyy-MM-dd HH:mm");
            String strDate = HelperController.calendarToString(cal, "dd/MM/yyyy HH:mm");
            txtDate.setText(strDate);

            // If any required field is missing, the fields after it are left blank.
            txtPoints.setText(item.getInt("Points") + " pts");
            txtValue.setText(HelperController.formatCurrency(item.getDouble("TotalValue")));

        } catch (JSONException e) {
            // The row is still returned, showing whatever fields were set before the failure.
            Log.v("","");
        }

        return convertView;
    }
    public void setItems(JSONArray items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
