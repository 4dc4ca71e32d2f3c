// Stand-in for the image-select helper library (cn.com.imageselect): HTTP result callback.
package cn.com.imageselect.util.http;

public interface RequestCallbackListener {

    /** A successful reply; id is the request code the caller sent. */
    void doResult(String result, int id);

    void onErr(String msg);
}
