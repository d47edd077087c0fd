/*
 * Binds the tag list-item layout: a LinearLayout root holding one IconButton with id btnTag.
 * inflate builds R.layout.list_item_tag and passes its root to bind, which throws naming btnTag
 * when that view is absent.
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

import ie.obvotra.corriboil.Components.IconButton;
import ie.obvotra.corriboil.R;

public final class ListItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconButton btnTag;

  /**
   * Private, so bind is the only caller, and only after btnTag was found.
   */
  private ListItemTagBinding(@NonNull LinearLayout rootView, @NonNull IconButton btnTag) {
    this.rootView = rootView;
    this.btnTag = btnTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the item's own root, not the parent, and bind can search
    // inside it.
    View root = inflater.inflate(R.layout.list_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnTag;
      // Null here means the layout has no btnTag under the root; a view of another class with that
      // id throws ClassCastException instead.
      IconButton btnTag = ViewBindings.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new ListItemTagBinding((LinearLayout) rootView, btnTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
