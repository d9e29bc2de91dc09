/*
 * Exposes the three parts of fragment_orders as final typed fields, a RecyclerView, a text view
 * and the included toolbar's binding, and provides the static inflate and bind entry points for
 * that layout. The short overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which go through the data binding library to build the concrete subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.patient.deliverypartner.R;

/**
 * Binding for the fragment_orders layout.
 */
public abstract class FragmentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewOrderList;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Arguments are stored as given. The subclass passes 1 for _localFieldCount and uses that slot
   * for the toolbar binding.
   */
  protected FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewOrderList, LayoutToolbarBinding toolbar, AppCompatTextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewOrderList = recyclerviewOrderList;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_orders, attaching it only when attachToRoot is true, and returns
    // the new tree's binding.
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_orders tree.
    return (FragmentOrdersBinding)bind(component, view, R.layout.fragment_orders);
  }
}
