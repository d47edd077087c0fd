/*
 * Wraps an inflated activity_order_oil_page_2 tree rooted at a ScrollView and exposes thirty form
 * views. These are buttons, checkboxes, two county spinners, a banner, a billing container and
 * eighteen text fields split into delivery, billing and contact groups. inflate builds the tree
 * and passes it to bind. bind resolves every child by id in a fixed order, then calls the private
 * constructor with the views in that same order. An absent id stops the lookups and raises a
 * NullPointerException naming that id, so the constructor is called only once every view was
 * found.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.Components.DateSpinnerButton;
import ie.obvotra.corriboil.Components.OilBanner;
import ie.obvotra.corriboil.R;

public final class ActivityOrderOilPage2Binding implements ViewBinding {
  /**
   * Root of the page, returned by getRoot typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * The view under this id must be a DateSpinnerButton or a subclass; any other type fails the
   * generic lookup's cast with ClassCastException.
   */
  @NonNull
  public final DateSpinnerButton btnPreferredDeliveryDate;

  /**
   * Five checkboxes follow; each is bound by its own id, and bind treats every one as required, so
   * removing one from the layout breaks inflation.
   */
  @NonNull
  public final CheckBox chkContactBeforeDelivery;

  @NonNull
  public final CheckBox chkReadTermsAndConditions;

  @NonNull
  public final CheckBox chkReceiveEmails;

  @NonNull
  public final CheckBox chkReceiveSMS;

  @NonNull
  public final CheckBox chkUseDeliveryAddressForBilling;

  /**
   * Bound like any other required view; this binding neither shows nor hides it.
   */
  @NonNull
  public final LinearLayout llBillingAddress;

  @NonNull
  public final OilBanner oilBanner;

  /**
   * Both county pickers are plain Spinner fields; the binding stores the views and sets no adapter
   * or selection.
   */
  @NonNull
  public final Spinner spBillingCounty;

  @NonNull
  public final Spinner spDeliveryCounty;

  /**
   * The billing fields mirror the delivery fields one for one: three address lines, first name,
   * house name, last name and postcode.
   */
  @NonNull
  public final EditText txtBillingAddress1;

  @NonNull
  public final EditText txtBillingAddress2;

  @NonNull
  public final EditText txtBillingAddress3;

  @NonNull
  public final EditText txtBillingFirstName;

  @NonNull
  public final EditText txtBillingHouseName;

  @NonNull
  public final EditText txtBillingLastName;

  @NonNull
  public final EditText txtBillingPostcode;

  @NonNull
  public final EditText txtDeliveryAddress1;

  @NonNull
  public final EditText txtDeliveryAddress2;

  @NonNull
  public final EditText txtDeliveryAddress3;

  @NonNull
  public final EditText txtDeliveryFirstName;

  @NonNull
  public final EditText txtDeliveryHouseName;

  @NonNull
  public final EditText txtDeliveryLastName;

  @NonNull
  public final EditText txtDeliveryPostcode;

  /**
   * Contact and order fields; like the address fields these are EditText, while txtTitle further
   * down is a plain TextView.
   */
  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtPhone;

  @NonNull
  public final EditText txtRewardTagNumber;

  @NonNull
  public final EditText txtSpecialInstructions;

  @NonNull
  public final TextView txtTitle;

  /**
   * Eighteen of the parameters are EditText, so swapping two in a call still compiles but binds
   * views to the wrong fields; bind passes them in exactly this order.
   */
  private ActivityOrderOilPage2Binding(@NonNull ScrollView rootView, @NonNull Button btnContinue,
      @NonNull DateSpinnerButton btnPreferredDeliveryDate,
      @NonNull CheckBox chkContactBeforeDelivery, @NonNull CheckBox chkReadTermsAndConditions,
      @NonNull CheckBox chkReceiveEmails, @NonNull CheckBox chkReceiveSMS,
      @NonNull CheckBox chkUseDeliveryAddressForBilling, @NonNull LinearLayout llBillingAddress,
      @NonNull OilBanner oilBanner, @NonNull Spinner spBillingCounty,
      @NonNull Spinner spDeliveryCounty, @NonNull EditText txtBillingAddress1,
      @NonNull EditText txtBillingAddress2, @NonNull EditText txtBillingAddress3,
      @NonNull EditText txtBillingFirstName, @NonNull EditText txtBillingHouseName,
      @NonNull EditText txtBillingLastName, @NonNull EditText txtBillingPostcode,
      @NonNull EditText txtDeliveryAddress1, @NonNull EditText txtDeliveryAddress2,
      @NonNull EditText txtDeliveryAddress3, @NonNull EditText txtDeliveryFirstName,
      @NonNull EditText txtDeliveryHouseName, @NonNull EditText txtDeliveryLastName,
      @NonNull EditText txtDeliveryPostcode, @NonNull EditText txtEmail, @NonNull EditText txtPhone,
      @NonNull EditText txtRewardTagNumber, @NonNull EditText txtSpecialInstructions,
      @NonNull TextView txtTitle) {
    // Every field is final and assigned only here, once per binding.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnPreferredDeliveryDate = btnPreferredDeliveryDate;
    this.chkContactBeforeDelivery = chkContactBeforeDelivery;
    this.chkReadTermsAndConditions = chkReadTermsAndConditions;
    this.chkReceiveEmails = chkReceiveEmails;
    this.chkReceiveSMS = chkReceiveSMS;
    this.chkUseDeliveryAddressForBilling = chkUseDeliveryAddressForBilling;
    this.llBillingAddress = llBillingAddress;
    this.oilBanner = oilBanner;
    this.spBillingCounty = spBillingCounty;
    this.spDeliveryCounty = spDeliveryCounty;
    this.txtBillingAddress1 = txtBillingAddress1;
    this.txtBillingAddress2 = txtBillingAddress2;
    this.txtBillingAddress3 = txtBillingAddress3;
    this.txtBillingFirstName = txtBillingFirstName;
    this.txtBillingHouseName = txtBillingHouseName;
    this.txtBillingLastName = txtBillingLastName;
    this.txtBillingPostcode = txtBillingPostcode;
    this.txtDeliveryAddress1 = txtDeliveryAddress1;
    this.txtDeliveryAddress2 = txtDeliveryAddress2;
    this.txtDeliveryAddress3 = txtDeliveryAddress3;
    this.txtDeliveryFirstName = txtDeliveryFirstName;
    this.txtDeliveryHouseName = txtDeliveryHouseName;
    this.txtDeliveryLastName = txtDeliveryLastName;
    this.txtDeliveryPostcode = txtDeliveryPostcode;
    this.txtEmail = txtEmail;
    this.txtPhone = txtPhone;
    this.txtRewardTagNumber = txtRewardTagNumber;
    this.txtSpecialInstructions = txtSpecialInstructions;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows the return type to ScrollView so callers can use scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityOrderOilPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderOilPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false leaves parent only as a source of layout params; attaching
    // happens at most once, in the addView below.
    View root = inflater.inflate(R.layout.activity_order_oil_page_2, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderOilPage2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; every assignment precedes its lookup, so a break
    // leaves the failing id here for the message.
    int id;
    missingId: {
      // Lookups go in field order; if both btnContinue and txtEmail are absent, the message names
      // btnContinue and txtEmail is never searched.
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnPreferredDeliveryDate;
      DateSpinnerButton btnPreferredDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (btnPreferredDeliveryDate == null) {
        break missingId;
      }

      id = R.id.chkContactBeforeDelivery;
      CheckBox chkContactBeforeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (chkContactBeforeDelivery == null) {
        break missingId;
      }

      id = R.id.chkReadTermsAndConditions;
      CheckBox chkReadTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (chkReadTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.chkReceiveEmails;
      CheckBox chkReceiveEmails = ViewBindings.findChildViewById(rootView, id);
      if (chkReceiveEmails == null) {
        break missingId;
      }

      id = R.id.chkReceiveSMS;
      CheckBox chkReceiveSMS = ViewBindings.findChildViewById(rootView, id);
      if (chkReceiveSMS == null) {
        break missingId;
      }

      id = R.id.chkUseDeliveryAddressForBilling;
      CheckBox chkUseDeliveryAddressForBilling = ViewBindings.findChildViewById(rootView, id);
      if (chkUseDeliveryAddressForBilling == null) {
        break missingId;
      }

      id = R.id.llBillingAddress;
      LinearLayout llBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBillingAddress == null) {
        break missingId;
      }

      // As with every lookup, a null result breaks out, and a view of another type throws
      // ClassCastException at this assignment.
      id = R.id.oilBanner;
      OilBanner oilBanner = ViewBindings.findChildViewById(rootView, id);
      if (oilBanner == null) {
        break missingId;
      }

      id = R.id.spBillingCounty;
      Spinner spBillingCounty = ViewBindings.findChildViewById(rootView, id);
      if (spBillingCounty == null) {
        break missingId;
      }

      id = R.id.spDeliveryCounty;
      Spinner spDeliveryCounty = ViewBindings.findChildViewById(rootView, id);
      if (spDeliveryCounty == null) {
        break missingId;
      }

      // Billing fields are searched from rootView like the rest; nothing here ties them to
      // llBillingAddress, and each one is required.
      id = R.id.txtBillingAddress1;
      EditText txtBillingAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddress1 == null) {
        break missingId;
      }

      id = R.id.txtBillingAddress2;
      EditText txtBillingAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddress2 == null) {
        break missingId;
      }

      id = R.id.txtBillingAddress3;
      EditText txtBillingAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingAddress3 == null) {
        break missingId;
      }

      id = R.id.txtBillingFirstName;
      EditText txtBillingFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingFirstName == null) {
        break missingId;
      }

      id = R.id.txtBillingHouseName;
      EditText txtBillingHouseName = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingHouseName == null) {
        break missingId;
      }

      id = R.id.txtBillingLastName;
      EditText txtBillingLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingLastName == null) {
        break missingId;
      }

      id = R.id.txtBillingPostcode;
      EditText txtBillingPostcode = ViewBindings.findChildViewById(rootView, id);
      if (txtBillingPostcode == null) {
        break missingId;
      }

      // Delivery lookups repeat the billing pattern in the same field order, Address1 through
      // Postcode.
      id = R.id.txtDeliveryAddress1;
      EditText txtDeliveryAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAddress1 == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAddress2;
      EditText txtDeliveryAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAddress2 == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAddress3;
      EditText txtDeliveryAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAddress3 == null) {
        break missingId;
      }

      id = R.id.txtDeliveryFirstName;
      EditText txtDeliveryFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryFirstName == null) {
        break missingId;
      }

      id = R.id.txtDeliveryHouseName;
      EditText txtDeliveryHouseName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryHouseName == null) {
        break missingId;
      }

      id = R.id.txtDeliveryLastName;
      EditText txtDeliveryLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryLastName == null) {
        break missingId;
      }

      id = R.id.txtDeliveryPostcode;
      EditText txtDeliveryPostcode = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryPostcode == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      // txtEmail and txtPhone are looked up after all the address fields, so their absence is
      // reported only if every earlier view was found.
      EditText txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      EditText txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtRewardTagNumber;
      EditText txtRewardTagNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardTagNumber == null) {
        break missingId;
      }

      id = R.id.txtSpecialInstructions;
      EditText txtSpecialInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecialInstructions == null) {
        break missingId;
      }

      // txtTitle is the last lookup and the only one typed as TextView; reaching the constructor
      // means all thirty views were found.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast assumes a ScrollView and
      // otherwise throws ClassCastException, but only after every child lookup has passed.
      return new ActivityOrderOilPage2Binding((ScrollView) rootView, btnContinue,
          btnPreferredDeliveryDate, chkContactBeforeDelivery, chkReadTermsAndConditions,
          chkReceiveEmails, chkReceiveSMS, chkUseDeliveryAddressForBilling, llBillingAddress,
          oilBanner, spBillingCounty, spDeliveryCounty, txtBillingAddress1, txtBillingAddress2,
          txtBillingAddress3, txtBillingFirstName, txtBillingHouseName, txtBillingLastName,
          txtBillingPostcode, txtDeliveryAddress1, txtDeliveryAddress2, txtDeliveryAddress3,
          txtDeliveryFirstName, txtDeliveryHouseName, txtDeliveryLastName, txtDeliveryPostcode,
          txtEmail, txtPhone, txtRewardTagNumber, txtSpecialInstructions, txtTitle);
    }
    // Reached only through a break, so id names the first absent view. For example, an absent
    // txtPhone gives "Missing required view with ID: ie.obvotra.corriboil:id/txtPhone".
    String missingId1 = rootView.getResources().getResourceName(id);
    // Escapes through inflate too, so a layout missing any one field fails when the page is
    // inflated, not when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
