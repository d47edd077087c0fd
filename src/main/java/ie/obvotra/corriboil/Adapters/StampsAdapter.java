/*
 * Draws a loyalty-card grid of unitsRequired stamp cells followed by one free-reward cell. Stamp
 * cells below unitsEarned are fully opaque and the rest are half transparent. The reward cell is
 * opaque only once unitsEarned equals unitsRequired. setItems sets both counts and refreshes the
 * grid, while setImageURL only stores the image that Glide loads into each stamp cell and does not
 * refresh, so it should come before setItems.
 */
package ie.obvotra.corriboil.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ie.obvotra.corriboil.R;

public class StampsAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int unitsRequired = 0;
    private int unitsEarned = 0;
    private String imageURL;

    public StampsAdapter(LayoutInflater inflater) {
        super();
        this.inflater = inflater;
    }

    public int getCount(){
        // For example, unitsRequired 9 gives 10 cells: positions 0 to 8 are stamps and position 9
        // is the reward.
        return unitsRequired + 1;//+1 to take into account for Get One Free
    }
    public String getItem(int i){
        return "X";
    }
    public long getItemId(int i){
        return 0;
    }
    public View getView(int position,View convertView,ViewGroup parent){
        if (convertView==null) {
            convertView = inflater.inflate(R.layout.stamp, null);
        }

        ImageView imgStamp = convertView.findViewById(R.id.imgStamp);

        // For example, with 5 required and 3 earned, positions 0 to 2 are opaque, 3 and 4 are at
        // 0.5, and the reward at position 5 is at 0.5.
        if (position == unitsRequired) {//Get One Free
            imgStamp.setImageResource(R.drawable.stamp_free);
            // This is exact equality, so an earned count above the required count leaves the
            // reward dimmed.
            if (unitsEarned == unitsRequired) {//Get One Free is earned
                convertView.setAlpha(1.0f);
            } else {
                convertView.setAlpha(0.5f);
            }
        } else {
            // The placeholder is set first so a recycled cell does not keep a previous image when
            // no URL is set, or before Glide replaces it.
            imgStamp.setImageResource(R.drawable.stamp_placeholder);
            if (imageURL != null) {
                Glide.with(convertView).load(imageURL).into(imgStamp);
            }
            if (position >= unitsEarned) {
                convertView.setAlpha(0.5f);
            } else {
                convertView.setAlpha(1.0f);
            }
        }

        return convertView;
    }

    public void setItems(int unitsRequired, int unitsEarned) {
        this.unitsRequired = unitsRequired;
        this.unitsEarned = unitsEarned;
        notifyDataSetChanged();
    }
    public void setImageURL(String url) {
        this.imageURL = url;
    }
}
