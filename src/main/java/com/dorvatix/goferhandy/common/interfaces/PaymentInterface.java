/*
 * Adds no members; it reuses the ApiListeneres success and failure callbacks under its own name.
 */
package com.dorvatix.goferhandy.common.interfaces;

public interface PaymentInterface extends ApiListeneres {
}
