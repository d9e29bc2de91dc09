/*
 * Holds typed references to the views of the activity_order_detail layout, plus static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Each public
 * field is final and set once by the protected constructor, so callers read views directly instead
 * of looking them up by id. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component. They then delegate to the deprecated overloads, which pass
 * the layout id to the ViewDataBinding helpers. tvSubToolbar holds a binding for an included
 * layout rather than a view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.patient.deliverypartner.R;

/**
 * Abstract, so callers only get instances back from inflate or bind, which resolve the
 * implementation for R.layout.activity_order_detail.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * All fields below are final and are filled once in the constructor, so a reference read after
   * construction stays the same for the life of this binding.
   */
  @NonNull
  public final ConstraintLayout belowLayout;

  @NonNull
  public final AppCompatTextView callCustomer;

  @NonNull
  public final AppCompatTextView deliveryAddress;

  @NonNull
  public final ConstraintLayout deliveryDeliverd;

  @NonNull
  public final ConstraintLayout deliveryFailed;

  @NonNull
  public final ConstraintLayout deliveryReturn;

  @NonNull
  public final AppCompatImageView imgIconOrderReturn;

  @NonNull
  public final AppCompatImageView imgIconOrderStatus;

  @NonNull
  public final AppCompatImageView imgIconOrderStatusDeliverd;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final ConstraintLayout layoutOrderAssigned;

  @NonNull
  public final LinearLayout llATA;

  @NonNull
  public final ConstraintLayout llCircularProgress;

  @NonNull
  public final LinearLayout llETA;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a plain TextView rather than AppCompatTextView, so only the TextView API is
   * available without a cast.
   */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final RecyclerView rvOrderDetailList;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvAssigned;

  @NonNull
  public final AppCompatTextView tvDateAndTime;

  @NonNull
  public final AppCompatTextView tvDeliver;

  @NonNull
  public final AppCompatTextView tvDeliverStatus;

  @NonNull
  public final AppCompatTextView tvDeliverStatusResult;

  @NonNull
  public final AppCompatTextView tvDelivered;

  @NonNull
  public final AppCompatTextView tvDeliveryPickup;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  /**
   * Declared as a plain TextView, unlike most text fields here, so AppCompat-specific methods need
   * a cast.
   */
  @NonNull
  public final TextView tvEta;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvOrderAmount;

  @NonNull
  public final AppCompatTextView tvOrderAssignedTime;

  @NonNull
  public final AppCompatTextView tvOrderDetail;

  @NonNull
  public final AppCompatTextView tvOtp;

  @NonNull
  public final AppCompatTextView tvPaymentMode;

  @NonNull
  public final AppCompatTextView tvPickupLocation;

  @NonNull
  public final AppCompatTextView tvReturnStatus;

  @NonNull
  public final AppCompatTextView tvReturnStatusResult;

  @NonNull
  public final AppCompatTextView tvStatusDeliver;

  /**
   * Holds the binding of an included layout, not a view; its views are reached through that
   * binding's own fields, and it has its own pending-binding state.
   */
  @NonNull
  public final LayoutToolbarBinding tvSubToolbar;

  @NonNull
  public final AppCompatTextView tvTitlePickup;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvUndelivered;

  @NonNull
  public final AppCompatTextView tvViewOnGoogleMap;

  @NonNull
  public final AppCompatTextView txtATALbl;

  @NonNull
  public final AppCompatTextView txtATATime;

  @NonNull
  public final AppCompatTextView txtETALbl;

  @NonNull
  public final AppCompatTextView txtETATime;

  @NonNull
  public final AppCompatTextView txtThirtyMinDeliveryLbl;

  /**
   * view, view1 and view2 are typed as plain View, so only the base View API is available on them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Takes the component, root and number of observed local fields for the superclass, then one
   * object per field in declaration order. Many arguments share a type, so a swapped pair would
   * still compile but would wire the wrong view to a field.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout belowLayout, AppCompatTextView callCustomer,
      AppCompatTextView deliveryAddress, ConstraintLayout deliveryDeliverd,
      ConstraintLayout deliveryFailed, ConstraintLayout deliveryReturn,
      AppCompatImageView imgIconOrderReturn, AppCompatImageView imgIconOrderStatus,
      AppCompatImageView imgIconOrderStatusDeliverd, AppCompatImageView iv1, AppCompatImageView iv2,
      ConstraintLayout layoutOrderAssigned, LinearLayout llATA, ConstraintLayout llCircularProgress,
      LinearLayout llETA, NestedScrollView nestedScrollview, ProgressBar progressBar,
      TextView progressText, RecyclerView rvOrderDetailList, AppCompatTextView tvAction,
      AppCompatTextView tvAmount, AppCompatTextView tvAssigned, AppCompatTextView tvDateAndTime,
      AppCompatTextView tvDeliver, AppCompatTextView tvDeliverStatus,
      AppCompatTextView tvDeliverStatusResult, AppCompatTextView tvDelivered,
      AppCompatTextView tvDeliveryPickup, AppCompatTextView tvDistanceValue, TextView tvEta,
      AppCompatTextView tvLocation, AppCompatTextView tvOrderAmount,
      AppCompatTextView tvOrderAssignedTime, AppCompatTextView tvOrderDetail,
      AppCompatTextView tvOtp, AppCompatTextView tvPaymentMode,
      AppCompatTextView tvPickupLocation, AppCompatTextView tvReturnStatus,
      AppCompatTextView tvReturnStatusResult, AppCompatTextView tvStatusDeliver,
      LayoutToolbarBinding tvSubToolbar, AppCompatTextView tvTitlePickup,
      AppCompatTextView tvTotalDistance, AppCompatTextView tvUndelivered,
      AppCompatTextView tvViewOnGoogleMap, AppCompatTextView txtATALbl,
      AppCompatTextView txtATATime, AppCompatTextView txtETALbl, AppCompatTextView txtETATime,
      AppCompatTextView txtThirtyMinDeliveryLbl, View view, View view1, View view2) {
    // The superclass stores the component, root and local field count before any field here is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.belowLayout = belowLayout;
    this.callCustomer = callCustomer;
    this.deliveryAddress = deliveryAddress;
    this.deliveryDeliverd = deliveryDeliverd;
    this.deliveryFailed = deliveryFailed;
    this.deliveryReturn = deliveryReturn;
    this.imgIconOrderReturn = imgIconOrderReturn;
    this.imgIconOrderStatus = imgIconOrderStatus;
    this.imgIconOrderStatusDeliverd = imgIconOrderStatusDeliverd;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.layoutOrderAssigned = layoutOrderAssigned;
    this.llATA = llATA;
    this.llCircularProgress = llCircularProgress;
    this.llETA = llETA;
    this.nestedScrollview = nestedScrollview;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rvOrderDetailList = rvOrderDetailList;
    this.tvAction = tvAction;
    this.tvAmount = tvAmount;
    this.tvAssigned = tvAssigned;
    this.tvDateAndTime = tvDateAndTime;
    this.tvDeliver = tvDeliver;
    this.tvDeliverStatus = tvDeliverStatus;
    this.tvDeliverStatusResult = tvDeliverStatusResult;
    this.tvDelivered = tvDelivered;
    this.tvDeliveryPickup = tvDeliveryPickup;
    this.tvDistanceValue = tvDistanceValue;
    this.tvEta = tvEta;
    this.tvLocation = tvLocation;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderAssignedTime = tvOrderAssignedTime;
    this.tvOrderDetail = tvOrderDetail;
    this.tvOtp = tvOtp;
    this.tvPaymentMode = tvPaymentMode;
    this.tvPickupLocation = tvPickupLocation;
    this.tvReturnStatus = tvReturnStatus;
    this.tvReturnStatusResult = tvReturnStatusResult;
    this.tvStatusDeliver = tvStatusDeliver;
    this.tvSubToolbar = tvSubToolbar;
    this.tvTitlePickup = tvTitlePickup;
    this.tvTotalDistance = tvTotalDistance;
    this.tvUndelivered = tvUndelivered;
    this.tvViewOnGoogleMap = tvViewOnGoogleMap;
    this.txtATALbl = txtATALbl;
    this.txtATATime = txtATATime;
    this.txtETALbl = txtETALbl;
    this.txtETATime = txtETATime;
    this.txtThirtyMinDeliveryLbl = txtThirtyMinDeliveryLbl;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is added to root. With
   * false, root only supplies layout params for the top view and may be null.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id, parent and attach flag to inflateInternal, which inflates the layout
    // and returns the binding for its root cast to this type.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is unattached and the caller must add it to a parent
   * or window itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means layout params declared on the layout's top view
    // are not applied.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones; the view passed in must be the
   * root of a tree inflated from activity_order_detail.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited static bind returns the general ViewDataBinding
    // type.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
