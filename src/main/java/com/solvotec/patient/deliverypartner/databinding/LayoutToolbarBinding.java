/*
 * Exposes the toolbar layout's six views as final fields on an abstract data-binding class rather
 * than a plain view binding. Every factory ends in ViewDataBinding: inflate goes through
 * inflateInternal with R.layout.layout_toolbar, and bind goes through the inherited static bind
 * with the same layout id. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent, while the deprecated overloads take it explicitly.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cc;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView icFilter;

  @NonNull
  public final AppCompatImageView icLogout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Protected, so objects come only from the static factories; the binding component, root and
   * local field count go to ViewDataBinding, and the six views are stored as given.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cc, AppCompatImageView icBack, AppCompatImageView icFilter,
      AppCompatImageView icLogout, Toolbar toolbar, AppCompatTextView tvToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cc = cc;
    this.icBack = icBack;
    this.icFilter = icFilter;
    this.icLogout = icLogout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the result type; inflateInternal inflates the toolbar
    // layout and returns its binding.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<LayoutToolbarBinding>inflateInternal(inflater, R.layout.layout_toolbar, null, false, component);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the toolbar layout id; the cast narrows the result
    // to this type.
    return (LayoutToolbarBinding)bind(component, view, R.layout.layout_toolbar);
  }
}
