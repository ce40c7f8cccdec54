// Stand-in for the search SDK's ReverseGeoCodeResult (the stand-in makes no reverse searches).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
