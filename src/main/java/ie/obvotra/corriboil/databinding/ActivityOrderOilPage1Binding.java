/*
 * Wraps an inflated activity_order_oil_page_1 tree with a RelativeLayout root, exposing a continue
 * button, four JSONSpinner lists, a progress bar and a total text view. inflate creates the tree
 * and passes it to bind. bind checks the seven children by id in declared order and builds the
 * binding only when all are present; otherwise it throws with the first missing id.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.JSONSpinner;
import ie.obvotra.corriboil.R;

public final class ActivityOrderOilPage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Four fields share the JSONSpinner type and differ only by id, so each lookup in bind must use
   * the id that matches its field.
   */
  @NonNull
  public final JSONSpinner lstCounties;

  @NonNull
  public final JSONSpinner lstFuelQuanties;

  @NonNull
  public final JSONSpinner lstFuelTypes;

  @NonNull
  public final JSONSpinner lstSites;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtTotal;

  private ActivityOrderOilPage1Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull JSONSpinner lstCounties,
      @NonNull JSONSpinner lstFuelQuanties, @NonNull JSONSpinner lstFuelTypes,
      @NonNull JSONSpinner lstSites, @NonNull ProgressBar progressBar, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.lstCounties = lstCounties;
    this.lstFuelQuanties = lstFuelQuanties;
    this.lstFuelTypes = lstFuelTypes;
    this.lstSites = lstSites;
    this.progressBar = progressBar;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderOilPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderOilPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when asked, joining parent is done once by the addView below.
    View root = inflater.inflate(R.layout.activity_order_oil_page_1, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderOilPage1Binding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so the value left after a break is the one that failed.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.lstCounties;
      // The lookup is generic over the assigned type, so a view with this id that is not a
      // JSONSpinner throws ClassCastException, not the missing-view exception.
      JSONSpinner lstCounties = ViewBindings.findChildViewById(rootView, id);
      if (lstCounties == null) {
        break missingId;
      }

      id = R.id.lstFuelQuanties;
      JSONSpinner lstFuelQuanties = ViewBindings.findChildViewById(rootView, id);
      if (lstFuelQuanties == null) {
        break missingId;
      }

      id = R.id.lstFuelTypes;
      JSONSpinner lstFuelTypes = ViewBindings.findChildViewById(rootView, id);
      if (lstFuelTypes == null) {
        break missingId;
      }

      id = R.id.lstSites;
      JSONSpinner lstSites = ViewBindings.findChildViewById(rootView, id);
      if (lstSites == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast, and the cast is reached only once all seven
      // children were found.
      return new ActivityOrderOilPage1Binding((RelativeLayout) rootView, btnContinue, lstCounties,
          lstFuelQuanties, lstFuelTypes, lstSites, progressBar, txtTotal);
    }
    // getResourceName gives the package:type/entry form, so a missing total reads as "Missing
    // required view with ID: ie.obvotra.corriboil:id/txtTotal".
    String missingId1 = rootView.getResources().getResourceName(id);
    // Propagates out of inflate as well, so an incomplete layout fails as soon as the screen is
    // inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
