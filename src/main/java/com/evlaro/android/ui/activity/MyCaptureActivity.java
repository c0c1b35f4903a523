/*
 * Abstract base for capture screens; adds nothing to BaseBindingActivity.
 */
package com.evlaro.android.ui.activity;

import androidx.databinding.ViewDataBinding;

public abstract class MyCaptureActivity<B extends ViewDataBinding> extends BaseBindingActivity<B> {}
