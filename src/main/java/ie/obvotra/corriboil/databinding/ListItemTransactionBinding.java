/*
 * Binds the transaction list-item layout: a LinearLayout root with five TextViews for date, name,
 * points, store name and value. inflate builds R.layout.list_item_transaction and passes its root
 * to bind. bind checks the ids alphabetically and builds the object only when all five exist;
 * otherwise it throws, naming the first one missing.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.R;

public final class ListItemTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPoints;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtValue;

  /**
   * All five view parameters are TextView, so swapping two arguments in bind's call would compile
   * yet put text in the wrong view; keep the order alphabetical, as here.
   */
  private ListItemTransactionBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDate,
      @NonNull TextView txtName, @NonNull TextView txtPoints, @NonNull TextView txtStoreName,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtPoints = txtPoints;
    this.txtStoreName = txtStoreName;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the item root rather than the parent; attaching happens
    // only on request below.
    View root = inflater.inflate(R.layout.list_item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransactionBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed.
    int id;
    missingId: {
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Example: if txtDate and txtName are found but txtPoints is not, the break leaves id at
      // R.id.txtPoints, and the message names it.
      id = R.id.txtPoints;
      TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPoints == null) {
        break missingId;
      }

      id = R.id.txtStoreName;
      TextView txtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (txtStoreName == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Reached only with all five views found. The root must be a LinearLayout, or the cast
      // throws.
      return new ListItemTransactionBinding((LinearLayout) rootView, txtDate, txtName, txtPoints,
          txtStoreName, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, in the order txtDate, txtName, txtPoints,
    // txtStoreName, txtValue.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
