// Stand-in for the image-select helper library (cn.com.imageselect): one tab of a TabFragmentHost.
package cn.com.imageselect.util.fragment;

public class Tab {
    private final String title;
    private final int icon;
    private final Class<?> fragment;

    public Tab(String title, int icon, Class<?> fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    /** The fragment class, passed to FragmentTabHost.addTab. */
    public Class<?> getFragment() {
        return fragment;
    }
}
