/*
 * Binds the activity_reward_info layout, whose root is a ConstraintLayout, to seventeen required
 * child views of mixed types: text views, buttons, an image and two layouts. inflate builds the
 * tree from that layout and passes its root to bind. bind looks each child up by ID in a fixed
 * order and builds the binding only when all seventeen are found. The first absent child ends the
 * lookups, and bind throws a NullPointerException carrying its resource name, so a returned
 * binding never holds a null field.
 */
package ie.obvotra.corriboil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ie.obvotra.corriboil.R;

public final class ActivityRewardInfoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so passing a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names copy the layout IDs exactly, including the leading capitals of DatesContainer and
   * TandC.
   */
  @NonNull
  public final LinearLayout DatesContainer;

  @NonNull
  public final TextView TandC;

  @NonNull
  public final TextView balanceTxt;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final TextView pointsRequiredTxt;

  @NonNull
  public final Button redeemBtn;

  @NonNull
  public final TextView rewardDetails;

  @NonNull
  public final ImageView rewardImg;

  /**
   * A ConstraintLayout like the root, but found by ID among the root's descendants rather than
   * being the root.
   */
  @NonNull
  public final ConstraintLayout tAndCFrame;

  @NonNull
  public final TextView tAndCTxt;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Takes the root plus the seventeen children in the same order bind finds them; private so only
   * bind, after all null checks, can call it, and each final field is set once here.
   */
  private ActivityRewardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout DatesContainer, @NonNull TextView TandC, @NonNull TextView balanceTxt,
      @NonNull ImageButton closeBtn, @NonNull TextView dateFrom, @NonNull TextView dateTo,
      @NonNull TextView pointsRequiredTxt, @NonNull Button redeemBtn,
      @NonNull TextView rewardDetails, @NonNull ImageView rewardImg,
      @NonNull ConstraintLayout tAndCFrame, @NonNull TextView tAndCTxt, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.DatesContainer = DatesContainer;
    this.TandC = TandC;
    this.balanceTxt = balanceTxt;
    this.closeBtn = closeBtn;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.pointsRequiredTxt = pointsRequiredTxt;
    this.redeemBtn = redeemBtn;
    this.rewardDetails = rewardDetails;
    this.rewardImg = rewardImg;
    this.tAndCFrame = tAndCFrame;
    this.tAndCTxt = tAndCTxt;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not parent; addView below
    // attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing leaves the block and is reported by ID.
    int id;
    // Lookup order matters only for the error: if both closeBtn and textView7 are missing,
    // closeBtn is reported since it is checked first.
    missingId: {
      id = R.id.DatesContainer;
      LinearLayout DatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (DatesContainer == null) {
        break missingId;
      }

      id = R.id.TandC;
      TextView TandC = ViewBindings.findChildViewById(rootView, id);
      if (TandC == null) {
        break missingId;
      }

      id = R.id.balanceTxt;
      TextView balanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (balanceTxt == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dateFrom;
      TextView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateTo;
      TextView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.pointsRequiredTxt;
      TextView pointsRequiredTxt = ViewBindings.findChildViewById(rootView, id);
      if (pointsRequiredTxt == null) {
        break missingId;
      }

      id = R.id.redeemBtn;
      Button redeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (redeemBtn == null) {
        break missingId;
      }

      id = R.id.rewardDetails;
      TextView rewardDetails = ViewBindings.findChildViewById(rootView, id);
      if (rewardDetails == null) {
        break missingId;
      }

      id = R.id.rewardImg;
      ImageView rewardImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardImg == null) {
        break missingId;
      }

      id = R.id.tAndCFrame;
      ConstraintLayout tAndCFrame = ViewBindings.findChildViewById(rootView, id);
      if (tAndCFrame == null) {
        break missingId;
      }

      id = R.id.tAndCTxt;
      TextView tAndCTxt = ViewBindings.findChildViewById(rootView, id);
      if (tAndCTxt == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups found a view; argument order must match the
      // constructor, where several TextView parameters sit side by side and a swap would still
      // compile.
      return new ActivityRewardInfoBinding((ConstraintLayout) rootView, DatesContainer, TandC,
          balanceTxt, closeBtn, dateFrom, dateTo, pointsRequiredTxt, redeemBtn, rewardDetails,
          rewardImg, tAndCFrame, tAndCTxt, textView3, textView4, textView7, textView8, txtTitle2);
    }
    // id is still the ID assigned just before the failing lookup, e.g. R.id.txtTitle2 when that is
    // the only absent view, and getResourceName gives its full package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
