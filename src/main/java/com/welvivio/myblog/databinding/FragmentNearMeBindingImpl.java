/*
 * Concrete binding for the near-me layout, which has no variables or observed fields, so its only
 * state is a dirty flag. Construction collects the root through mapBindings, clears its tag and
 * marks everything dirty. invalidateAll then requests a rebind, executeBindings just clears the
 * flag, and hasPendingBindings reports on that flag.
 */
package com.welvivio.myblog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNearMeBindingImpl extends FragmentNearMeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout boundRoot;

  /**
   * Nonzero means a binding pass is pending. It starts at -1, so the object counts as dirty until
   * the first executeBindings sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentNearMeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // With a view count of 1 and null include and id tables, mapBindings collects just the root,
    // which ends up in bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentNearMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local observable fields, which is why onFieldChange never has anything to react to.
    super(bindingComponent, root, 0);
    this.boundRoot = (FrameLayout) bindings[0];
    this.boundRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports every variable id as accepted although nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Guarded by the same lock as invalidateAll, so a concurrent invalidation is either cleared
    // here or lands after and leaves the flag set.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
