package com.solmelio.ydrm.user.utils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * RxJava 实现倒计时
 */
public abstract class RxCutDownTime {

    private Disposable mDisposable;

    /**
     * 开始倒计时
     *
     * @param second 时间（秒）
     */
    public void startCutDown(int second) {
        // Emits 1..second, the first value at once and then every second, so the callback gets
        // second-1 down to 0. Example: 3 gives 2, 1, 0, then completes. 0 completes at once with
        // no ticks. Calling again disposes the earlier countdown before starting a new one.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = Flowable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> onStartCountDown(second - aLong))
                .doOnComplete(() -> onTimeCutComplete())
                .subscribe();
    }


    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            // After disposal neither tick nor completion callbacks run.
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 倒计时
     */
    protected abstract void onStartCountDown(Long aLong);

    /**
     * 倒计时完成
     */
    protected abstract void onTimeCutComplete();


}
