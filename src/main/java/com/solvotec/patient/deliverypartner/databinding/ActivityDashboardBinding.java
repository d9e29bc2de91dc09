/*
 * Typed entry point for the activity_dashboard layout. inflate builds the view tree and its
 * binding together, and bind wraps an already inflated root. Both paths end in
 * ActivityDashboardBindingImpl, which fills the two view fields.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.solvotec.patient.deliverypartner.R;

/**
 * Binding for the activity_dashboard layout.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view under R.id.new_module_bottom_navigation, and
   * non-null from then on.
   */
  @NonNull
  public final BottomNavigationView newModuleBottomNavigation;

  @NonNull
  public final FrameLayout newModuleFrameContainer;

  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView newModuleBottomNavigation, FrameLayout newModuleFrameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newModuleBottomNavigation = newModuleBottomNavigation;
    this.newModuleFrameContainer = newModuleFrameContainer;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form passes DataBindingUtil's default component, which the deprecated
    // four-argument form takes explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the app's DataBinderMapperImpl. The view must be an activity_dashboard root
    // tagged "layout/activity_dashboard_0", or IllegalArgumentException is thrown. The cast holds
    // because that case builds an ActivityDashboardBindingImpl.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
