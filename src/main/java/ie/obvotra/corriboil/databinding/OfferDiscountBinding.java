/*
 * Binds the discount offer layout: a LinearLayout root holding an icon, a PercentProgressCircle
 * and two TextViews for points required and title. inflate builds R.layout.offer_discount and
 * passes its root to bind. bind looks up imgIcon, percentProgressCircle, txtPointsRequired and
 * txtTitle in that order, returning a binding only when all four exist and otherwise throwing with
 * the first missing id.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.PercentProgressCircle;
import ie.obvotra.corriboil.R;

public final class OfferDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final PercentProgressCircle percentProgressCircle;

  @NonNull
  public final TextView txtPointsRequired;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after all four lookups succeeded. The two TextView parameters are next
   * to each other, so their order must match bind's call.
   */
  private OfferDiscountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull PercentProgressCircle percentProgressCircle, @NonNull TextView txtPointsRequired,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.percentProgressCircle = percentProgressCircle;
    this.txtPointsRequired = txtPointsRequired;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfferDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root; attaching to the parent, when
    // asked, is a separate step.
    View root = inflater.inflate(R.layout.offer_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferDiscountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.percentProgressCircle;
      // The generic lookup is cast to PercentProgressCircle; a view with this id of another class
      // throws ClassCastException rather than reaching the null check.
      PercentProgressCircle percentProgressCircle = ViewBindings.findChildViewById(rootView, id);
      if (percentProgressCircle == null) {
        break missingId;
      }

      // Example: with imgIcon and percentProgressCircle found but txtPointsRequired missing, id
      // stays R.id.txtPointsRequired and the message names it.
      id = R.id.txtPointsRequired;
      TextView txtPointsRequired = ViewBindings.findChildViewById(rootView, id);
      if (txtPointsRequired == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new OfferDiscountBinding((LinearLayout) rootView, imgIcon, percentProgressCircle,
          txtPointsRequired, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
