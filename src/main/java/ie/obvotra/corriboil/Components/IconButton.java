/*
 * A button that can show a tinted icon on its right side, given a drawable resource id and a
 * colour resource id.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

public class IconButton extends AppCompatButton {

    public IconButton(Context context) {
        super(context);
    }
    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(int iconID, int colorID) {

        Drawable d = ContextCompat.getDrawable(getContext(), iconID);
        int colorValue = getResources().getColor(colorID);

        // The bounds are 40 by 40 raw pixels, not dp, so the icon's apparent size changes with
        // screen density. setCompoundDrawables needs bounds set beforehand.
        d.setBounds(0, 0, 40, 40);
        d.setTint(colorValue);
        this.setCompoundDrawables(null, null, d, null);
        this.invalidate();
    }
}
