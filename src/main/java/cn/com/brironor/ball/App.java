/*
 * Initialises the shared ImageLoader once, when the process starts, using the library's default
 * configuration, so any screen can then load images through ImageLoader.getInstance().
 */
package cn.com.brironor.ball;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up universal-image-loader, which the screens use to show the server's images.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
