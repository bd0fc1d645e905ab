/*
 * A callback that hands over a list of OrderImages together with a selected position in it.
 */
package com.dorvatix.goferhandy.common.interfaces;

import com.dorvatix.goferhandy.common.datamodels.OrderImages;

import java.util.List;

public interface OnViewOrderedImages {
    void onViewAllOrderedImages(List<OrderImages> orderedImages, int position);
}
