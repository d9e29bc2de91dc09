/*
 * Typed entry point for the activity_order_return layout, exposing its go-back text view. inflate
 * creates the tree and binding together, and bind wraps an existing root through the app's mapper.
 * The field shares its name with the delivered screen's binding but comes from this layout's own
 * view.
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
 * Binding for the activity_order_return layout.
 */
public abstract class ActivityOrderReturnBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, from the view that the implementing subclass finds for
   * R.id.tv_go_back in this layout.
   */
  @NonNull
  public final AppCompatTextView tvGoBack;

  protected ActivityOrderReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvGoBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoBack = tvGoBack;
  }

  @NonNull
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderReturnBinding>inflateInternal(inflater, R.layout.activity_order_return, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderReturnBinding bind(@NonNull View view, @Nullable Object component) {
    // The app's mapper accepts only a root tagged "layout/activity_order_return_0" and throws
    // IllegalArgumentException otherwise, so the cast cannot see another layout's binding.
    return (ActivityOrderReturnBinding)bind(component, view, R.layout.activity_order_return);
  }
}
