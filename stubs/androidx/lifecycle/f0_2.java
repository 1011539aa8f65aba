// Stands in for androidx.lifecycle.f0_2 = ProcessLifecycleOwner (lifecycle-process is Android-only): q is the
// process-wide owner and n its LifecycleRegistry. As on Android, the process counts as started while one of
// its activities is started and as resumed while one is resumed; activity callbacks of the running
// Application move the registry.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

public final class f0_2 implements LifecycleOwner {
    public static final f0_2 q = new f0_2();

    public final LifecycleRegistry n = new LifecycleRegistry(this);
    private int started;
    private int resumed;

    private f0_2() {
        n.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        Application application = ActivityThread.currentApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Callbacks());
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return n;
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (++started == 1) {
                n.handleLifecycleEvent(Lifecycle.Event.ON_START);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (++resumed == 1) {
                n.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumed > 0 && --resumed == 0) {
                n.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (started > 0 && --started == 0) {
                n.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
