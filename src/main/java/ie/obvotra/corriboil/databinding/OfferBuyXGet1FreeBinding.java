/*
 * Binds the buy-X-get-one-free offer layout: a LinearLayout root holding a GridLayout, an icon
 * ImageView and a title TextView. inflate builds R.layout.offer_buy_x_get_1_free and passes its
 * root to bind. bind looks up grdStamps, imgIcon and txtTitle in that order and throws, naming the
 * first one missing.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.R;

public final class OfferBuyXGet1FreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as a GridLayout, so callers can add or change its children at run time; bind checks
   * only that it exists.
   */
  @NonNull
  public final GridLayout grdStamps;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  private OfferBuyXGet1FreeBinding(@NonNull LinearLayout rootView, @NonNull GridLayout grdStamps,
      @NonNull ImageView imgIcon, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.grdStamps = grdStamps;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferBuyXGet1FreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferBuyXGet1FreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so bind receives the layout root rather than the parent; with attachToParent
    // the view is added afterwards.
    View root = inflater.inflate(R.layout.offer_buy_x_get_1_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferBuyXGet1FreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grdStamps;
      // Example: if grdStamps is absent, id is still R.id.grdStamps at the break, and the
      // exception names it even though imgIcon and txtTitle were never checked.
      GridLayout grdStamps = ViewBindings.findChildViewById(rootView, id);
      if (grdStamps == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException here.
      return new OfferBuyXGet1FreeBinding((LinearLayout) rootView, grdStamps, imgIcon, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
