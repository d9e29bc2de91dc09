/*
 * Holds typed references to the three named views of the activity_order_not_delivered layout, one
 * image view and two text views, plus the static factories that create or attach the binding.
 * Overloads without a component argument fetch DataBindingUtil's default component and delegate.
 * The deprecated overloads pass the layout id to the ViewDataBinding helpers.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

public abstract class ActivityOrderNotDeliveredBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icDelete;

  @NonNull
  public final AppCompatTextView tvGoBack;

  @NonNull
  public final AppCompatTextView tvNotDelivered;

  /**
   * Arguments after the local field count are taken in field declaration order; the two text views
   * share a type, so swapping them would still compile.
   */
  protected ActivityOrderNotDeliveredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icDelete, AppCompatTextView tvGoBack,
      AppCompatTextView tvNotDelivered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icDelete = icDelete;
    this.tvGoBack = tvGoBack;
    this.tvNotDelivered = tvNotDelivered;
  }

  /**
   * With attachToRoot false, root only supplies layout params and may be null.
   */
  @NonNull
  public static ActivityOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderNotDeliveredBinding>inflateInternal(inflater, R.layout.activity_order_not_delivered, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderNotDeliveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the returned view unattached, and the caller adds it to a
    // parent.
    return ViewDataBinding.<ActivityOrderNotDeliveredBinding>inflateInternal(inflater, R.layout.activity_order_not_delivered, null, false, component);
  }

  public static ActivityOrderNotDeliveredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderNotDeliveredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_order_not_delivered; the cast
    // narrows the inherited general return type.
    return (ActivityOrderNotDeliveredBinding)bind(component, view, R.layout.activity_order_not_delivered);
  }
}
