/*
 * Base of a presenter's model (the M of BasePresenter): what the presenter loads its data through.
 */
package com.garlaren.taxiu.media;

public abstract class BaseApi {
}
