/*
 * Base for fragments built on a data-binding layout. Subclasses supply the layout id, a view model
 * and init(), and reach their views through bindingObject while the view exists.
 */
package com.solvotec.patient.deliverypartner.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Inflates getLayoutResId() as a data-binding layout, then calls init() and initializeObservers()
 * once the view exists, so observers can use viewLifecycleOwner.
 */
abstract class BaseFragment<Binding : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    View.OnClickListener {
    protected abstract val mViewModel: VM

    @LayoutRes
    abstract fun getLayoutResId(): Int
    abstract fun init()
    open fun initializeObservers() {}

    // Null until onCreateView and again after onDestroyView.
    @JvmField
    protected var bindingObject: Binding? = null

    fun getBindingObject(): Binding? = bindingObject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        bindingObject = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        return bindingObject?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties binding expressions to the view's lifecycle, which ends at onDestroyView, rather
        // than to the fragment's longer lifecycle.
        bindingObject?.lifecycleOwner = viewLifecycleOwner
        init()
        initializeObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingObject = null
    }
}
