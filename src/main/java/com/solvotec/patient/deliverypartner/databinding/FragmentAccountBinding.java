/*
 * Exposes the views of fragment_account as final typed fields and provides the static entry points
 * that create a binding for that layout. inflate builds a new view tree from
 * R.layout.fragment_account, while bind wraps a tree that already exists. Both go through the data
 * binding library, which builds the concrete subclass, and that subclass passes the views it found
 * into the protected constructor. The short overloads supply DataBindingUtil's default component
 * and delegate to the deprecated overloads that take a component explicitly.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

/**
 * Binding for the fragment_account layout.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchIsavailable;

  /**
   * Holds the binding of the included toolbar layout, not a view, so the toolbar's own views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView totalDelivery;

  @NonNull
  public final AppCompatTextView totalDistance;

  @NonNull
  public final AppCompatTextView totalReturnDelivery;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAvailableStatus;

  @NonNull
  public final AppCompatTextView tvCountAssigned;

  @NonNull
  public final AppCompatTextView tvCountDelivered;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvRiderId;

  @NonNull
  public final AppCompatTextView tvSelectDate;

  @NonNull
  public final AppCompatTextView tvToday;

  @NonNull
  public final AppCompatTextView tvTotalDelivery;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView tvTotalReturnDelivery;

  @NonNull
  public final AppCompatTextView tvYesterday;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1 and uses that slot for the toolbar binding. Each argument is stored exactly as given, and
   * most parameters share the type AppCompatTextView, so a caller that swaps two of them still
   * compiles but fills the wrong fields.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchIsavailable, LayoutToolbarBinding toolbar, AppCompatTextView totalDelivery, AppCompatTextView totalDistance, AppCompatTextView totalReturnDelivery, AppCompatTextView tvAddress, AppCompatTextView tvAvailableStatus, AppCompatTextView tvCountAssigned, AppCompatTextView tvCountDelivered, AppCompatTextView tvFullName, AppCompatTextView tvMobileNumber, AppCompatTextView tvRiderId, AppCompatTextView tvSelectDate, AppCompatTextView tvToday, AppCompatTextView tvTotalDelivery, AppCompatTextView tvTotalDistance, AppCompatTextView tvTotalReturnDelivery, AppCompatTextView tvYesterday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchIsavailable = switchIsavailable;
    this.toolbar = toolbar;
    this.totalDelivery = totalDelivery;
    this.totalDistance = totalDistance;
    this.totalReturnDelivery = totalReturnDelivery;
    this.tvAddress = tvAddress;
    this.tvAvailableStatus = tvAvailableStatus;
    this.tvCountAssigned = tvCountAssigned;
    this.tvCountDelivered = tvCountDelivered;
    this.tvFullName = tvFullName;
    this.tvMobileNumber = tvMobileNumber;
    this.tvRiderId = tvRiderId;
    this.tvSelectDate = tvSelectDate;
    this.tvToday = tvToday;
    this.tvTotalDelivery = tvTotalDelivery;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalReturnDelivery = tvTotalReturnDelivery;
    this.tvYesterday = tvYesterday;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever default component was registered with DataBindingUtil, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_account, attaches it to root only when
    // attachToRoot is true, and returns the binding built for the new tree, typed through the
    // generic parameter.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast assumes the
    // view is the root of a fragment_account tree.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
