/*
 * Binds the activity_order_oil_page_5 layout, whose root is a LinearLayout, and exposes its single
 * required OilBanner child. inflate builds the tree and delegates to bind; bind either returns a
 * binding with the banner found or throws a NullPointerException naming the missing ID.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.OilBanner;
import ie.obvotra.corriboil.R;

public final class ActivityOrderOilPage5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OilBanner oilBanner;

  private ActivityOrderOilPage5Binding(@NonNull LinearLayout rootView,
      @NonNull OilBanner oilBanner) {
    this.rootView = rootView;
    this.oilBanner = oilBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderOilPage5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderOilPage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching to parent, which must then
    // be non-null, happens next.
    View root = inflater.inflate(R.layout.activity_order_oil_page_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderOilPage5Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.oilBanner;
      OilBanner oilBanner = ViewBindings.findChildViewById(rootView, id);
      if (oilBanner == null) {
        break missingId;
      }

      // The cast assumes the given root is a LinearLayout; bind on any other view class fails here
      // even after the banner lookup succeeds.
      return new ActivityOrderOilPage5Binding((LinearLayout) rootView, oilBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
