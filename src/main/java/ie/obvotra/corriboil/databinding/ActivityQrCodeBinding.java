/*
 * Binds the activity_qr_code layout, a LinearLayout root holding an ImageView, a ProgressBar and a
 * TextView, to three required fields. inflate creates the view tree and calls bind. bind looks the
 * children up in the order imgQRCode, progressBar, txtErrorMessage and stops at the first one
 * absent, throwing with its resource name. Otherwise it returns a binding whose fields all point
 * into the given root.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.R;

public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQRCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtErrorMessage;

  private ActivityQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQRCode,
      @NonNull ProgressBar progressBar, @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.imgQRCode = imgQRCode;
    this.progressBar = progressBar;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and is not given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root rather than parent; bind below needs that root.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.imgQRCode;
      ImageView imgQRCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQRCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtErrorMessage;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given this layout's root or another view
      // of that class.
      return new ActivityQrCodeBinding((LinearLayout) rootView, imgQRCode, progressBar,
          txtErrorMessage);
    }
    // id still names the failed lookup, e.g. R.id.progressBar when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
