/*
 * Typed entry point for the activity_order_delivered layout, exposing its single go-back text
 * view. inflate builds views and binding at once, while bind wraps an existing root. Both produce
 * an ActivityOrderDeliveredBindingImpl.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

/**
 * Binding for the activity_order_delivered layout.
 */
public abstract class ActivityOrderDeliveredBinding extends ViewDataBinding {
  /**
   * The only view field, assigned once in the constructor from the view under R.id.tv_go_back.
   */
  @NonNull
  public final AppCompatTextView tvGoBack;

  protected ActivityOrderDeliveredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvGoBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoBack = tvGoBack;
  }

  @NonNull
  public static ActivityOrderDeliveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDeliveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDeliveredBinding>inflateInternal(inflater, R.layout.activity_order_delivered, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDeliveredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDeliveredBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes through the app's mapper, which requires the root tag
    // "layout/activity_order_delivered_0" and throws IllegalArgumentException for any other tag.
    // That check is what keeps the cast valid.
    return (ActivityOrderDeliveredBinding)bind(component, view, R.layout.activity_order_delivered);
  }
}
