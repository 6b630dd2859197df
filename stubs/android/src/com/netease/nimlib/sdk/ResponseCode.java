/* Stand-in for the NetEase IM SDK (not served by any registry): the response codes the SDK reports. */
package com.netease.nimlib.sdk;

public interface ResponseCode {

    /** the call succeeded */
    int RES_SUCCESS = 200;
    /** the account has no right to do this (e.g. not a member of the team) */
    int RES_ENONEXIST = 404;
    int RES_EEXIST = 417;
    int RES_TEAM_ENOTEXIST = 803;
    /** no connection / not logged in */
    int RES_EXCEPTION = 1000;
}
