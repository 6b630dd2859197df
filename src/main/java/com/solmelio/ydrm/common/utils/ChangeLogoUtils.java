/*
 * Switches which of three activity components in the app's own package is enabled, using
 * PackageManager component settings. changeLogo enables the chosen component and disables the
 * other two.
 */
package com.solmelio.ydrm.common.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ChangeLogoUtils {

    public String LOGO_NAME1 = "com.solmelio.gansu.com.pdmi.gansu.main.guide.SplashActivity0";

    public String LOGO_NAME2 = "com.solmelio.gansu.com.pdmi.gansu.main.guide.SplashActivity1";

    public String LOGO_NAME3 = "com.solmelio.gansu,com.solmelio.gansu.main.guide.SplashActivity2";

    private PackageManager mPackageManager;

    private ComponentName componentName1;

    private ComponentName componentName2;

    private ComponentName componentName3;

    public ChangeLogoUtils(Context context) {
        mPackageManager = context.getPackageManager();
        // ComponentName(context, name) takes the package from the context and uses the string as
        // the class name as given.
        componentName1 = new ComponentName(context, LOGO_NAME1);
        componentName2 = new ComponentName(context, LOGO_NAME2);
        componentName3 = new ComponentName(context, LOGO_NAME3);
    }

    /**
     * Tags 0, 1 and 2 select the first, second and third component; any other value changes
     * nothing. The chosen one is enabled before the others are disabled, so no step leaves all
     * three off.
     */
    public void changeLogo(int tag) {
        if (tag == 0) {
            enableComponent(componentName1);
            disableComponent(componentName2);
            disableComponent(componentName3);
        }
        if (tag == 1) {
            enableComponent(componentName2);
            disableComponent(componentName1);
            disableComponent(componentName3);
        }
        if (tag ==2){
            enableComponent(componentName3);
            disableComponent(componentName1);
            disableComponent(componentName2);
        }
    }

    private void enableComponent(ComponentName componentName) {
        // DONT_KILL_APP keeps the running process alive while the state changes.
        mPackageManager.setComponentEnabledSetting(componentName
                , PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName componentName) {
        mPackageManager.setComponentEnabledSetting(componentName
                , PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
