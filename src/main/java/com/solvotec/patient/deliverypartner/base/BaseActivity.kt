/*
 * Base for data-binding screens: onCreate sets the layout from getLayoutResId() as the content
 * view and binds it to this activity's lifecycle. It then runs the subclass hooks and darkens the
 * status bar icons. Subclasses supply the layout, the view model and create(); createObservers()
 * is optional.
 */
package com.solvotec.patient.deliverypartner.base

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseActivity<Binding : ViewDataBinding, ViewModel : BaseViewModel> : AppCompatActivity(),
    View.OnClickListener {
    private var currentApiVersion = 0
    protected abstract val mViewModel: ViewModel

    @LayoutRes
    abstract fun getLayoutResId(): Int
    abstract fun create()
    open fun createObservers() {}

    protected lateinit var bindObject: Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentApiVersion = Build.VERSION.SDK_INT
        // This must run first: it assigns bindObject and then calls create(), so both create() and
        // createObservers() can use the binding.
        viewModelBinding()
        createObservers()
        makeStatusBarFontColorBlack()
    }

    private fun makeStatusBarFontColorBlack() {
        // API 30 and up set light-status-bar appearance through the insets controller, API 23 to
        // 29 use the older flag, and earlier versions keep the default.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
            Build.VERSION.SDK_INT >= 23 -> window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun viewModelBinding() {
        bindObject =
            DataBindingUtil.setContentView(
                this,
                getLayoutResId()
            ) as Binding
        bindObject.lifecycleOwner = this
        bindObject.executePendingBindings()
        create()
    }
}
