/*
 * Panel holding a single clipped image. A tap on it opens the URL stored in the deliURL string
 * resource with a view intent, handing it to whatever app handles that address.
 */
package ie.obvotra.corriboil.Components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ie.obvotra.corriboil.R;

public class PanelDeli extends LinearLayout {

    private ImageView imgImage;

    public PanelDeli (Context context) {
        super(context);
        initialise(context);
    }

    //----------------------------------------------------------------------------------------------
    // Initialisation
    //----------------------------------------------------------------------------------------------

    private void initialise(Context context) {

        // Inflate layout

        inflate(context, R.layout.component_panel_deli, this);

        // Components

        imgImage = findViewById(R.id.imgIcon);
        // Clipping trims the image to the view's outline, such as rounded corners from its
        // background.
        imgImage.setClipToOutline(true);

        imgImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The URL is read from resources at tap time rather than stored in a field.
                String deliURL = getResources().getString(R.string.deliURL);
                openURLInBrowser(deliURL);

            }
        });

    }

    //----------------------------------------------------------------------------------------------
    // Open Url in Browser
    //----------------------------------------------------------------------------------------------

    public void openURLInBrowser(String url) {
        // Uri.parse does not validate the address. If no installed app can handle the intent,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(i);
    }

}
