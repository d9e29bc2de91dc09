/*
 * Connects the fragment_account view tree to FragmentAccountBinding and keeps it in step with the
 * included toolbar binding. The static tables tell mapBindings where to put 19 objects: the root
 * in slot 0, the toolbar's binding in slot 1 and seventeen views with ids in slots 2 to 18. The
 * private constructor casts those slots into the superclass fields, links the toolbar as a
 * contained binding and invalidates everything. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then pass on to the
 * toolbar, so the two rebind together.
 */
package com.solvotec.patient.deliverypartner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvotec.patient.deliverypartner.R;

/**
 * Fills the typed fields from the slots that mapBindings builds from the fragment_account view tree.
 */
public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 must match the count given to mapBindings. setIncludes(0, ...) records that
        // the include tagged layout_toolbar sits inside the view in slot 0 and that its binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Each id maps to a fixed slot. For example, R.id.total_distance maps to 17, and the
        // private constructor casts slot 17 to AppCompatTextView and passes it as the
        // totalDistance argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rider_id, 2);
        sViewsWithIds.put(R.id.tv_full_name, 3);
        sViewsWithIds.put(R.id.tv_mobile_number, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_available_status, 6);
        sViewsWithIds.put(R.id.switch_isavailable, 7);
        sViewsWithIds.put(R.id.tv_count_assigned, 8);
        sViewsWithIds.put(R.id.tv_count_delivered, 9);
        sViewsWithIds.put(R.id.tv_today, 10);
        sViewsWithIds.put(R.id.tv_yesterday, 11);
        sViewsWithIds.put(R.id.tv_select_date, 12);
        sViewsWithIds.put(R.id.total_delivery, 13);
        sViewsWithIds.put(R.id.tv_total_delivery, 14);
        sViewsWithIds.put(R.id.total_return_delivery, 15);
        sViewsWithIds.put(R.id.tv_total_return_delivery, 16);
        sViewsWithIds.put(R.id.total_distance, 17);
        sViewsWithIds.put(R.id.tv_total_distance, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in field-name order, not slot order, so the slots are
        // picked out of sequence: slot 7 comes first as the SwitchCompat, slot 1 second as the
        // toolbar binding, then slot 13. The 1 reserves local field id 0, which onFieldChange
        // routes to the toolbar.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.solvotec.patient.deliverypartner.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Records this binding as the toolbar's container, so a rebind requested by the toolbar is
        // forwarded up to this binding instead of being scheduled on its own.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that root can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout. It is assigned, not ORed, so the all-ones
                // start value and any pending 0x1 both collapse to 0x2.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, because executeBindings here writes none of the
        // toolbar's views itself.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // whatever they are.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding works under the same lifecycle owner as this
        // one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled. Any other id returns false, which tells the
        // base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.solvotec.patient.deliverypartner.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.solvotec.patient.deliverypartner.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true so a rebind is requested; other field ids leave
        // the flags unchanged. Starting from flags 0, such a change gives 0x1, and
        // hasPendingBindings then returns true.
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
        // Flags are cleared under the lock before the toolbar runs, so a change that arrives
        // during that pass sets a bit that survives into the next cycle.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this pass, rather than waiting for a
        // separate frame.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
