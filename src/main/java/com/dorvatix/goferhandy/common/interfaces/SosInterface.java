/*
 * Adds no members; another name for the ApiListeneres response callbacks.
 */
package com.dorvatix.goferhandy.common.interfaces;

public interface SosInterface extends ApiListeneres {
}
