/*
 * An empty class with no fields or members, so it holds no data.
 */
package com.garrilix.common.bean.drama

class KsDramaVipGoodsBean
