/*
 * Binds the activity_replace_tag layout to a Button and an EditText, both required, under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind checks btnReplaceTag
 * before txtTagNumber and fails with a NullPointerException naming the first absent child.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.R;

public final class ActivityReplaceTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReplaceTag;

  @NonNull
  public final EditText txtTagNumber;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private ActivityReplaceTagBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReplaceTag, @NonNull EditText txtTagNumber) {
    this.rootView = rootView;
    this.btnReplaceTag = btnReplaceTag;
    this.txtTagNumber = txtTagNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the layout root is what bind receives; with attachToParent true the
    // caller must supply a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_replace_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported by ID.
    int id;
    missingId: {
      id = R.id.btnReplaceTag;
      Button btnReplaceTag = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceTag == null) {
        break missingId;
      }

      id = R.id.txtTagNumber;
      EditText txtTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTagNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ActivityReplaceTagBinding((LinearLayout) rootView, btnReplaceTag, txtTagNumber);
    }
    // getResourceName turns the failed ID into text of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
