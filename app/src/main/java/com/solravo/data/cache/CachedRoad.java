package com.solravo.data.cache;

/**
 * 道路相关数据
 */
@Deprecated
public class CachedRoad {

}
