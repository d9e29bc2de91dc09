/*
 * Exposes the views of fragment_order_history as final typed fields: ten views plus the binding of
 * the included toolbar. It also provides the static inflate and bind entry points for that layout.
 * inflate creates a new tree from R.layout.fragment_order_history, and bind wraps one that already
 * exists. Both go through the data binding library, which builds the concrete subclass and passes
 * the views it found into the protected constructor. The short overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvotec.patient.deliverypartner.R;

/**
 * Binding for the fragment_order_history layout.
 */
public abstract class FragmentOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ccFilter;

  @NonNull
  public final AppCompatCheckBox checkboxDelivered;

  @NonNull
  public final AppCompatCheckBox checkboxReturned;

  @NonNull
  public final AppCompatCheckBox checkboxUndelivered;

  @NonNull
  public final CardView filterCardView;

  @NonNull
  public final RecyclerView recyclerviewOrderHistoryList;

  /**
   * Holds the included toolbar's binding rather than a view; toolbar views are read through its
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvReset;

  /**
   * Typed only as View, so callers need a cast to use anything beyond the base View methods.
   */
  @NonNull
  public final View view;

  /**
   * Parameters follow field-name order. The three check boxes share one type, so the subclass must
   * pass slot 10 before slot 9 to match checkboxReturned and checkboxUndelivered; a swap would
   * compile and bind the wrong boxes.
   */
  protected FragmentOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ccFilter, AppCompatCheckBox checkboxDelivered, AppCompatCheckBox checkboxReturned, AppCompatCheckBox checkboxUndelivered, CardView filterCardView, RecyclerView recyclerviewOrderHistoryList, LayoutToolbarBinding toolbar, AppCompatTextView tvFilter, AppCompatTextView tvNoData, AppCompatTextView tvReset, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccFilter = ccFilter;
    this.checkboxDelivered = checkboxDelivered;
    this.checkboxReturned = checkboxReturned;
    this.checkboxUndelivered = checkboxUndelivered;
    this.filterCardView = filterCardView;
    this.recyclerviewOrderHistoryList = recyclerviewOrderHistoryList;
    this.toolbar = toolbar;
    this.tvFilter = tvFilter;
    this.tvNoData = tvNoData;
    this.tvReset = tvReset;
    this.view = view;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_order_history, attaching it to root only when attachToRoot is
    // true, and returns the binding created for the new tree.
    return ViewDataBinding.<FragmentOrderHistoryBinding>inflateInternal(inflater, R.layout.fragment_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, and the cast assumes the view is the root of a
    // fragment_order_history tree.
    return (FragmentOrderHistoryBinding)bind(component, view, R.layout.fragment_order_history);
  }
}
