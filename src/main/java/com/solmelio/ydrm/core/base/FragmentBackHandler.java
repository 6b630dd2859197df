/*
 * Lets a fragment consume a back press; true means handled.
 */
package com.solmelio.ydrm.core.base;

public interface FragmentBackHandler{

    boolean onBackPressed();
}
