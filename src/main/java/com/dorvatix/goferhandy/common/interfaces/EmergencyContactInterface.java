/*
 * Adds no members; a separate name for the ApiListeneres response callbacks.
 */
package com.dorvatix.goferhandy.common.interfaces;

public interface EmergencyContactInterface extends ApiListeneres {
}
