/*
 * Resolves data-binding lookups for this app's eleven layouts in both directions. getDataBinder
 * turns a resource layout id into a small internal number through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected "layout/<name>_0" string, and builds the
 * matching *BindingImpl. getLayoutId goes the other way, from that tag string to the resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString names variable ids, of which only BR._all
 * exists. The static initialisers fill the tables, after which they are only read. Both tables
 * must list the same eleven layouts for the two directions to agree.
 */
package com.solvotec.patient.deliverypartner;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solvotec.patient.deliverypartner.databinding.ActivityDashboardBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.ActivityGetOtpactivityBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.ActivityLoginBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderDeliveredBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderDetailBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderNotDeliveredBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderReturnBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.FragmentAccountBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.FragmentOrderHistoryBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.FragmentOrdersBindingImpl;
import com.solvotec.patient.deliverypartner.databinding.LayoutToolbarBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

/**
 * Maps each data-binding layout, by its id and its root tag "layout/<name>_0", to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 11 and must stay above zero, because SparseIntArray.get returns
   * 0 for a key it lacks and getDataBinder treats 0 as not one of these layouts. Adding a layout
   * means a fresh number here, an entry in both lookup tables and a new switch case.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYGETOTPACTIVITY = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYORDERDELIVERED = 4;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 5;

  private static final int LAYOUT_ACTIVITYORDERNOTDELIVERED = 6;

  private static final int LAYOUT_ACTIVITYORDERRETURN = 7;

  private static final int LAYOUT_FRAGMENTACCOUNT = 8;

  private static final int LAYOUT_FRAGMENTORDERHISTORY = 9;

  private static final int LAYOUT_FRAGMENTORDERS = 10;

  private static final int LAYOUT_LAYOUTTOOLBAR = 11;

  /**
   * Keyed by R.layout id and valued by the internal numbers above, with capacity for the 11
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each put pairs a generated resource id with its internal number, so the switch in
    // getDataBinder can use the constants above as its case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.activity_get_otpactivity, LAYOUT_ACTIVITYGETOTPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.activity_order_delivered, LAYOUT_ACTIVITYORDERDELIVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.activity_order_not_delivered, LAYOUT_ACTIVITYORDERNOTDELIVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.activity_order_return, LAYOUT_ACTIVITYORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.fragment_order_history, LAYOUT_FRAGMENTORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvotec.patient.deliverypartner.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: for R.layout.activity_login the lookup gives 3, the root tag must then equal
    // "layout/activity_login_0", and an ActivityLoginBindingImpl is returned. An id missing from
    // the table gives 0, skips the whole block and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is a hard error here, not a missing mapping, because the layout id has already
      // matched one of this mapper's layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. A tag belonging to any other layout throws
      // IllegalArgumentException that names the expected layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGETOTPACTIVITY: {
          if ("layout/activity_get_otpactivity_0".equals(tag)) {
            return new ActivityGetOtpactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_otpactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDELIVERED: {
          if ("layout/activity_order_delivered_0".equals(tag)) {
            return new ActivityOrderDeliveredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_delivered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERNOTDELIVERED: {
          if ("layout/activity_order_not_delivered_0".equals(tag)) {
            return new ActivityOrderNotDeliveredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_not_delivered is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRETURN: {
          if ("layout/activity_order_return_0".equals(tag)) {
            return new ActivityOrderReturnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_return is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERHISTORY: {
          if ("layout/fragment_order_history_0".equals(tag)) {
            return new FragmentOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the id, which lets MergedDataBinderMapper move on
    // to its other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a merge root, so a list of root views never maps to a binding.
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/fragment_orders_0" to R.layout.fragment_orders.
   * A null tag or one not in the table yields 0, the same "unknown" value used elsewhere in this
   * class.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the null check must come before unboxing,
    // which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR._all, id 0, has a name. Any other id is absent from the SparseArray and comes back
    // as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A holder class is initialised on its first use, so this table is built only when
   * convertBrIdToString first runs, and the tag map below only when getLayoutId first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the strings checked in getDataBinder character for character, or getLayoutId
     * and getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_dashboard_0", com.solvotec.patient.deliverypartner.R.layout.activity_dashboard);
      sKeys.put("layout/activity_get_otpactivity_0", com.solvotec.patient.deliverypartner.R.layout.activity_get_otpactivity);
      sKeys.put("layout/activity_login_0", com.solvotec.patient.deliverypartner.R.layout.activity_login);
      sKeys.put("layout/activity_order_delivered_0", com.solvotec.patient.deliverypartner.R.layout.activity_order_delivered);
      sKeys.put("layout/activity_order_detail_0", com.solvotec.patient.deliverypartner.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_not_delivered_0", com.solvotec.patient.deliverypartner.R.layout.activity_order_not_delivered);
      sKeys.put("layout/activity_order_return_0", com.solvotec.patient.deliverypartner.R.layout.activity_order_return);
      sKeys.put("layout/fragment_account_0", com.solvotec.patient.deliverypartner.R.layout.fragment_account);
      sKeys.put("layout/fragment_order_history_0", com.solvotec.patient.deliverypartner.R.layout.fragment_order_history);
      sKeys.put("layout/fragment_orders_0", com.solvotec.patient.deliverypartner.R.layout.fragment_orders);
      sKeys.put("layout/layout_toolbar_0", com.solvotec.patient.deliverypartner.R.layout.layout_toolbar);
    }
  }
}
