/*
 * ObservableRequest bound to one reply type T, the model of BasePagePresenter<T>.
 */
package com.garlaren.taxiu.media;

public class SafeObservableRequest<T> extends ObservableRequest {
}
