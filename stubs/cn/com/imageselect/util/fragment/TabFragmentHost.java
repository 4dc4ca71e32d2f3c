// Stand-in for the image-select helper library (cn.com.imageselect): a TabHost whose tabs are
// fragments in one container. A tab's fragment is added under the tab's tag the first time it is
// shown; after that, switching hides the current fragment and shows the chosen one, so each tab
// keeps its fragment, view and registrations.
package cn.com.imageselect.util.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

public class TabFragmentHost extends TabHost implements TabHost.OnTabChangeListener {
    private final Map<String, Class<?>> classes = new HashMap<>();
    private final Map<String, Bundle> arguments = new HashMap<>();
    private Context context;
    private FragmentManager manager;
    private int containerId;
    private String current;

    public TabFragmentHost(Context context) {
        super(context);
    }

    public TabFragmentHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> fragment, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        classes.put(tabSpec.getTag(), fragment);
        arguments.put(tabSpec.getTag(), args);
        addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tag) {
        if (tag.equals(current)) return;
        FragmentTransaction transaction = manager.beginTransaction();
        if (current != null) {
            transaction.hide(manager.findFragmentByTag(current));
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            transaction.add(containerId, Fragment.instantiate(context, classes.get(tag).getName(), arguments.get(tag)), tag);
        } else {
            transaction.show(fragment);
        }
        current = tag;
        transaction.commit();
        manager.executePendingTransactions();
    }
}
