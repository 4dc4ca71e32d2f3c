// Stand-in for the base module library (com.sj.mymodule): start hook that just runs the callback.
package com.sj.mymodule;

import android.content.Context;

public class BaseModuleUtil {

    public interface ImpStartLister {
        void start();
    }

    public static void startActivity(Context context, ImpStartLister lister) {
        lister.start();
    }
}
