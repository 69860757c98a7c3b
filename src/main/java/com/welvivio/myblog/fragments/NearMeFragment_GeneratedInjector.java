/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method performs
 * members injection into a NearMeFragment; @OriginatingElement ties it to that class.
 */
package com.welvivio.myblog.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NearMeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NearMeFragment_GeneratedInjector {
  void injectNearMeFragment(NearMeFragment nearMeFragment);
}
