/*
 * Application subclass whose startup runs only the default platform initialisation.
 */
package com.welravio.hcrzzyc3.vivo;

import android.app.Application;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }


}
