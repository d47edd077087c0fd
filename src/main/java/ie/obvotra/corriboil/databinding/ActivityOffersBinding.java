/*
 * Wraps an inflated activity_offers tree with a LinearLayout root, and holds references to three
 * nested linear layouts, a progress bar and three text views. inflate builds the tree and hands it
 * to bind. bind resolves the seven children by id in a fixed order, then either constructs the
 * binding or throws a NullPointerException naming the first missing id.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.R;

public final class ActivityOffersBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llOffers;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtNoOffersAvailable;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtPointsValue;

  private ActivityOffersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llDefault, @NonNull LinearLayout llOffers,
      @NonNull ProgressBar progressBar, @NonNull TextView txtNoOffersAvailable,
      @NonNull TextView txtPoints, @NonNull TextView txtPointsValue) {
    this.rootView = rootView;
    this.llBalance = llBalance;
    this.llDefault = llDefault;
    this.llOffers = llOffers;
    this.progressBar = progressBar;
    this.txtNoOffersAvailable = txtNoOffersAvailable;
    this.txtPoints = txtPoints;
    this.txtPointsValue = txtPointsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offers, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both llBalance and txtPoints are absent, the message
      // names llBalance only.
      id = R.id.llBalance;
      // The generic lookup casts to the local type, so a view with this id that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llDefault;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.llOffers;
      LinearLayout llOffers = ViewBindings.findChildViewById(rootView, id);
      if (llOffers == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtNoOffersAvailable;
      TextView txtNoOffersAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOffersAvailable == null) {
        break missingId;
      }

      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txtPointsValue;
      TextView txtPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPointsValue == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityOffersBinding((LinearLayout) rootView, llBalance, llDefault, llOffers,
          progressBar, txtNoOffersAvailable, txtPoints, txtPointsValue);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    // Because inflate ends in bind, a layout lacking any of these views fails at inflation time
    // rather than on first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
