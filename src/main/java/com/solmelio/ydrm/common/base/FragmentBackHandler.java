package com.solmelio.ydrm.common.base;

/**
 * Lets a fragment handle the back key itself. Returning false leaves the event unhandled by that
 * fragment.
 */
public interface FragmentBackHandler {
    /**
     * 回退按键事件处理
     *
     * @return  true 拦截回退键事件
     */
    boolean onBackPressed();

}
