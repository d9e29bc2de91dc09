/*
 * Typed entry point for the activity_get_otpactivity layout, exposing its confirm card, OTP input
 * and two text views. inflate creates the views and binding in one step, and bind wraps a root
 * that already exists. Both paths yield an ActivityGetOtpactivityBindingImpl.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

/**
 * Binding for the activity_get_otpactivity layout.
 */
public abstract class ActivityGetOtpactivityBinding extends ViewDataBinding {
  /**
   * Each of the four view fields is final and assigned exactly once, in the constructor, from the
   * slot that the subclass passes in.
   */
  @NonNull
  public final CardView cardBtnConfirm;

  @NonNull
  public final AppCompatEditText otp;

  @NonNull
  public final AppCompatTextView tvOtp;

  @NonNull
  public final AppCompatTextView tvResendOtp;

  /**
   * Parameter order here fixes the order in which the subclass must pass its slots, independent of
   * the slot numbers themselves.
   */
  protected ActivityGetOtpactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBtnConfirm, AppCompatEditText otp, AppCompatTextView tvOtp, AppCompatTextView tvResendOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBtnConfirm = cardBtnConfirm;
    this.otp = otp;
    this.tvOtp = tvOtp;
    this.tvResendOtp = tvResendOtp;
  }

  @NonNull
  public static ActivityGetOtpactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component on behalf of the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetOtpactivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGetOtpactivityBinding>inflateInternal(inflater, R.layout.activity_get_otpactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGetOtpactivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGetOtpactivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the app's mapper, which throws IllegalArgumentException unless the view's
    // tag is "layout/activity_get_otpactivity_0". That check is what makes the cast hold.
    return (ActivityGetOtpactivityBinding)bind(component, view, R.layout.activity_get_otpactivity);
  }
}
