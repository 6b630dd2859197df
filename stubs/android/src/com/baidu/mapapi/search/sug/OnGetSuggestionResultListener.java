/* A stand-in for the Baidu search SDK, which can't be had here: receives suggestion results. */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult suggestionResult);
}
