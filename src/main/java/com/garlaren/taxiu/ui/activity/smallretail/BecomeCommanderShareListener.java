/*
 * Turns share results from the share dialog into messages on BecomeCommanderActivity. Cancel and
 * error both show an error message, and completion shows a success message.
 */
package com.garlaren.taxiu.ui.activity.smallretail;

import cn.sharesdk.framework.Platform;

import com.garlaren.taxiu.widget.ShareContent;

import java.util.HashMap;

class BecomeCommanderShareListener implements ShareContent.ShareListener{

    final BecomeCommanderActivity activity;

    BecomeCommanderShareListener(BecomeCommanderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancelled share is reported the same way as a failed one.
        activity.showErrorMessage("");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        activity.showMessage(true,"");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        activity.showErrorMessage("");
    }

}
