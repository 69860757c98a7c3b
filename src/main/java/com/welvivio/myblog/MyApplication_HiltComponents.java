/*
 * Builds the app's dependency-injection component tree: a singleton root, an activity-retained
 * child, and activity, view-model, fragment, view, view-with-fragment and service components below
 * those. Each builder module names one subcomponent and binds that component's Builder to the
 * matching builder interface. A parent hands out child builders through the entry points it
 * implements. The root installs the activity-retained and service builders, the activity-retained
 * component installs the activity and view-model builders, the activity component installs the
 * fragment and view builders, and the fragment component installs the view-with-fragment builder.
 * Each injector interface a component implements lets it fill the fields of one activity, fragment
 * or sheet class.
 */
package com.welvivio.myblog;

import com.welvivio.myblog.activities.AccountSettingsActivity_GeneratedInjector;
import com.welvivio.myblog.activities.BlogDrafts_GeneratedInjector;
import com.welvivio.myblog.activities.Comments_GeneratedInjector;
import com.welvivio.myblog.activities.ForgotPassword_GeneratedInjector;
import com.welvivio.myblog.activities.Login_GeneratedInjector;
import com.welvivio.myblog.activities.MyProfile_GeneratedInjector;
import com.welvivio.myblog.activities.NewBlog_GeneratedInjector;
import com.welvivio.myblog.activities.Notifications_GeneratedInjector;
import com.welvivio.myblog.activities.OtherSettingsActivity_GeneratedInjector;
import com.welvivio.myblog.activities.PreviewBlogActivity_GeneratedInjector;
import com.welvivio.myblog.activities.Settings_GeneratedInjector;
import com.welvivio.myblog.activities.SignUp_GeneratedInjector;
import com.welvivio.myblog.activities.UserProfile_GeneratedInjector;
import com.welvivio.myblog.activities.ViewBlog_GeneratedInjector;
import com.welvivio.myblog.activities.ViewImage_GeneratedInjector;
import com.welvivio.myblog.di.AppModule;
import com.welvivio.myblog.fragments.BookmarkFragment_GeneratedInjector;
import com.welvivio.myblog.fragments.ExploreFragment_GeneratedInjector;
import com.welvivio.myblog.fragments.HomeFragment_GeneratedInjector;
import com.welvivio.myblog.fragments.NearMeFragment_GeneratedInjector;
import com.welvivio.myblog.fragments.SearchFragment_GeneratedInjector;
import com.welvivio.myblog.sheets.AddLinkSheet_GeneratedInjector;
import com.welvivio.myblog.sheets.AwardSheet_GeneratedInjector;
import com.welvivio.myblog.sheets.ChangeThemeSheet_GeneratedInjector;
import com.welvivio.myblog.sheets.LoginSheetFragment_GeneratedInjector;
import com.welvivio.myblog.sheets.MoreSheet_GeneratedInjector;
import com.welvivio.myblog.sheets.ReportSheet_GeneratedInjector;
import com.welvivio.myblog.sheets.UserMoreSheetFragment_GeneratedInjector;
import com.welvivio.myblog.utils.base.BaseBottomSheetClass_GeneratedInjector;
import com.welvivio.myblog.utils.base.BaseDaggerActivityClass_GeneratedInjector;
import com.welvivio.myblog.utils.base.BaseFragmentClass_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested component and module types.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor means no instance of this holder can be made.
   */
  private MyApplication_HiltComponents() {}

  /**
   * Declaring ActivityRetainedC as a subcomponent here lets Dagger create its Builder inside
   * whichever component installs this module, which is SingletonC.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Binding the concrete Builder to ActivityRetainedComponentBuilder means code that asks for
     * the general builder type gets this component's builder, so callers need not know the
     * concrete class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Makes ServiceC a child of SingletonC, which installs this module.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under the general service builder type.
     */
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, which installs this module.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder under the general activity builder type.
     */
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, beside ActivityC.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC.Builder under the general view-model builder type.
     */
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Makes FragmentC a child of ActivityC, which installs this module.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Exposes FragmentC.Builder under the general fragment builder type.
     */
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, alongside FragmentC.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Exposes ViewC.Builder under the general view builder type.
     */
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, which installs this module.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Exposes ViewWithFragmentC.Builder under the general builder type.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Its scope keeps scoped bindings for as long as this component lives. It installs the lifecycle
   * module, and it installs the activity and view-model builder modules so that both kinds of
   * child come from here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained from the root through the activity-retained builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements one injector per activity class plus the shared base activity. Each activity's base
   * class casts this component to its own injector interface. If an activity's interface is
   * missing from this list, that cast fails at run time.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      AccountSettingsActivity_GeneratedInjector,
      BlogDrafts_GeneratedInjector,
      Comments_GeneratedInjector,
      ForgotPassword_GeneratedInjector,
      Login_GeneratedInjector,
      MyProfile_GeneratedInjector,
      NewBlog_GeneratedInjector,
      Notifications_GeneratedInjector,
      OtherSettingsActivity_GeneratedInjector,
      PreviewBlogActivity_GeneratedInjector,
      Settings_GeneratedInjector,
      SignUp_GeneratedInjector,
      UserProfile_GeneratedInjector,
      ViewBlog_GeneratedInjector,
      ViewImage_GeneratedInjector,
      BaseDaggerActivityClass_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityRetainedC through the activity builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injects the listed fragments and bottom sheets and their two shared base classes. It installs
   * the view-with-fragment builder so that views hosted in a fragment get their own child
   * component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements BookmarkFragment_GeneratedInjector,
      ExploreFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      NearMeFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      AddLinkSheet_GeneratedInjector,
      AwardSheet_GeneratedInjector,
      ChangeThemeSheet_GeneratedInjector,
      LoginSheetFragment_GeneratedInjector,
      MoreSheet_GeneratedInjector,
      ReportSheet_GeneratedInjector,
      UserMoreSheetFragment_GeneratedInjector,
      BaseBottomSheetClass_GeneratedInjector,
      BaseFragmentClass_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Obtained from ActivityC through the fragment builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no injector interfaces, so it adds no bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Obtained from ActivityC through the view builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, but a child of FragmentC, so it can see fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Obtained from FragmentC through its view-with-fragment entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installs the view-model factory module and implements ViewModelFactoriesEntryPoint, which
   * gives the view-model factory access to the view-model bindings of this component.
   */
  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of the root with no modules, so services see only singleton bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
