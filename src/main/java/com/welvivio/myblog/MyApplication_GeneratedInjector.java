package com.welvivio.myblog;

/** Generated entry point to inject the members of {@link MyApplication}. */
public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
