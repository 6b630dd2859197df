/*
 * Lifecycle contract that every presenter interface in this package extends: a start hook and a
 * stop hook.
 */
package com.solmelio.ydrm.dao.wrapper;

/**
 * description ：<BasePresenter>，对mvp里面的presenter进行规范
 */
public interface IBasePresenter {

    void start();

    void stop();
}
