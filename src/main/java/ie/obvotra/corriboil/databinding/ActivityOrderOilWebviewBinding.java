/*
 * Binds the activity_order_oil_webview layout: a RelativeLayout root with a WebView and a
 * ProgressBar, both required. Either inflate overload inflates the layout and passes its root to
 * bind. bind checks orderWebView first and progressBar second, then builds the binding; a missing
 * child makes bind throw a NullPointerException naming that child's ID.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.R;

public final class ActivityOrderOilWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was given to bind, only cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView orderWebView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityOrderOilWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView orderWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.orderWebView = orderWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderOilWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderOilWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself, not parent, because attachToRoot is false; a non-null
    // parent then receives it through addView below.
    View root = inflater.inflate(R.layout.activity_order_oil_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderOilWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.orderWebView;
      WebView orderWebView = ViewBindings.findChildViewById(rootView, id);
      if (orderWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when both lookups returned a view; the root must be a RelativeLayout or this
      // cast throws.
      return new ActivityOrderOilWebviewBinding((RelativeLayout) rootView, orderWebView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
