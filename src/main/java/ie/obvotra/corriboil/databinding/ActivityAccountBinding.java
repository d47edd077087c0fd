/*
 * Binds the account screen's layout to typed fields: a ScrollView root, a date button, a save
 * button, three checkboxes, two linear layouts, a county spinner and the text fields. inflate
 * builds the layout and hands its root to bind. bind looks up every required view by id and passes
 * them all to the private constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource id, so a layout missing one of these ids fails
 * at binding time rather than later.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.DateSpinnerButton;
import ie.obvotra.corriboil.R;

/**
 * Every view field is final and set once in the constructor, and the constructor is called only
 * from bind.
 */
public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The layout's root, cast to ScrollView in bind and returned by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DateSpinnerButton btnDateOfBirth;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkReceiveEmails;

  @NonNull
  public final CheckBox chkReceivePost;

  @NonNull
  public final CheckBox chkReceiveSMS;

  @NonNull
  public final LinearLayout llMainPanel;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final Spinner spCounty;

  @NonNull
  public final EditText txtAddress1;

  @NonNull
  public final EditText txtAddress2;

  @NonNull
  public final EditText txtAddress3;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtHouseName;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtNewPassword;

  @NonNull
  public final EditText txtNewPassword2;

  @NonNull
  public final EditText txtOldPassword;

  @NonNull
  public final EditText txtPhone;

  @NonNull
  public final EditText txtPostcode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAccountBinding(@NonNull ScrollView rootView,
      @NonNull DateSpinnerButton btnDateOfBirth, @NonNull Button btnSave,
      @NonNull CheckBox chkReceiveEmails, @NonNull CheckBox chkReceivePost,
      @NonNull CheckBox chkReceiveSMS, @NonNull LinearLayout llMainPanel,
      @NonNull LinearLayout llText, @NonNull Spinner spCounty, @NonNull EditText txtAddress1,
      @NonNull EditText txtAddress2, @NonNull EditText txtAddress3, @NonNull EditText txtEmail,
      @NonNull EditText txtFirstName, @NonNull EditText txtHouseName,
      @NonNull EditText txtLastName, @NonNull EditText txtNewPassword,
      @NonNull EditText txtNewPassword2, @NonNull EditText txtOldPassword,
      @NonNull EditText txtPhone, @NonNull EditText txtPostcode) {
    this.rootView = rootView;
    this.btnDateOfBirth = btnDateOfBirth;
    this.btnSave = btnSave;
    this.chkReceiveEmails = chkReceiveEmails;
    this.chkReceivePost = chkReceivePost;
    this.chkReceiveSMS = chkReceiveSMS;
    this.llMainPanel = llMainPanel;
    this.llText = llText;
    this.spCounty = spCounty;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtAddress3 = txtAddress3;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtHouseName = txtHouseName;
    this.txtLastName = txtLastName;
    this.txtNewPassword = txtNewPassword;
    this.txtNewPassword2 = txtNewPassword2;
    this.txtOldPassword = txtOldPassword;
    this.txtPhone = txtPhone;
    this.txtPostcode = txtPostcode;
  }

  /**
   * Typed as ScrollView rather than View, which matches the cast in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root by hand afterwards, so the view handed to bind
    // is always the layout's own root and never the parent. When attachToParent is true, parent
    // must be non-null or the addView call throws.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each break leaves the block at the first missing view, skipping the remaining lookups and
    // the return.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing, the error
      // names the first one in that order.
      id = R.id.btnDateOfBirth;
      // A null result means no view with this id was found, which sends control to the throw after
      // the block.
      DateSpinnerButton btnDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (btnDateOfBirth == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chkReceiveEmails;
      CheckBox chkReceiveEmails = ViewBindings.findChildViewById(rootView, id);
      if (chkReceiveEmails == null) {
        break missingId;
      }

      id = R.id.chkReceivePost;
      CheckBox chkReceivePost = ViewBindings.findChildViewById(rootView, id);
      if (chkReceivePost == null) {
        break missingId;
      }

      id = R.id.chkReceiveSMS;
      CheckBox chkReceiveSMS = ViewBindings.findChildViewById(rootView, id);
      if (chkReceiveSMS == null) {
        break missingId;
      }

      id = R.id.llMainPanel;
      LinearLayout llMainPanel = ViewBindings.findChildViewById(rootView, id);
      if (llMainPanel == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.spCounty;
      Spinner spCounty = ViewBindings.findChildViewById(rootView, id);
      if (spCounty == null) {
        break missingId;
      }

      // The address, name, email, password, phone and postcode fields follow the same pattern: set
      // id first, then look up, then break on null.
      id = R.id.txtAddress1;
      EditText txtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress1 == null) {
        break missingId;
      }

      id = R.id.txtAddress2;
      EditText txtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress2 == null) {
        break missingId;
      }

      id = R.id.txtAddress3;
      EditText txtAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress3 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFirstName;
      EditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstName == null) {
        break missingId;
      }

      id = R.id.txtHouseName;
      EditText txtHouseName = ViewBindings.findChildViewById(rootView, id);
      if (txtHouseName == null) {
        break missingId;
      }

      id = R.id.txtLastName;
      EditText txtLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtLastName == null) {
        break missingId;
      }

      id = R.id.txtNewPassword;
      EditText txtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPassword == null) {
        break missingId;
      }

      id = R.id.txtNewPassword2;
      EditText txtNewPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPassword2 == null) {
        break missingId;
      }

      id = R.id.txtOldPassword;
      EditText txtOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPassword == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      EditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtPostcode;
      EditText txtPostcode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostcode == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws a ClassCastException if
      // the root is not a ScrollView.
      return new ActivityAccountBinding((ScrollView) rootView, btnDateOfBirth, btnSave,
          chkReceiveEmails, chkReceivePost, chkReceiveSMS, llMainPanel, llText, spCounty,
          txtAddress1, txtAddress2, txtAddress3, txtEmail, txtFirstName, txtHouseName, txtLastName,
          txtNewPassword, txtNewPassword2, txtOldPassword, txtPhone, txtPostcode);
    }
    // getResourceName turns the failing id into its full resource name, such as
    // "package:id/txtPhone", so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
