/*
 * Binds the views of the order-list item layout to typed fields so callers can read them without
 * repeated lookups. A binding comes either from inflate, which inflates R.layout.layout_order_list
 * and hands the new root to bind, or from calling bind on a view that already holds that layout.
 * bind looks up each required child by id in a fixed order and builds the object only when all
 * twenty-six are found. Otherwise it throws, naming the first id it could not find. Every field is
 * final and set once in the private constructor, so a binding keeps referring to the same views.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.patient.deliverypartner.R;

/**
 * Instances come only from bind, since the constructor is private; both inflate overloads also end
 * in bind.
 */
public final class LayoutOrderListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivLocation2;

  /**
   * Looked up by id beneath the root, so this CardView is a separate view from rootView, which is
   * the ConstraintLayout passed to bind.
   */
  @NonNull
  public final CardView layoutOrderList;

  @NonNull
  public final ConstraintLayout ll1;

  @NonNull
  public final ConstraintLayout llCircularProgress;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAssignedAt;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDrop;

  @NonNull
  public final AppCompatTextView tvDropLocation;

  @NonNull
  public final TextView tvEta;

  @NonNull
  public final AppCompatTextView tvOrderAddress;

  @NonNull
  public final AppCompatTextView tvOrderAmount;

  @NonNull
  public final AppCompatTextView tvOrderDate;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOtp;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvPickup;

  @NonNull
  public final AppCompatTextView tvPickupLocation;

  @NonNull
  public final AppCompatTextView tvReturnOrder;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView txtThirtyMinDeliveryLbl;

  /**
   * Reached only from bind, which has already checked that each argument is a non-null view found
   * under rootView; the parameters follow the same order as the lookups there.
   */
  private LayoutOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivLocation2,
      @NonNull CardView layoutOrderList, @NonNull ConstraintLayout ll1,
      @NonNull ConstraintLayout llCircularProgress, @NonNull LinearLayout llTime,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvAssignedAt,
      @NonNull AppCompatTextView tvCall, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvDrop, @NonNull AppCompatTextView tvDropLocation,
      @NonNull TextView tvEta, @NonNull AppCompatTextView tvOrderAddress,
      @NonNull AppCompatTextView tvOrderAmount, @NonNull AppCompatTextView tvOrderDate,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvOtp,
      @NonNull AppCompatTextView tvPaymentMode, @NonNull AppCompatTextView tvPickup,
      @NonNull AppCompatTextView tvPickupLocation, @NonNull AppCompatTextView tvReturnOrder,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView txtThirtyMinDeliveryLbl) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivLocation2 = ivLocation2;
    this.layoutOrderList = layoutOrderList;
    this.ll1 = ll1;
    this.llCircularProgress = llCircularProgress;
    this.llTime = llTime;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.tvAmount = tvAmount;
    this.tvAssignedAt = tvAssignedAt;
    this.tvCall = tvCall;
    this.tvCount = tvCount;
    this.tvDrop = tvDrop;
    this.tvDropLocation = tvDropLocation;
    this.tvEta = tvEta;
    this.tvOrderAddress = tvOrderAddress;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOtp = tvOtp;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPickup = tvPickup;
    this.tvPickupLocation = tvPickupLocation;
    this.tvReturnOrder = tvReturnOrder;
    this.tvStatus = tvStatus;
    this.txtThirtyMinDeliveryLbl = txtThirtyMinDeliveryLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the view given to bind, narrowed to ConstraintLayout by the cast made there.
    return rootView;
  }

  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while
    // LayoutInflater still returns the layout's own root rather than the parent, which bind needs
    // for its cast.
    View root = inflater.inflate(R.layout.layout_order_list, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so only a complete set
    // of views reaches the constructor. The order of checks matters only for the error: if
    // iv_location and tv_status were both absent, the message names iv_location and nothing after
    // it is looked up.
    missingId: {
      id = R.id.iv_location;
      // The generic result is cast to the declared local type at this assignment, so a view with
      // this id but of another class fails with ClassCastException rather than with the
      // missing-view error.
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location2;
      AppCompatImageView ivLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation2 == null) {
        break missingId;
      }

      id = R.id.layout_order_list;
      CardView layoutOrderList = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderList == null) {
        break missingId;
      }

      id = R.id.ll1;
      ConstraintLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_circular_progress;
      ConstraintLayout llCircularProgress = ViewBindings.findChildViewById(rootView, id);
      if (llCircularProgress == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_assigned_at;
      AppCompatTextView tvAssignedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignedAt == null) {
        break missingId;
      }

      id = R.id.tv_call;
      AppCompatTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_drop;
      AppCompatTextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tv_drop_location;
      AppCompatTextView tvDropLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDropLocation == null) {
        break missingId;
      }

      id = R.id.tv_eta;
      // Typed as plain TextView, like progressText, so any TextView subclass with this id
      // satisfies the lookup.
      TextView tvEta = ViewBindings.findChildViewById(rootView, id);
      if (tvEta == null) {
        break missingId;
      }

      id = R.id.tv_order_address;
      AppCompatTextView tvOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAddress == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      AppCompatTextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      AppCompatTextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_otp;
      AppCompatTextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tv_payment_mode;
      AppCompatTextView tvPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_pickup;
      AppCompatTextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tv_pickup_location;
      AppCompatTextView tvPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupLocation == null) {
        break missingId;
      }

      id = R.id.tv_return_order;
      AppCompatTextView tvReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txtThirtyMinDeliveryLbl;
      AppCompatTextView txtThirtyMinDeliveryLbl = ViewBindings.findChildViewById(rootView, id);
      if (txtThirtyMinDeliveryLbl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException even after every child was found.
      return new LayoutOrderListBinding((ConstraintLayout) rootView, ivLocation, ivLocation2,
          layoutOrderList, ll1, llCircularProgress, llTime, progressBar, progressText, tvAmount,
          tvAssignedAt, tvCall, tvCount, tvDrop, tvDropLocation, tvEta, tvOrderAddress,
          tvOrderAmount, tvOrderDate, tvOrderId, tvOtp, tvPaymentMode, tvPickup, tvPickupLocation,
          tvReturnOrder, tvStatus, txtThirtyMinDeliveryLbl);
    }
    // id still holds the failing lookup's value, since it is assigned before each search;
    // getResourceName turns it into the full resource name, for example one ending in ":id/tv_otp"
    // when tv_otp was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; the
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
