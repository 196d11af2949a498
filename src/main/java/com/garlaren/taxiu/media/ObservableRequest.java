/*
 * Presenter model for service calls: execute runs the call on the io scheduler, delivers to the
 * subscriber on the main thread and returns the Subscription, so the call can be cancelled.
 */
package com.garlaren.taxiu.media;

import com.garlaren.taxiu.api.SchedulerTransformers;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class ObservableRequest extends BaseApi {

    public <T> Subscription execute(Observable<T> observable, Subscriber<? super T> subscriber) {
        return observable.compose(SchedulerTransformers.<T>applySchedulers()).subscribe(subscriber);
    }
}
