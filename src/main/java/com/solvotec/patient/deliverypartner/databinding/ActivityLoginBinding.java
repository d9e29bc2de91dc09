/*
 * Typed entry point for the activity_login layout, exposing the continue card and the
 * mobile-number input. Static inflate creates a fresh tree with its binding, while bind wraps an
 * existing root. Either path produces an ActivityLoginBindingImpl.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

/**
 * Binding for the activity_login layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Final and non-null: assigned once in the constructor from the view under
   * R.id.card_btn_continue.
   */
  @NonNull
  public final CardView cardBtnContinue;

  @NonNull
  public final AppCompatEditText etMobileNumber;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBtnContinue, AppCompatEditText etMobileNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBtnContinue = cardBtnContinue;
    this.etMobileNumber = etMobileNumber;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as the deprecated overload would with an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the app's mapper, which accepts only a root tagged "layout/activity_login_0"
    // and otherwise throws IllegalArgumentException. That check makes the cast to this type valid.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
