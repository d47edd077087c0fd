/*
 * Binds the activity_tags layout: a LinearLayout root with a ListViewNoScroll and a ProgressBar,
 * both required. inflate builds the tree and calls bind. bind finds lstMyTags, then progressBar,
 * by ID and returns the binding, or throws a NullPointerException naming the first ID not found.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.ListViewNoScroll;
import ie.obvotra.corriboil.R;

public final class ActivityTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the lookup result to this type, so a view of another class under this ID fails
   * with ClassCastException.
   */
  @NonNull
  public final ListViewNoScroll lstMyTags;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityTagsBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewNoScroll lstMyTags, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.lstMyTags = lstMyTags;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; addView below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.lstMyTags;
      ListViewNoScroll lstMyTags = ViewBindings.findChildViewById(rootView, id);
      if (lstMyTags == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root cast requires the given view to be a LinearLayout.
      return new ActivityTagsBinding((LinearLayout) rootView, lstMyTags, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
