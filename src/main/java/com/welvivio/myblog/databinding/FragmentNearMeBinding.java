/*
 * Declares the data-binding type for the near-me layout, with no views or variables of its own,
 * plus static factories that callers use to obtain it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the fragment_near_me layout id, and bind ends in
 * ViewDataBinding.bind. The concrete subclass is therefore picked by the data-binding library
 * rather than constructed here.
 */
package com.welvivio.myblog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvivio.myblog.R;

public abstract class FragmentNearMeBinding extends ViewDataBinding {
  protected FragmentNearMeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass the default component of DataBindingUtil, so
    // only the deprecated variants let a caller supply one per call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNearMeBinding>inflateInternal(inflater, R.layout.fragment_near_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNearMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNearMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the parent-taking overload but with no parent and no attachment, so the root is
    // left detached.
    return ViewDataBinding.<FragmentNearMeBinding>inflateInternal(inflater, R.layout.fragment_near_me, null, false, component);
  }

  public static FragmentNearMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNearMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the general ViewDataBinding type, hence the cast down to this
    // class.
    return (FragmentNearMeBinding)bind(component, view, R.layout.fragment_near_me);
  }
}
