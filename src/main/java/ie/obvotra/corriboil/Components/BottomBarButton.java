/*
 * A bottom-bar tab built as a compound view. It inflates its own layout into itself, reads its
 * title and icon from the BottomBarButton XML attributes, and exposes setHighlight to show or hide
 * a background view that marks the selected tab. All three constructors go through initialise, so
 * the same child views exist however the tab is created.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ie.obvotra.corriboil.R;

public class BottomBarButton extends RelativeLayout {

    private LinearLayout background;
    private ImageView imgImage;
    private TextView txtTitle;

    public BottomBarButton(Context context) {
        super(context);
        initialise(context, null);
    }
    public BottomBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise(context, attrs);
    }
    public BottomBarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialise(context, attrs);
    }

    private void initialise(Context context, AttributeSet attrs) {
        inflate(context, R.layout.bottombar_button, this);
        background = findViewById(R.id.background);
        imgImage = findViewById(R.id.imgIcon);
        txtTitle = findViewById(R.id.txtTitle);

        // attrs is null when the single-argument constructor is used. The TypedArray then holds
        // only defaults, so the title is null and the icon falls back to bottom_bar_offers.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BottomBarButton);
        String title = a.getString(R.styleable.BottomBarButton_bottomBarTitle);

        try {
            int drawable = a.getResourceId(R.styleable.BottomBarButton_bottomBarIcon, R.drawable.bottom_bar_offers);
            // The icon is applied as the image view's background, not its image source, so it
            // fills the view's bounds.
            imgImage.setBackgroundResource(drawable);
        } catch (Exception e) {
            e.getMessage();
        }

        txtTitle.setText(title);

        // A TypedArray must be recycled once it has been read, so this stays after every read from
        // it.
        a.recycle();
    }

    public void setHighlight(Boolean greenBackground) {
        // This is a boxed Boolean, so passing null throws when it is unboxed here.
        if (greenBackground) {
            background.setVisibility(VISIBLE);
        } else {
            background.setVisibility(GONE);
        }
        invalidate();
    }
}
