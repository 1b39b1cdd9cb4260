/*
 * Implements BestInterFullRewardAdPresenter.AdCallback by forwarding skip, show, error and close
 * events to the interface's DefaultImpls. Behaviour therefore matches the interface defaults.
 */
package com.brivalio.v.show.ui.util;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;


/**
 * 所有回调都交给接口的默认实现处理
 */
public class InterstitialAdCallback implements BestInterFullRewardAdPresenter.AdCallback {

    @Override
    public void skip(int type) {
        // DefaultImpls takes the receiver explicitly because Kotlin interface default bodies are
        // exposed to Java as static methods.
        BestInterFullRewardAdPresenter.AdCallback.DefaultImpls.skip(this, type);
    }

    @Override
    public void onAdShow(int type) {
        BestInterFullRewardAdPresenter.AdCallback.DefaultImpls.onAdShow(this, type);
    }

    @Override
    public void onAdError(int type, String errorMsg) {
        BestInterFullRewardAdPresenter.AdCallback.DefaultImpls.onAdError(this, type, errorMsg);
    }

    @Override
    public void onAdClose(int type) {
        BestInterFullRewardAdPresenter.AdCallback.DefaultImpls.onAdClose(this, type);
    }

}
