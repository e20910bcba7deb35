/*
 * Adds a callback to the standard drawer toggle: once the drawer has fully opened and the toggle
 * has updated, the supplied listener's myDrawerOpenedListener runs.
 */
package jp.co.valvilio.readee.util;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class MyActionBarDrawerToggle extends ActionBarDrawerToggle {
    private DrawerOpenedListener  drawerOpenedListener;

    public  MyActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout,
                                    int openDrawerContentDescRes, int closeDrawerContentDescRes, DrawerOpenedListener  drawerOpenedListener) {

        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);

        // drawerOpenedListener must be non-null, because onDrawerOpened calls it without a check.
        this.drawerOpenedListener = drawerOpenedListener;
    }


    /**
     * This overload attaches the toggle to the given Toolbar. The listener is invoked without a
     * null check here as well.
     */
    public  MyActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                    int openDrawerContentDescRes, int closeDrawerContentDescRes, DrawerOpenedListener  drawerOpenedListener) {

        super(activity, drawerLayout,toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);

        this.drawerOpenedListener = drawerOpenedListener;
    }

    @Override
    public void onDrawerOpened(View drawerView)
    {
        // super runs first so the toggle's icon and state are updated before the listener reacts.
        super.onDrawerOpened(drawerView);
        drawerOpenedListener.myDrawerOpenedListener();
    }

}
