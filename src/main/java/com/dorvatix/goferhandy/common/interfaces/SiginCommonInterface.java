/*
 * Adds no members to ApiListeneres; SSPassword implements it and registers itself with
 * CommonViewModel.
 */
package com.dorvatix.goferhandy.common.interfaces;

public interface SiginCommonInterface extends ApiListeneres {
}
