/*
 * Adds no members; another name for the ApiListeneres success and failure callbacks.
 */
package com.dorvatix.goferhandy.common.interfaces;

public interface EditCurrentLocationInterface extends ApiListeneres {
}
