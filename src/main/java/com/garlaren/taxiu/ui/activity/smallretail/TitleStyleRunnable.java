/*
 * Carries a scroll type from the web page to BecomeCommanderActivity.applyTitleStyle on the UI
 * thread.
 */
package com.garlaren.taxiu.ui.activity.smallretail;

class TitleStyleRunnable implements Runnable {

    final BecomeCommanderActivity activity;
    final String text;

    TitleStyleRunnable(BecomeCommanderActivity becomeCommanderActivity, String text){
        this.activity = becomeCommanderActivity;
        this.text = text;
    }

    @Override
    public void run() {
        int index = 0;
        // Only the exact string 0 keeps index 0, and any other text picks 1. text must not be
        // null, because equals is called on it.
        if (!text.equals("0")){
            index = 1;
        }
        activity.applyTitleStyle(index);
    }
}
