/*
 * Implements the order detail binding by walking an inflated view tree once and passing each found
 * view to the abstract parent's constructor. Two static tables drive that walk: sIncludes puts the
 * layout_toolbar binding in slot 1 under the root in slot 0, and sViewsWithIds maps each view id
 * to a slot from 2 to 53. The included toolbar binding is the only observed field. Its changes,
 * invalidation, pending state, lifecycle owner and execution are all forwarded through this class.
 * mDirtyFlags, read and written under the lock on this binding, records what needs rebinding.
 * Since no variables are stored, executeBindings only clears the flags and flushes the toolbar.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 54 to match the binding array. Entry 0 says the view in slot 0 contains one
        // included layout, layout_toolbar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps each R.id to its slot in the binding array. For example, R.id.below_layout is slot
        // 46, which the constructor casts to ConstraintLayout and passes as belowLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollview, 2);
        sViewsWithIds.put(R.id.txtThirtyMinDeliveryLbl, 3);
        sViewsWithIds.put(R.id.tv_order_detail, 4);
        sViewsWithIds.put(R.id.tv_date_and_time, 5);
        sViewsWithIds.put(R.id.tv_location, 6);
        sViewsWithIds.put(R.id.tv_payment_mode, 7);
        sViewsWithIds.put(R.id.tv_order_amount, 8);
        sViewsWithIds.put(R.id.tv_amount, 9);
        sViewsWithIds.put(R.id.llETA, 10);
        sViewsWithIds.put(R.id.txtETALbl, 11);
        sViewsWithIds.put(R.id.txtETATime, 12);
        sViewsWithIds.put(R.id.llATA, 13);
        sViewsWithIds.put(R.id.txtATALbl, 14);
        sViewsWithIds.put(R.id.txtATATime, 15);
        sViewsWithIds.put(R.id.tv_otp, 16);
        sViewsWithIds.put(R.id.call_customer, 17);
        sViewsWithIds.put(R.id.delivery_failed, 18);
        sViewsWithIds.put(R.id.img_icon_order_status, 19);
        sViewsWithIds.put(R.id.tv_deliver_status, 20);
        sViewsWithIds.put(R.id.tv_deliver_status_result, 21);
        sViewsWithIds.put(R.id.delivery_deliverd, 22);
        sViewsWithIds.put(R.id.img_icon_order_status_deliverd, 23);
        sViewsWithIds.put(R.id.tv_deliver, 24);
        sViewsWithIds.put(R.id.tv_status_deliver, 25);
        sViewsWithIds.put(R.id.layout_order_assigned, 26);
        sViewsWithIds.put(R.id.ll_circular_progress, 27);
        sViewsWithIds.put(R.id.progress_bar, 28);
        sViewsWithIds.put(R.id.progress_text, 29);
        sViewsWithIds.put(R.id.tv_eta, 30);
        sViewsWithIds.put(R.id.tv_assigned, 31);
        sViewsWithIds.put(R.id.tv_order_assigned_time, 32);
        sViewsWithIds.put(R.id.delivery_return, 33);
        sViewsWithIds.put(R.id.img_icon_order_return, 34);
        sViewsWithIds.put(R.id.tv_return_status, 35);
        sViewsWithIds.put(R.id.tv_return_status_result, 36);
        sViewsWithIds.put(R.id.iv1, 37);
        sViewsWithIds.put(R.id.tv_title_pickup, 38);
        sViewsWithIds.put(R.id.tv_pickup_location, 39);
        sViewsWithIds.put(R.id.view1, 40);
        sViewsWithIds.put(R.id.rv_order_detail_list, 41);
        sViewsWithIds.put(R.id.view2, 42);
        sViewsWithIds.put(R.id.iv2, 43);
        sViewsWithIds.put(R.id.tv_delivery_pickup, 44);
        sViewsWithIds.put(R.id.delivery_address, 45);
        sViewsWithIds.put(R.id.below_layout, 46);
        sViewsWithIds.put(R.id.view, 47);
        sViewsWithIds.put(R.id.tv_total_distance, 48);
        sViewsWithIds.put(R.id.tv_distance_value, 49);
        sViewsWithIds.put(R.id.tv_view_on_google_map, 50);
        sViewsWithIds.put(R.id.tv_action, 51);
        sViewsWithIds.put(R.id.tv_delivered, 52);
        sViewsWithIds.put(R.id.tv_undelivered, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an Object[54]: slot 0 holds the root, slot 1 the
        // toolbar binding, and slots 2 to 53 the views whose ids appear in sViewsWithIds. The 54
        // must equal the IncludedLayouts size and the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its field type in the parent's argument order. The 1 is the number of
        // observed local fields; the toolbar binding is the only one, and onFieldChange sees it as
        // local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.ProgressBar) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.solvotec.patient.deliverypartner.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[42]
            );
        // The root is kept privately, and its plain tag is reset to null once mapping has
        // finished.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.tvSubToolbar);
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the views are bound even if no change
        // notice ever arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the whole-layout bit. Plain assignment replaces any earlier
                // flags, such as the all-ones initial value, rather than OR-ing them.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so its views rebind in the same pass as this layout.
        tvSubToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock first, then the toolbar's state;
            // either one pending means executePendingBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tvSubToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout. Nothing is stored, and the method returns
        // true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that LiveData observed by the included toolbar binding follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        tvSubToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches change notices by local field id. Only id 0, the toolbar, is observed; any
        // other id returns false, meaning nothing here needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeTvSubToolbar((com.solvotec.patient.deliverypartner.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A true result tells the caller to schedule a rebind, and any fieldId other than 0 is
     * ignored. Example: with mDirtyFlags at 0, a fieldId 0 notice sets it to 0x1, so
     * hasPendingBindings returns true until executeBindings clears it.
     */
    private boolean onChangeTvSubToolbar(com.solvotec.patient.deliverypartner.databinding.LayoutToolbarBinding TvSubToolbar, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during the pass sets them
            // again instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        // No expressions are bound on this layout's own views, so the pass only runs the toolbar
        // binding's pending work.
        executeBindingsOn(tvSubToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tvSubToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
