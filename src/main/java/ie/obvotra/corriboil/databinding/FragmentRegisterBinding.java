/*
 * Holds direct references to the views of the registration layout, so a screen can reach its form
 * fields, check boxes, page containers and buttons without repeated id lookups. Callers get an
 * instance from one of the inflate methods, which build R.layout.fragment_register and pass its
 * root to bind, or by calling bind on a tree inflated elsewhere. bind looks up thirty-one ids in a
 * fixed order. It builds the object only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. After construction nothing changes, so each instance stays tied
 * to the one tree it was bound to.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.DateSpinnerButton;
import ie.obvotra.corriboil.Components.DotProgressBar;
import ie.obvotra.corriboil.R;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the layout's top
 * view through getRoot.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is private and read only through getRoot, and it is the same object
   * that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once by the private constructor, so they always point into
   * the tree passed to bind; inflating the layout again needs a new binding.
   */
  @NonNull
  public final DateSpinnerButton btnDateOfBirth;

  @NonNull
  public final ImageButton btnNextPage;

  @NonNull
  public final ImageButton btnPreviousPage;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkedNo;

  @NonNull
  public final CheckBox checkedYes;

  @NonNull
  public final CheckBox chkReceiveEmails;

  @NonNull
  public final CheckBox chkReceivePost;

  @NonNull
  public final CheckBox chkReceiveSMS;

  @NonNull
  public final DotProgressBar customProgressBar;

  /**
   * Field names are the layout ids in camel case, so id page_one becomes pageOne. Fields are
   * ordered alphabetically by name, which is why pageThree sits before pageTwo.
   */
  @NonNull
  public final ScrollView pageOne;

  @NonNull
  public final ScrollView pageThree;

  @NonNull
  public final ScrollView pageTwo;

  @NonNull
  public final Spinner spCounty;

  @NonNull
  public final CheckBox tagCheckBox;

  @NonNull
  public final TextView tagMessage;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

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
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPassword2;

  @NonNull
  public final EditText txtPhone;

  @NonNull
  public final EditText txtPostcode;

  @NonNull
  public final EditText txtTagNumber;

  /**
   * Typed as ViewFlipper whatever its name suggests, so only ViewFlipper methods are available on
   * it.
   */
  @NonNull
  public final ViewFlipper viewPager;

  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull DateSpinnerButton btnDateOfBirth, @NonNull ImageButton btnNextPage,
      @NonNull ImageButton btnPreviousPage, @NonNull Button btnRegister,
      @NonNull CheckBox checkedNo, @NonNull CheckBox checkedYes, @NonNull CheckBox chkReceiveEmails,
      @NonNull CheckBox chkReceivePost, @NonNull CheckBox chkReceiveSMS,
      @NonNull DotProgressBar customProgressBar, @NonNull ScrollView pageOne,
      @NonNull ScrollView pageThree, @NonNull ScrollView pageTwo, @NonNull Spinner spCounty,
      @NonNull CheckBox tagCheckBox, @NonNull TextView tagMessage, @NonNull TextView textView2,
      @NonNull TextView textView6, @NonNull EditText txtAddress1, @NonNull EditText txtAddress2,
      @NonNull EditText txtAddress3, @NonNull EditText txtEmail, @NonNull EditText txtFirstName,
      @NonNull EditText txtHouseName, @NonNull EditText txtLastName, @NonNull EditText txtPassword,
      @NonNull EditText txtPassword2, @NonNull EditText txtPhone, @NonNull EditText txtPostcode,
      @NonNull EditText txtTagNumber, @NonNull ViewFlipper viewPager) {
    this.rootView = rootView;
    this.btnDateOfBirth = btnDateOfBirth;
    this.btnNextPage = btnNextPage;
    this.btnPreviousPage = btnPreviousPage;
    this.btnRegister = btnRegister;
    this.checkedNo = checkedNo;
    this.checkedYes = checkedYes;
    this.chkReceiveEmails = chkReceiveEmails;
    this.chkReceivePost = chkReceivePost;
    this.chkReceiveSMS = chkReceiveSMS;
    this.customProgressBar = customProgressBar;
    this.pageOne = pageOne;
    this.pageThree = pageThree;
    this.pageTwo = pageTwo;
    this.spCounty = spCounty;
    this.tagCheckBox = tagCheckBox;
    this.tagMessage = tagMessage;
    this.textView2 = textView2;
    this.textView6 = textView6;
    this.txtAddress1 = txtAddress1;
    this.txtAddress2 = txtAddress2;
    this.txtAddress3 = txtAddress3;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtHouseName = txtHouseName;
    this.txtLastName = txtLastName;
    this.txtPassword = txtPassword;
    this.txtPassword2 = txtPassword2;
    this.txtPhone = txtPhone;
    this.txtPostcode = txtPostcode;
    this.txtTagNumber = txtTagNumber;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's layout_
   * attributes take effect only once the view is added to a container.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because LayoutInflater returns the parent rather than the new view when
    // it attaches; bind must get the layout's own root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    // When requested, the new root is added as the parent's last child, after the parent's layout
    // params were already applied during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding is the same whether or not the view was attached, since lookups start from the
    // layout root.
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup fails it still names the missing view for the
    // error message.
    int id;
    // A labeled block: any break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.btnDateOfBirth;
      // Searches the views under rootView for this id and returns null when none matches. A view
      // with the id but a different class fails the generic cast with ClassCastException instead.
      DateSpinnerButton btnDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (btnDateOfBirth == null) {
        break missingId;
      }

      // Example: if btnDateOfBirth is found but btnNextPage is not, the break leaves id at
      // R.id.btnNextPage, and the message ends with that resource name, such as ":id/btnNextPage".
      id = R.id.btnNextPage;
      ImageButton btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.btnPreviousPage;
      ImageButton btnPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousPage == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.checkedNo;
      CheckBox checkedNo = ViewBindings.findChildViewById(rootView, id);
      if (checkedNo == null) {
        break missingId;
      }

      id = R.id.checkedYes;
      CheckBox checkedYes = ViewBindings.findChildViewById(rootView, id);
      if (checkedYes == null) {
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

      id = R.id.customProgressBar;
      DotProgressBar customProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBar == null) {
        break missingId;
      }

      // The layout id uses underscores (page_one) while the local and field use camel case
      // (pageOne).
      id = R.id.page_one;
      ScrollView pageOne = ViewBindings.findChildViewById(rootView, id);
      if (pageOne == null) {
        break missingId;
      }

      id = R.id.page_three;
      ScrollView pageThree = ViewBindings.findChildViewById(rootView, id);
      if (pageThree == null) {
        break missingId;
      }

      id = R.id.page_two;
      ScrollView pageTwo = ViewBindings.findChildViewById(rootView, id);
      if (pageTwo == null) {
        break missingId;
      }

      id = R.id.spCounty;
      Spinner spCounty = ViewBindings.findChildViewById(rootView, id);
      if (spCounty == null) {
        break missingId;
      }

      id = R.id.tagCheckBox;
      CheckBox tagCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tagCheckBox == null) {
        break missingId;
      }

      id = R.id.tagMessage;
      TextView tagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tagMessage == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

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

      id = R.id.txtPassword;
      EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPassword2;
      EditText txtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword2 == null) {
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

      id = R.id.txtTagNumber;
      EditText txtTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTagNumber == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewFlipper viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnDateOfBirth, btnNextPage,
          btnPreviousPage, btnRegister, checkedNo, checkedYes, chkReceiveEmails, chkReceivePost,
          chkReceiveSMS, customProgressBar, pageOne, pageThree, pageTwo, spCounty, tagCheckBox,
          tagMessage, textView2, textView6, txtAddress1, txtAddress2, txtAddress3, txtEmail,
          txtFirstName, txtHouseName, txtLastName, txtPassword, txtPassword2, txtPhone, txtPostcode,
          txtTagNumber, viewPager);
    }
    // Resources.getResourceName gives the full "package:type/entry" form of the id. This String
    // shares its name with the block label, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if others are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
