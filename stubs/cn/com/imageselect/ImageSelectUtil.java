// Stand-in for the image-select helper library (cn.com.imageselect): image display helper.
package cn.com.imageselect;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageSelectUtil {

    /** Loads url into iv through universal-image-loader (initialised by the app's Application). */
    public static void showImg(ImageView iv, String url) {
        ImageLoader.getInstance().displayImage(url, iv);
    }
}
