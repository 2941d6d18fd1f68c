/*
 * Application base class that creates the shared AppExecutors and the static instance before
 * onCreate. It then discovers BaseAppContext modules through Router.getAllServices, starts each
 * one, and forwards configuration, memory and termination callbacks to them in discovery order.
 * Subclasses decide through shouldRunStartupTasks whether onAppStart runs once the modules are
 * loaded.
 */
package app.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplication extends Application {
   public final List<BaseAppContext> modules = new ArrayList<>();
   public AppExecutors appExecutors;
   public static BaseApplication instance;

   /**
    * Null until attachBaseContext runs in this process.
    */
   public static BaseApplication getInstance() {
      return instance;
   }
   public static Context getAppContext() {
      return instance;
   }

   public static BaseApplication getApp() {
      return instance;
   }

   public AppExecutors getAppExecutors() {
      return appExecutors;
   }

   public AppExecutors getExecutors() {
      return appExecutors;
   }



   @Override
   public void attachBaseContext(Context base) {
      super.attachBaseContext(base);
      appExecutors = new AppExecutors();
      instance = this;
   }

   public void loadModules() {
      // The factory builds each service with Class.newInstance, so every module needs an
      // accessible no-argument constructor.
      for (BaseAppContext config : com.sankuai.waimai.router.Router.getAllServices(BaseAppContext.class, new com.sankuai.waimai.router.service.IFactory() {
         @NonNull
         @Override
         public <T> T create(@NonNull Class<T> aClass) throws Exception {
            return aClass.newInstance();
         }
      })) {
         try {
            // The module is added before setup, so a module whose setApplication or onCreate
            // throws stays in the list and still gets later lifecycle callbacks. The failure is
            // only printed.
            modules.add(config);
            config.setApplication(this);
            config.onCreate();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
      for (BaseAppContext module : modules) {
         module.onConfigurationChanged(newConfig);
      }
   }

   @Override
   public void onCreate() {
      instance = this;
      super.onCreate();
      // Modules start before onAppStart, so startup tasks can rely on them.
      loadModules();
      if (shouldRunStartupTasks()) {
         onAppStart();
      }
   }

   @Override
   public void onLowMemory() {
      super.onLowMemory();
      for (BaseAppContext module : modules) {
         module.onLowMemory();
      }
   }

   @Override
   public void onTerminate() {
      super.onTerminate();
      for (BaseAppContext module : modules) {
         module.onTerminate();
      }
   }

   @Override
   public void onTrimMemory(int level) {
      super.onTrimMemory(level);
      for (BaseAppContext module : modules) {
         module.onTrimMemory(level);
      }
   }

    public abstract boolean shouldRunStartupTasks();


    public void onAppStart() {

    }
}
