// Stand-in for LitePal's application class (org.litepal.LitePalApplication): the manifest's application,
// it hands its context to the LitePal stand-in, which keeps the app's models in the framework's SQLite.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
