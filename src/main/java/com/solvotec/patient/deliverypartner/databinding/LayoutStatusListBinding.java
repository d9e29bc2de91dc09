/*
 * Binds the fifteen views of a status-list row layout to final fields, including separate status,
 * date and reason texts for an undelivered case. Callers either inflate
 * R.layout.layout_status_list through inflate, which then calls bind, or call bind on an existing
 * root. bind checks each id in declaration order inside a labeled block and builds the object when
 * all are present. Otherwise it throws a NullPointerException naming the first absent id. The root
 * is cast to ConstraintLayout, which getRoot then returns.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvotec.patient.deliverypartner.R;

public final class LayoutStatusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPendingStatus;

  @NonNull
  public final ConstraintLayout layoutStatusTime;

  @NonNull
  public final ConstraintLayout layoutStatusTimeUndelivered;

  /**
   * ll, point, view and viewBelowLine are typed only as View, so any widget with those ids
   * satisfies the binding, and callers get just View methods on them without a further cast.
   */
  @NonNull
  public final View ll;

  @NonNull
  public final View point;

  @NonNull
  public final AppCompatTextView tvCurrentStatus;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvReasonUndelivered;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvStatusDate;

  @NonNull
  public final AppCompatTextView tvStatusDateUndelivered;

  @NonNull
  public final AppCompatTextView tvStatusUndelivered;

  @NonNull
  public final AppCompatTextView tvUndeliveredAt;

  /**
   * One child of the row, found by R.id.view, not the row's root; use getRoot for the whole row.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBelowLine;

  /**
   * Called only by bind after every lookup succeeded, so no argument is null; arguments arrive in
   * the same order as the lookups.
   */
  private LayoutStatusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPendingStatus, @NonNull ConstraintLayout layoutStatusTime,
      @NonNull ConstraintLayout layoutStatusTimeUndelivered, @NonNull View ll, @NonNull View point,
      @NonNull AppCompatTextView tvCurrentStatus, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvReasonUndelivered, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvStatusDate, @NonNull AppCompatTextView tvStatusDateUndelivered,
      @NonNull AppCompatTextView tvStatusUndelivered, @NonNull AppCompatTextView tvUndeliveredAt,
      @NonNull View view, @NonNull View viewBelowLine) {
    this.rootView = rootView;
    this.ivPendingStatus = ivPendingStatus;
    this.layoutStatusTime = layoutStatusTime;
    this.layoutStatusTimeUndelivered = layoutStatusTimeUndelivered;
    this.ll = ll;
    this.point = point;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvReason = tvReason;
    this.tvReasonUndelivered = tvReasonUndelivered;
    this.tvStatus = tvStatus;
    this.tvStatusDate = tvStatusDate;
    this.tvStatusDateUndelivered = tvStatusDateUndelivered;
    this.tvStatusUndelivered = tvStatusUndelivered;
    this.tvUndeliveredAt = tvUndeliveredAt;
    this.view = view;
    this.viewBelowLine = viewBelowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout root rather than
    // parent; the flag is applied by hand below.
    View root = inflater.inflate(R.layout.layout_status_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the first missing one.
    int id;
    // Each null lookup jumps past the return to the throw; for instance a row without
    // tv_reason_undelivered fails there, and the five lookups after it never run.
    missingId: {
      id = R.id.iv_pending_status;
      AppCompatImageView ivPendingStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingStatus == null) {
        break missingId;
      }

      id = R.id.layout_status_time;
      ConstraintLayout layoutStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusTime == null) {
        break missingId;
      }

      id = R.id.layout_status_time_undelivered;
      ConstraintLayout layoutStatusTimeUndelivered = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusTimeUndelivered == null) {
        break missingId;
      }

      id = R.id.ll;
      // Declared as View, so only a missing id fails this check; the widget's class is never
      // constrained.
      View ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.tv_current_status;
      AppCompatTextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_reason_undelivered;
      AppCompatTextView tvReasonUndelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonUndelivered == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_date;
      AppCompatTextView tvStatusDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDate == null) {
        break missingId;
      }

      id = R.id.tv_status_date_undelivered;
      AppCompatTextView tvStatusDateUndelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDateUndelivered == null) {
        break missingId;
      }

      id = R.id.tv_status_undelivered;
      AppCompatTextView tvStatusUndelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUndelivered == null) {
        break missingId;
      }

      id = R.id.tv_undelivered_at;
      AppCompatTextView tvUndeliveredAt = ViewBindings.findChildViewById(rootView, id);
      if (tvUndeliveredAt == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBelowLine;
      View viewBelowLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBelowLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast fails with ClassCastException
      // unless the layout's root is a ConstraintLayout.
      return new LayoutStatusListBinding((ConstraintLayout) rootView, ivPendingStatus,
          layoutStatusTime, layoutStatusTimeUndelivered, ll, point, tvCurrentStatus, tvReason,
          tvReasonUndelivered, tvStatus, tvStatusDate, tvStatusDateUndelivered,
          tvStatusUndelivered, tvUndeliveredAt, view, viewBelowLine);
    }
    // id was set just before the lookup that failed, so the resource name reported is that view's,
    // for example one ending in ":id/tv_status_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
