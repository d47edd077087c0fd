/*
 * Side-menu entry that inflates a label and a highlight strip into itself. It takes its text from
 * the sidemenuText styleable attribute and shows or hides the highlight through setHighlight.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ie.obvotra.corriboil.R;

public class SidemenuButton extends RelativeLayout {

    private LinearLayout highlight;
    private TextView textView;

    public SidemenuButton (Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each constructor ends in the same initialise. The code-only one passes null attrs, which
        // leaves the label empty.
        initialise(context, attrs);
    }

    public SidemenuButton (Context context) {
        super(context);
        initialise(context, null);
    }

    public SidemenuButton (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialise(context, attrs);
    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context, AttributeSet attrs) {

        // Inflate layout.
        inflate(context, R.layout.sidemenu_button, this);

        // Components
        highlight = findViewById(R.id.highlight);
        textView = findViewById(R.id.textView);

        //------------------------------------------------------------------------------------------
        // Stylable Attributes

        // Get stylable attributes if the attribute set is sent as part of an xml component.

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SidemenuButton);
        // With null attrs the text is null, which shows as empty.
        String text = a.getString(R.styleable.SidemenuButton_sidemenuText);
        textView.setText(text);
        // The TypedArray is recycled once the text has been read. It is not used after this.
        a.recycle();

    }

    //----------------------------------------------------------------------------------------------
    // Set Highlight
    //----------------------------------------------------------------------------------------------

    public void setHighlight(Boolean state) {

        // The Boolean is unboxed here, so passing null throws NullPointerException.
        if (state) {
            highlight.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the highlight from layout entirely, so it takes no space while off.
            highlight.setVisibility(View.GONE);
        }
        // This asks for a redraw after the visibility change.
        invalidate();

    }

}
