/*
 * Binds the views of the activity_order_oil_page_3 layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds ten required children by ID, casts the root to RelativeLayout
 * and hands everything to the private constructor. A binding exists only when every child was
 * found; otherwise bind throws and no object is made.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.OilBanner;
import ie.obvotra.corriboil.R;

public final class ActivityOrderOilPage3Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts whatever root it is given to
   * RelativeLayout, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final OilBanner oilBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText txtCardCVV;

  @NonNull
  public final EditText txtCardExpiryMonth;

  @NonNull
  public final EditText txtCardExpiryYear;

  @NonNull
  public final EditText txtCardFirstName;

  @NonNull
  public final EditText txtCardLastName;

  @NonNull
  public final EditText txtCardNumber;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check;
   * fields are set here once and never reassigned.
   */
  private ActivityOrderOilPage3Binding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull OilBanner oilBanner, @NonNull ProgressBar progressBar, @NonNull EditText txtCardCVV,
      @NonNull EditText txtCardExpiryMonth, @NonNull EditText txtCardExpiryYear,
      @NonNull EditText txtCardFirstName, @NonNull EditText txtCardLastName,
      @NonNull EditText txtCardNumber, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.oilBanner = oilBanner;
    this.progressBar = progressBar;
    this.txtCardCVV = txtCardCVV;
    this.txtCardExpiryMonth = txtCardExpiryMonth;
    this.txtCardExpiryYear = txtCardExpiryYear;
    this.txtCardFirstName = txtCardFirstName;
    this.txtCardLastName = txtCardLastName;
    this.txtCardNumber = txtCardNumber;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderOilPage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is not attached, and its layout_ attributes get
    // no params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderOilPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root instead of parent,
    // which bind needs; a non-null parent still supplies matching layout params, and attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_order_oil_page_3, parent, false);
    // Precondition: attachToParent true requires a non-null parent, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderOilPage3Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.oilBanner;
      OilBanner oilBanner = ViewBindings.findChildViewById(rootView, id);
      if (oilBanner == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtCardCVV;
      EditText txtCardCVV = ViewBindings.findChildViewById(rootView, id);
      if (txtCardCVV == null) {
        break missingId;
      }

      id = R.id.txtCardExpiryMonth;
      EditText txtCardExpiryMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtCardExpiryMonth == null) {
        break missingId;
      }

      id = R.id.txtCardExpiryYear;
      EditText txtCardExpiryYear = ViewBindings.findChildViewById(rootView, id);
      if (txtCardExpiryYear == null) {
        break missingId;
      }

      id = R.id.txtCardFirstName;
      EditText txtCardFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardFirstName == null) {
        break missingId;
      }

      id = R.id.txtCardLastName;
      EditText txtCardLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardLastName == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      EditText txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the lookup order decides which ID is reported
      // when several are absent, e.g. with txtCardCVV and txtTitle both missing the error names
      // txtCardCVV.
      return new ActivityOrderOilPage3Binding((RelativeLayout) rootView, btnContinue, oilBanner,
          progressBar, txtCardCVV, txtCardExpiryMonth, txtCardExpiryYear, txtCardFirstName,
          txtCardLastName, txtCardNumber, txtTitle);
    }
    // Every step sets id before its search, so id still holds the failed lookup's ID here;
    // getResourceName turns it into a package:id/name string, ending for example in
    // id/btnContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
