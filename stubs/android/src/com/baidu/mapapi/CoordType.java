/* Stand-in for the Baidu map SDK (not served by any registry): coordinate systems the SDK can use. */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
