package com.welvivio.myblog.activities;

/** Generated entry point to inject the members of {@link SignUp}. */
public interface SignUp_GeneratedInjector {
  /**
   * Sets every injected field of the given SignUp in one call.
   */
  void injectSignUp(SignUp signUp);
}
